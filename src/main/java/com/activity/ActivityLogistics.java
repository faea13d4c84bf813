/*
 * Shows the logistics screen: its layout and a toolbar titled with the logistics tip. No extras
 * are read and no request is made here.
 */
package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 查看物流: 订单的物流 (调用方传订单 "id"); 只有标题栏。
 */
public class ActivityLogistics extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        initToolBar(findViewById(R.id.toolbar), getString(R.string.tips_logistics));
    }
}
