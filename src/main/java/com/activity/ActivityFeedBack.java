package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 意见反馈 (关于我们的"投诉建议"和我的页面的 opinion): 只有标题栏。
 */
public class ActivityFeedBack extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_feedback));
    }
}
