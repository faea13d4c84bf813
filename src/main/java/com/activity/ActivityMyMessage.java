package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyMessageBinding;

/**
 * 我的消息
 */
public class ActivityMyMessage extends BaseActivity {
    private ActivityMyMessageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        initToolBar(mBinding.toolbar, getString(R.string.popup_message));
    }
}
