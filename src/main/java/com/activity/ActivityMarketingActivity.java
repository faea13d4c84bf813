/*
 * Works as a menu. After setting the toolbar title, it wires three text rows to open the
 * marketing-activity, coupon-management and new-coupon screens. No extras are passed, no state is
 * held and no request is made.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 营销管理 (我的页面的 merchants_marketing): 进入营销活动 (ActivityAddActivityProduct)、优惠券管理
 * (ActivityCouponManage) 和新增优惠券 (ActivityAddNewCoupon)。
 */
public class ActivityMarketingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_activity);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_marketing));
        findViewById(R.id.tv_activity).setOnClickListener(v -> StartActivity(ActivityAddActivityProduct.class));
        findViewById(R.id.tv_coupon).setOnClickListener(v -> StartActivity(ActivityCouponManage.class));
        findViewById(R.id.tv_add_coupon).setOnClickListener(v -> StartActivity(ActivityAddNewCoupon.class));
    }
}
