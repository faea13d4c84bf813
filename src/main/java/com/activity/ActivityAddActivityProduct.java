/*
 * Builds a scrollable tabbed pager of product activity lists. The titles are chosen first, then
 * one FragmentActivityMyJoin is created for each title. The adapter hands each fragment its page
 * index under the key "pos". The group-buy and bargain tabs appear only when the stored
 * "acitve_version" equals "1", so the page count is either three or five.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentActivityMyJoin;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddActivityProductBinding;

/**
 * 发布活动产品
 */
public class ActivityAddActivityProduct extends BaseActivity {

    private ActivityAddActivityProductBinding mBinding = null;
    private List<String> mTitles = new ArrayList<>();// tab标题
    private List<Fragment> mSubs = new ArrayList<>();// 子Fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_activity_product);
        initView();
    }

    private void initView() {
        initToolBar(mBinding.toolbar);

        // 标题
        mTitles.add("所有状态");
        mTitles.add("限时抢购");
        // acitve_version 为 1 时添加拼团和砍价
        if(LSharePreference.getInstance(context).getString("acitve_version","").equals("1")){
            mTitles.add("参与拼团");
            mTitles.add("参与砍价");
        }
        mTitles.add("未参与");
        // fragment
        for (int i = 0; i < mTitles.size(); i++) {
            FragmentActivityMyJoin mFragment = new FragmentActivityMyJoin();
            mSubs.add(mFragment);
        }
        // 设置适配器
        SubFragmentAdapter subFragmentAdapter = new SubFragmentAdapter(getSupportFragmentManager());
        mBinding.vpContainer.setAdapter(subFragmentAdapter);
        mBinding.topTab.setupWithViewPager(mBinding.vpContainer);
        // Scrollable mode lets five tabs extend past the screen width instead of being squeezed to
        // fit.
        mBinding.topTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    // 适配器
    private class SubFragmentAdapter extends FragmentPagerAdapter {
        public SubFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initView rather than a new one, giving it a fresh
            // arguments bundle that carries its page index as "pos".
            Fragment f = mSubs.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("pos",position);
            f.setArguments(bundle);
            return f;
        }

        @Override
        public int getCount() {
            return mSubs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
