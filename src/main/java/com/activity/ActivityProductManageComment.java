/*
 * Lists the merchant's products for comment management as a paged list with pull-to-refresh.
 * onCreate wires the swipe layout and an empty adapter, then requests page 1. A pull sets page
 * back to 1 and a scroll to the end raises it, and both call initData. responseSucceed reads the
 * shared page field to decide whether the reply replaces the list or is appended to it. A failed
 * load-more moves page back, so the next scroll asks for the same page again.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.CommentManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.ProductManageNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 评价管理: 列出商家在售的商品 (apps/merchantsProduct/index?type=1), 点"查看评价"进入该商品的评价列表。
 */
public class ActivityProductManageComment extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swipe;
    private CommentManageAdapter adapter;
    /**
     * The only paging state, shared by the two triggers and both callbacks. It must already hold
     * the page being asked for when initData runs.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage_list);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.merchant_title_comment_manage));
        swipe = findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list, so page 1 fills it through setNewData and later
        // pages can be appended.
        adapter = new CommentManageAdapter(context, new ArrayList<ProductManageNewEntity.ListBean.ProductListBean>());
        adapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        // initData is called directly here and not from a pull, so the refresh indicator is turned
        // on by hand for the first load.
        CommonUtil.setRefreshing(swipe, true);
        initData();
    }

    private void initData() {
        // The page is read when the URL is built, so onRefresh and onLoadMoreRequested set it
        // first. type=1 selects the same list as the first tab of product management.
        httpGetRequset(this, "apps/merchantsProduct/index?token=" + UserUtil.getToken(context) + "&page=" + page + "&type=1", null, swipe, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    /**
     * The page is advanced before the request; an empty page ends loading more.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only code "40000" counts as success. Any other code shows the server's hint and
            // leaves the list and page unchanged.
            if (jsonObject.optString("code").equals("40000")) {
                List<ProductManageNewEntity.ListBean.ProductListBean> rows = JSON.parseObject(s, ProductManageNewEntity.class).getList().getProduct_list();
                // On page 1 the reply replaces everything, so a refresh drops rows loaded from
                // earlier pages.
                if (page == 1) {
                    adapter.setNewData(rows);
                } else {
                    adapter.addData(rows);
                }
                // A null or empty page ends load-more. Page 1 also passes through this check, so
                // an empty first reply stops further loading as well.
                if (rows == null || rows.size() == 0) {
                    adapter.loadComplete();
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // This rolls back the increment made in onLoadMoreRequested. For example, if page 3 fails,
        // page returns to 2 and the next scroll requests 3 again. A failed page 1 changes nothing.
        if (page > 1) {
            page--;
            adapter.loadComplete();
        }
    }
}
