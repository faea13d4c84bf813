/*
 * Shows the back-office address passed in the url extra so the user can open it on a computer.
 * Without extras the text view keeps its layout text, and a missing url key shows an empty string.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * PC后台 (我的页面的 backstage): 显示调用方传来的后台网址 "url", 供在电脑上打开。
 */
public class ActivityPcBackstage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_backstage);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_pc_backstage));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ((TextView) findViewById(R.id.tv_url)).setText(bundle.getString("url", ""));
        }
    }
}
