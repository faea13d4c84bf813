/*
 * Shows the shop's product groups as a paged list with pull-to-refresh, and passes the caller's
 * "type" on to each row. onCreate shows a loading indicator and starts the first request through
 * onRefresh. The page field, shared by onRefresh, onLoadMoreRequested and responseSucceed, decides
 * between replacing and appending. Both callbacks call stopLoad first, so the indicator is cleared
 * on every outcome.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.ProductManageGroupSettingAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.entity.ProductManageGroupSettingEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 分组设置 (我的页面的 merchants_group): 店铺的产品分组 (apps/merchantsProduct/groupList), 分页;
 * 点一个分组进入它的产品。调用方传 "title", "type" (原样传给分组产品页) 和店铺 "id"。
 */
public class ActivityProductManageGroupSetting extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout mSwipe;
    private ProductManageGroupSettingAdapter mAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage_group_setting);
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without a "title" extra, the default group setting title is used.
        String title = bundle == null ? getString(R.string.tips_group_seeting) : bundle.getString("title", getString(R.string.tips_group_seeting));
        // This "type" is not used by this screen's own request. It only goes to the adapter, which
        // uses it for the rows.
        String type = bundle == null ? "" : bundle.getString("type", "");
        initToolBar((Toolbar) findViewById(R.id.toolbar), title);
        mSwipe = findViewById(R.id.swipe);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mSwipe.setOnRefreshListener(this);
        RecyclerView rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductManageGroupSettingAdapter(context, null, type);
        mAdapter.setOnLoadMoreListener(this);
        rvView.setAdapter(mAdapter);
        // startLoad is paired with the stopLoad calls at the top of both callbacks. Unlike the
        // other lists, the swipe indicator is not turned on here.
        startLoad(1);
        // The first load goes through onRefresh, so page starts at 1 the same way a pull does.
        onRefresh();
    }

    private void initData() {
        httpGetRequset(this, "apps/merchantsProduct/groupList?token=" + UserUtil.getToken(context) + "&page=" + page, null, mSwipe, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // This runs before any parsing, so the early returns below still clear the indicator.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A code other than "40000", or a reply that is not valid JSON, returns before the
            // list is touched.
            if (!jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ProductManageGroupSettingEntity entity = JSON.parseObject(s, ProductManageGroupSettingEntity.class);
        // Page 1 replaces the groups. An empty page 1 does not end load-more; only an empty later
        // page does.
        if (page == 1) {
            mAdapter.setNewData(entity.getList().getGroup_list());
        } else {
            mAdapter.addData(entity.getList().getGroup_list());
            if (entity.getList().getGroup_list().size() == 0) {
                mAdapter.loadComplete();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }
}
