/*
 * Sets up the coupon selection screen, with a toolbar titled from resources and a RecyclerView
 * laid out as a list. mAdapter is typed for the coupon entries of an order in the confirm-order
 * data. onCreate calls initView, initData and initClick in that order.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.BaseActivity;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.ConfirmOrderEntity;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivitySelectCouponBinding;

public class ActivitySelectCoupon extends BaseActivity {
    private ActivitySelectCouponBinding mBinding = null;
    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_select_coupon));
        initView();
        initData();
        initClick();
    }
    private void initData() {

    }
    private void initClick() {

    }


    private void initView() {
        // A LinearLayoutManager built from a context lays items out in a vertical list.
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));

    }
}
