/*
 * Shows a screen made of its layout and a toolbar with the flash-sale title; it loads no data
 * itself.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 限时抢购列表 (首页限时抢购栏、flash_list 链接进入); 只有标题栏。
 */
public class ActivityTimelimit extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timelimit);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.home_title_timelimit));
    }
}
