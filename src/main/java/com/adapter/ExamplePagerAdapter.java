/*
 * Feeds a ViewPager with fragments from a list. The page count is the fragment list's size, or 0
 * if the list is null. Each page's title comes from the name at the same index, so the names must
 * be at least as many as the fragments or getPageTitle throws.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分类页的 ViewPager 适配器: 第 i 页是 fragments 的第 i 个, 标题是 names 的第 i 个。
 */
public class ExamplePagerAdapter extends FragmentPagerAdapter {

    private List<String> mName;
    private List<Fragment> mDataList;

    public ExamplePagerAdapter(FragmentManager fragmentManager, List<String> name, List<Fragment> dataList) {
        super(fragmentManager);
        mName = name;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page's fragment is not already in the
        // FragmentManager. The same instances from the list are handed out.
        return mDataList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mName.get(position);
    }
}
