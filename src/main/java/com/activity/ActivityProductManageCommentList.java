/*
 * Shows the comments on one product as a paged list with pull-to-refresh. The product id comes
 * from the "id" extra and goes into every request. A pull resets page to 1, and reaching the end
 * raises it; both then call initData. responseSucceed uses the shared page value to either replace
 * the list (page 1) or append to it. An empty or null page ends load-more.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.ProductManageCommentListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.CommentListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 一个商品的评价列表 (由评价管理带商品 "id" 打开, apps/product/comment), 点一条评价进入评价详情。
 */
public class ActivityProductManageCommentList extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swipe;
    private ProductManageCommentListAdapter adapter;
    private int page = 1;
    /**
     * Stays "" when the activity is opened without extras or without "id". The request then
     * carries an empty id.
     */
    private String mId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage_list);
        // getExtras() may return null when no extras were given, so it is checked before "id" is
        // read.
        if (getIntent().getExtras() != null) {
            mId = getIntent().getExtras().getString("id", "");
        }
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.merchant_title_comment_list));
        swipe = findViewById(R.id.swipe);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProductManageCommentListAdapter(context, new ArrayList<CommentListEntity.ListBean.CommentListBean>());
        adapter.setOnLoadMoreListener(this);
        recyclerview.setAdapter(adapter);
        CommonUtil.setRefreshing(swipe, true);
        initData();
    }

    private void initData() {
        // The product id, token and current page are joined into the query as they stand.
        httpGetRequset(this, "apps/product/comment?id=" + mId + "&token=" + UserUtil.getToken(context) + "&page=" + page, null, swipe, 0);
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
        // The page is raised before the request. requestFailure does not move it back, so after a
        // failure the next scroll asks for the page after the one that failed.
        page++;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // A code other than "40000" only shows the server's hint.
            if (jsonObject.optString("code").equals("40000")) {
                List<CommentListEntity.ListBean.CommentListBean> rows = JSON.parseObject(s, CommentListEntity.class).getList().getComment_list();
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    adapter.setNewData(rows);
                } else {
                    adapter.addData(rows);
                }
                // An empty or null page, including an empty first page, stops further load-more
                // calls.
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

    }
}
