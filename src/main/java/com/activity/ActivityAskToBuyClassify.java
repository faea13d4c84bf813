package com.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.adapter.NeedSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.base.http.IHttpRequest;
import com.entity.NeedListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 求购大厅 (首页 need_list 链接进入): 求购分类 (apps/index/needCategory) 的标签下是该类的求购
 * (apps/index/need?cid=), 滑到底加载下一页, 点一条打开求购详情。
 */
public class ActivityAskToBuyClassify extends BaseActivity implements IHttpRequest {
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_LIST = 1;
    private TabLayout mTabs;
    private List<String> mIds = new ArrayList<>();
    private List<NeedListEntity.ListBean.NeedListBean> mList = new ArrayList<>();
    private NeedSearchAdapter mAdapter;
    private String mCid = "";
    private int page = 1;
    private boolean hasMore = true;
    private boolean isLoading = false;
    private int mListRequest = TYPE_LIST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_to_buy_classify);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.home_title_ask_to_buy_classify));
        mTabs = findViewById(R.id.need_tabs);
        RecyclerView recyclerView = findViewById(R.id.need_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new NeedSearchAdapter(context, mList, R.layout.recyclerview_product_search_item);
        mAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // 滑到最后一条时加载下一页
                if (!view.canScrollVertically(1) && hasMore && !isLoading && mList.size() > 0) {
                    page++;
                    requestList();
                }
            }
        });
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCid = mIds.get(tab.getPosition());
                page = 1;
                hasMore = true;
                requestList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        startLoad(4);
        httpGetRequset(this, "apps/index/needCategory", null, null, TYPE_CATEGORY);
    }

    private void requestList() {
        isLoading = true;
        // 每次请求用新的 type, 换标签后先前标签或页的回应不再写进列表
        httpGetRequset(this, "apps/index/need?cid=" + mCid + "&page=" + page, null, null, ++mListRequest);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(s);
            if (!object.optString("code").equals("40000")) {
                Toast(object.optString("hint"));
            } else if (type == TYPE_CATEGORY) {
                // 加第一个标签时它被选中, 于是加载该类的求购
                JSONArray list = object.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    mIds.add(list.getJSONObject(i).optString("id"));
                    mTabs.addTab(mTabs.newTab().setText(list.getJSONObject(i).optString("title")));
                }
            } else if (type == mListRequest) {
                isLoading = false;
                List<NeedListEntity.ListBean.NeedListBean> data = JSON.parseObject(s, NeedListEntity.class).getList().getNeed_list();
                if (page == 1) {
                    mList.clear();
                }
                // 空页表示没有更多
                hasMore = data.size() > 0;
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        isLoading = false;
        Toast(getString(R.string.circle_request_failed));
    }
}
