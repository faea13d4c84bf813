package com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;

/**
 * 我的关注 (我的页面的 mine_focus): 只有标题栏。
 */
public class ActivityFocusPerson extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_person);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_focus_person));
    }
}
