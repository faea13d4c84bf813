/*
 * Shows the refund reason passed in the intent extra "reason" as plain text under a toolbar titled
 * with the look-reason string, with no request or other state.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderLookReasonBinding;

/**
 * 订单-展示退款原因
 */

public class ActivityOrderLookReason extends BaseActivity {

    private ActivityOrderLookReasonBinding mBinding = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_look_reason);
        initToolBar(mBinding.toolbar, getString(R.string.tips_look_reason));
        mBinding.tv.setText(getIntent().getStringExtra("reason"));
    }
}
