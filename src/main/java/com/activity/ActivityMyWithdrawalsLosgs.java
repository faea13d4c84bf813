/*
 * Shows a paged list of withdrawal records with two totals above it, for members or merchants
 * depending on the "urlshop" extra. onRefresh resets page to 1 and clears flag, while
 * onLoadMoreRequested increments page and sets flag. Every reply reaches responseSucceed, which
 * checks flag to either replace the list and totals in getUrlData or append a page in
 * getUrlAddData. An empty page ends paging and adds a footer.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyWithdrawalsLosgsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.MyWithdrawalsLosgsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityWithdrawalsLosgsBinding;

/**
 * @description: 我的提现记录
 */

public class ActivityMyWithdrawalsLosgs extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String MURL = "apps/member/withdrawalsLosgs?token=";
    private static final String MURLSHOP = "apps/merchants/withdrawalsLogs?token=";
    private ActivityWithdrawalsLosgsBinding mBinding = null;
    private MyWithdrawalsLosgsEntity mEntity = null;
    /**
     * Page number sent with each request; it starts at 1 and grows by one per load-more.
     */
    private int page = 1;
    /**
     * false means the next reply is a first page that replaces the list, and true means it is
     * appended. It is set just before each request, so it follows the latest request sent.
     */
    private boolean flag = false;
    private MyWithdrawalsLosgsAdapter mAdapter = null;
    private String mFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMyWithdrawalsLosgs.this, R.layout.activity_withdrawals_losgs);
        initToolBar(mBinding.toolbar, getString(R.string.title_mywithdrawals_losgs));
        initView();
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddStandards.class);
            }
        });
    }

    private void initView() {
        mFlag = getIntent().getExtras().getString("urlshop");
        mEntity = new MyWithdrawalsLosgsEntity();
        mBinding.swipe.setOnRefreshListener(this);
        // Starts with null data; the adapter is attached to the RecyclerView only in getUrlData,
        // after the first reply.
        mAdapter = new MyWithdrawalsLosgsAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // Shows the refresh spinner before the first request, which onCreate triggers through
        // onRefresh.
        CommonUtil.setRefreshing(mBinding.swipe, true);
    }

    private void initData(int page) {
        String url;
        // Only "1" selects the member URL; any other value, including the "2" sent by
        // ActivityMyShopWithdrawal, selects the merchants URL.
        if (mFlag.equals("1"))
            url = MURL;
        else
            url = MURLSHOP;
        httpGetRequset(ActivityMyWithdrawalsLosgs.this, url + UserUtil.getToken(context) + "&page=" + page, null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int types, String s, Object mClass) {
        mEntity = JSON.parseObject(s, MyWithdrawalsLosgsEntity.class);
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    private void getUrlData() {
        // Totals are set only when commission_info has exactly two entries: index 0 goes to
        // tvPriceZ and index 1 to tvPriceD. Any other size leaves both views as they were.
        if (mEntity.getList().getCommission_info().size() == 2) {
            mBinding.tvPriceZ.setmPrice(mEntity.getList().getCommission_info().get(0).getMoney(), 25, 15, false);
            mBinding.tvPriceD.setmPrice(mEntity.getList().getCommission_info().get(1).getMoney(), 25, 15, false);
        }
        mAdapter.setNewData(mEntity.getList().getWithdrawals_list());
        mBinding.rvView.setAdapter(mAdapter);
        // Clears the end-of-list footer a previous load-more may have added, so a refresh starts
        // without it.
        mAdapter.removeAllFooterView();
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getWithdrawals_list());
        // An empty page marks the end: loadComplete is called and a footer inflated from item_head
        // is added. If page 3 returns no records, for example, pages 1 and 2 stay shown with the
        // footer below.
        if (mEntity.getList().getWithdrawals_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request, so the first load-more after a refresh asks for
        // page 2.
        page += 1;
        flag = true;
        initData(page);
    }
}
