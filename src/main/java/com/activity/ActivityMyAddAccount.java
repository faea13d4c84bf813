/*
 * Puts two FragmentMyAddAccount pages into a ViewPager through MyTabPagerAdapter: one built for
 * BANK_CARD and one for ALIPAY, with titles in the same order. setupWithViewPager then makes the
 * TabLayout take its tabs and labels from the pager's adapter. The fragment array and the title
 * array must therefore keep matching positions.
 */
package com.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.adapter.MyTabPagerAdapter;
import com.base.BaseActivity;
import com.quarevex.FragmentMyAddAccount;

import org.obvaren.obvimex.R;

/**
 * 添加提现账户 (选择提现账户页的添加图标进入): 银行卡和支付宝两页。
 */
public class ActivityMyAddAccount extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tab_pager);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_add_account));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(),
                new Fragment[]{FragmentMyAddAccount.newInstance(FragmentMyAddAccount.BANK_CARD), FragmentMyAddAccount.newInstance(FragmentMyAddAccount.ALIPAY)},
                new String[]{getString(R.string.me_bank_card), getString(R.string.me_alipay)}));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
