/*
 * Shows the two tiers of connections as swipeable pages under a tab strip. The adapter gets two
 * fragments and two titles in matching order, so index 0 pairs the first-level fragment with the
 * first-level title. setupWithViewPager then builds the tabs from that adapter, which keeps each
 * tab in step with its page.
 */
package com.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.adapter.MyTabPagerAdapter;
import com.base.BaseActivity;
import com.quarevex.FragmentMyConnectionOne;
import com.quarevex.FragmentMyConnectionTwo;

import org.obvaren.obvimex.R;

/**
 * 我的人脉 (佣金管理进入): 一级人脉和二级人脉两页。
 */
public class ActivityMyConnection extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tab_pager);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_connection));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{FragmentMyConnectionOne.newFragmentMyConnectionOne(), FragmentMyConnectionTwo.newFragmentMyConnectionTwo()},
                new String[]{getString(R.string.me_connection_one), getString(R.string.me_connection_two)}));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
