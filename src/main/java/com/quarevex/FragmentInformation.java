/*
 * One news category page with pull-to-refresh and scroll paging. requestData builds the request
 * from the category id and page, and sets isLoading. responseSucceed clears the list on page 1,
 * appends any non-empty page, and turns hasMore off when a page comes back empty. The scroll
 * listener bumps page only while hasMore is true and no load is running. Failures and error codes
 * step page back, so the next scroll retries the same page.
 */
package com.quarevex;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.ActivityInformationsDetails;
import com.alibaba.fastjson.JSON;
import com.base.BaseAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.entity.NewsListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 资讯的一个分类页: 分页加载 apps/news/index?cid= 的资讯, 点一条打开资讯详情。
 * Fragment2 用 FragmentInformation(bundle) 建页, bundle 里有 id、type、flags、name。
 */
public class FragmentInformation extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipe;
    private ListView mListView;
    /**
     * Backs both the adapter and the item-click lookup, so positions in the ListView index it
     * directly.
     */
    private List<NewsListEntity.ListBean.NewslistBean> mList = new ArrayList<>();
    private NewsAdapter mAdapter;
    private String mId = "";
    /**
     * Page last requested, starting at 1, raised by scrolling and reset by pulling down.
     */
    private int page = 1;
    /**
     * Blocks the scroll listener from sending a second request while one is still pending.
     */
    private boolean isLoading = false;
    /**
     * Becomes false after an empty page and becomes true again only on a pull-to-refresh.
     */
    private boolean hasMore = true;

    /**
     * Attaches the bundle as arguments; this class reads only its "id" entry, used as the cid
     * value.
     */
    public static FragmentInformation FragmentInformation(Bundle bundle) {
        FragmentInformation fragment = new FragmentInformation();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        mSwipe = view.findViewById(R.id.swipe);
        mListView = view.findViewById(R.id.listview);
        if (getArguments() != null) {
            // Defaults to "", so a missing id still produces a request with an empty cid.
            mId = getArguments().getString("id", "");
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mSwipe.setOnRefreshListener(this);
        mAdapter = new NewsAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            // The list has no header rows, so position maps straight to mList.
            bundle.putString("id", mList.get(position).getId());
            StartActivity(ActivityInformationsDetails.class, bundle);
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到最后一条时加载下一页
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !isLoading) {
                    // For example, first visible row 5 and 5 visible rows out of 10 gives 10 >=
                    // 10, so page 2 is requested.
                    page++;
                    requestData();
                }
            }
        });
        requestData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next success clear the old rows before adding new ones.
        page = 1;
        hasMore = true;
        requestData();
    }

    private void requestData() {
        // Set before sending, so scroll events during the request cannot start another one.
        isLoading = true;
        // The title parameter is always sent empty.
        String url = "apps/news/index?cid=" + mId + "&page=" + page + "&title=&token=" + UserUtil.getToken(context);
        httpGetRequset(this, url, null, mSwipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Cleared first, so the next page can load even if parsing below fails.
        isLoading = false;
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals("40000")) {
                NewsListEntity entity = JSON.parseObject(s, NewsListEntity.class);
                // Only page 1 replaces the list; every later page is appended to it.
                if (page == 1) {
                    mList.clear();
                }
                List<NewsListEntity.ListBean.NewslistBean> data = entity.getList().getNewslist();
                // 空页表示没有更多
                hasMore = data != null && data.size() > 0;
                // An empty page adds nothing, but the adapter is still refreshed.
                if (hasMore) {
                    mList.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // Stepping page back means a later scroll asks for the same page again rather than
                // skipping it.
                if (page > 1) {
                    page--;
                }
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        isLoading = false;
        // For example, a failed page 3 leaves page at 2, so the next scroll to the bottom requests
        // 3 again.
        if (page > 1) {
            page--;
        }
        // Stops any spinner left running by a failed pull.
        mSwipe.setRefreshing(false);
    }

    /**
     * 资讯行: 标题、时间和图片。
     */
    class NewsAdapter extends BaseAdapter {

        NewsAdapter() {
            // BaseAdapter here is the app's own base class, which is given the fragment's context
            // through this call.
            super.BaseAdapter(FragmentInformation.this.context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position is used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is, and its child views are looked up again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_information_news, parent, false);
            }
            NewsListEntity.ListBean.NewslistBean bean = mList.get(position);
            ((TextView) convertView.findViewById(R.id.tvTitle)).setText(bean.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCtime());
            ImageView image = convertView.findViewById(R.id.ivImage);
            // A null or empty image hides the picture. The else branch sets it visible again
            // because a recycled row may have been hidden for an earlier item.
            if (bean.getImg() == null || bean.getImg().equals("")) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                LoadImage(image, bean.getImg());
            }
            return convertView;
        }
    }
}
