/*
 * Pairs a fragment array with a title array by index, so page n shows mFragments[n] under
 * mTitles[n]. The page count comes from the fragment array alone, so the titles array must be at
 * least as long, or getPageTitle throws for the extra pages.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 页签 + ViewPager 的分页适配器 (添加提现账户、我的人脉): 每页一个 fragment 和它的页签标题。
 */
public class MyTabPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments;
    private final String[] mTitles;

    public MyTabPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
