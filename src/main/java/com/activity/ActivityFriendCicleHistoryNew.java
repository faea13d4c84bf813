package com.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.AbsListView;
import android.widget.ListView;

import com.adapter.FriendCicleHistoryNewAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.entity.FriendCicleHistoryEntityNew;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 个人主页: 一个会员按日分组的动态 (apps/circle/history), extras 的 id 是会员 uid, "" 表示自己。
 * 点一条动态打开动态详情。
 */
public class ActivityFriendCicleHistoryNew extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipe;
    private List<FriendCicleHistoryEntityNew.ListBean.CircleBean> mList = new ArrayList<>();
    private FriendCicleHistoryNewAdapter mAdapter;
    private String mId = "";
    private int page = 1;
    private boolean isLoading = false;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_cicle_history_new);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.circle_history_title));
        if (getIntent().getStringExtra("id") != null) {
            mId = getIntent().getStringExtra("id");
        }
        mSwipe = findViewById(R.id.swipe);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mSwipe.setOnRefreshListener(this);
        ListView listView = findViewById(R.id.listview);
        mAdapter = new FriendCicleHistoryNewAdapter(context, mList);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !isLoading) {
                    page++;
                    requestData();
                }
            }
        });
        startLoad(4);
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        hasMore = true;
        requestData();
    }

    private void requestData() {
        isLoading = true;
        String url = "apps/circle/history?uid=" + mId + "&token=" + UserUtil.getToken(context) + "&page=" + page;
        httpGetRequset(this, url, null, mSwipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        isLoading = false;
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals("40000")) {
                FriendCicleHistoryEntityNew entity = JSON.parseObject(s, FriendCicleHistoryEntityNew.class);
                if (page == 1) {
                    mList.clear();
                }
                List<FriendCicleHistoryEntityNew.ListBean.CircleBean> circle = entity.getList().getCircle();
                hasMore = circle != null && circle.size() > 0;
                if (hasMore) {
                    mList.addAll(circle);
                } else if (page == 1) {
                    Toast(getString(R.string.no_data));
                }
                mAdapter.notifyDataSetChanged();
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        isLoading = false;
    }
}
