package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 求购列表 (首页 need_list 链接进入); 只有标题栏。
 */
public class ActivityAskToBuyClassify extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_to_buy_classify);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.area6_title_ask_to_buy_classify));
    }
}
