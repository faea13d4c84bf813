/*
 * Shows the company list layout under its toolbar title; nothing is loaded here.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 企业列表 (首页 company_list / company_category 链接进入); 只有标题栏。
 */
public class ActivityShopClassify extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classify);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.home_title_shop_classify));
    }
}
