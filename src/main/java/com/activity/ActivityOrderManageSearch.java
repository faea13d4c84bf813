/*
 * Searches merchant orders by the text typed in the field and pages through the results. onResume,
 * the search button and refreshData all go through onRefresh, which resets to page 1, while
 * load-more moves to the next page; both paths request through initData. responseSucceed applies
 * only replies whose code is "40000", and uses the fag flag to choose between building a new list
 * for page 1 and appending a later page.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderManageSearchAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.OrderManagerEntity;
import com.friendcicle.utils.InputMethodUtils;
import com.telbelix.presenter.OrderManageSearchPresenter;
import com.telbelix.view.OrderManageSearchView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderManageSearchBinding;

@NBSInstrumented
public class ActivityOrderManageSearch extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderManageSearchView {
    private ActivityOrderManageSearchBinding binding;
    private OrderManageSearchPresenter mPresenter;
    /**
     * The 1-based page number sent with each request: reset to 1 on refresh, raised by load-more,
     * lowered again when a load-more request fails.
     */
    private int page = 1;
    private OrderManagerEntity entity = new OrderManagerEntity();
    /**
     * False for a fresh search and true for load-more. It is set before each request and read when
     * the reply arrives, so the reply is applied as the first page or as an extra one.
     */
    private boolean fag = false;
    private OrderManageSearchAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_search);
        initToolBar(binding.toolbar);
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * 初始化总体view
     */
    private void initView() {
        mPresenter = new OrderManageSearchPresenter(this, context);
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the spinner before the first query, which onResume starts through onRefresh.
        CommonUtil.setRefreshing(binding.swipe, true);
    }



    private void initClick() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });

        binding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
                // Runs a fresh search from page 1 with the current text, then closes the keyboard.
                InputMethodUtils.hideInputMethod(binding.edittext);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // state=-2 is sent for every search. The search text is URL-encoded before it goes into
        // the URL.
        String url = "apps/merchantsOrder/index?token=" + UserUtil.getToken(context) +
                "&page=" + page +
                "&state=-2" +
                "&search=" + Uri.encode(binding.edittext.getText().toString());
        httpGetRequset(this, url, OrderManagerEntity.class, binding.swipe, 0);
    }

    private void getUrlData() {
        // A new adapter is created for every first page, carrying the close-reason list from this
        // reply, and gets the load-more listener again. Removing footers clears the end-of-list
        // marker left by an earlier search.
        adapter = new OrderManageSearchAdapter(context, mPresenter, null, entity.getList().getOrder_close_reason_list());
        adapter.setOnLoadMoreListener(this);
        adapter.setNewData(entity.getList().getOrder_list());
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    private void getUrlAddData() {
        adapter.addData(entity.getList().getOrder_list());
        // An empty page marks loading as complete and adds the end-of-list footer; adding the
        // empty list before that changes nothing.
        if (entity.getList().getOrder_list().size() == 0) {
            adapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            adapter.addFooterView(view);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        fag = false;
        initData();
    }

    /**
     * The page is advanced before the request; a failed request rolls it back, so the next
     * attempt asks for the same page again.
     */
    @Override
    public void onLoadMoreRequested() {
        fag = true;
        page += 1;
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            org.json.JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
            // The code is read with org.json first. Replies with any other code are ignored and
            // leave the list as it was, and a reply without a code ends up in the catch block.
            if (jsonObject.getString("code").equals("40000")) {
                entity = (OrderManagerEntity) JSONObject.parseObject(s, OrderManagerEntity.class);
                if (!fag) {
                    getUrlData();
                } else {
                    getUrlAddData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed refresh keeps page at 1. A failed load-more, for example of page 3, sets page
        // back to 2, so the next load-more asks for page 3 again.
        if (fag && page > 1) {
            page -= 1;
        }
    }

    @Override
    public void refreshData() {
        // Runs the same path as a pull-to-refresh.
        onRefresh();
    }

}
