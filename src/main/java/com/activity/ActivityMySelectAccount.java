/*
 * Lets the user pick a withdrawal account from the list returned by the withdrawals-account
 * endpoint. It reuses the manage-account layout, hides its save button and makes the title's add
 * icon open the add-account page. onResume reloads on every return, so a newly added account shows
 * up. Each successful reply passes the account list to the existing adapter through setNewData.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MySelectAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.entity.MySelectAccountEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyManageAccountBinding;

/**
 * 选择提现账户: apps/member/withdrawalsAccount 的账户列表 (添加图标进入添加账户); 点一行 (MySelectAccountAdapter) 把
 * "selectaccount" (selectaccount_id, selectaccount_type) 交回提现页并关闭。
 */
public class ActivityMySelectAccount extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private static final String MURL = "apps/member/withdrawalsAccount?token=";
    private ActivityMyManageAccountBinding mBinding = null;
    private MySelectAccountAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_manage_account);
        initToolBar(mBinding.toolbar, getString(R.string.me_select_account));
        // 标题栏的添加图标打开添加银行卡 / 支付宝; 选择不用底部按钮
        mBinding.ivImageAdd.setOnClickListener(v -> StartActivity(ActivityMyAddAccount.class));
        mBinding.btnSave.setVisibility(View.GONE);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty and lasts for the activity's life. Replies refresh it in place
        // instead of replacing it.
        mAdapter = new MySelectAccountAdapter(context, null);
        mBinding.rvView.setAdapter(mAdapter);
        // The first reply or failure of the load that onResume starts stops this indicator.
        startLoad(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新加载, 添加的账户随即出现
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Request type 0 is never read, because this page sends only one kind of request.
        httpGetRequset(this, MURL + UserUtil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        MySelectAccountEntity entity = JSON.parseObject(s, MySelectAccountEntity.class);
        mAdapter.setNewData(entity.getList().getAccount_list());
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure leaves the previously shown accounts on screen.
        stopLoad();
    }
}
