/*
 * Shows the user's coupons in three swipeable tabs, each a FragmentCouponManage given a title and
 * an id of 1, 2 or 3. A toolbar button switches between browse and manage modes. It does so by
 * writing "true" or "false" under coupon_manage_flag in shared preferences and then refreshing the
 * visible fragment. Changing tabs, receiving a RefreshCouponEvent from EventBus and closing the
 * screen all set the flag back to false.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentCouponManage;
import com.friendcicle.RefreshCouponEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCouponManageBinding;

public class ActivityCouponManage extends BaseActivity {

    private ActivityCouponManageBinding binding = null;
    private List<FragmentCouponManage> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_coupon_manage);

        // Every visit starts in browse mode.
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");

        initToolBar(binding.toolbar, getString(R.string.title_coupon));

        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // in between.
        EventBus.getDefault().register(this);

        initClick();

        initFragment();
    }

    /**
     * The button's current label decides the mode. If it shows complete, manage mode is on and a
     * tap turns it off; any other label turns it on. Only the fragment on the current page is
     * refreshed.
     */
    private void initClick() {
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.edit.getText().toString().equals(getString(R.string.complete))){
                    binding.edit.setText(getString(R.string.manage));
                    LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
                    fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
                }else {
                    binding.edit.setText(getString(R.string.complete));
                    LSharePreference.getInstance(context).setString("coupon_manage_flag","true");
                    fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
                }
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        // Ids line up with titles by index: not started is 1, underway is 2 and expired is 3.
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_coupon_notstart));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_coupon_underway));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_coupon_expired));
        id.add("3");

        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentCouponManage fragmentCouponManage = new FragmentCouponManage();
            fragmentCouponManage.setArguments(bundle);
            fragmentList.add(fragmentCouponManage);
        }
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(),
                fragmentList, fragmentTitle);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
                if(i == 2){
                    binding.edit.setVisibility(View.GONE);
                }else {
                    binding.edit.setText(getString(R.string.manage));
                    binding.edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    class TabAdapter extends FragmentStatePagerAdapter {

        private List<FragmentCouponManage> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentCouponManage> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * FragmentStatePagerAdapter can return a fragment restored from saved state instead of the
         * one from getItem. The list entry is replaced with the returned instance so that refresh
         * calls reach the fragment actually on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentCouponManage fragment = (FragmentCouponManage) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }

    /**
     * Runs on the main thread. It puts the button and flag back into browse mode and refreshes the
     * current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCouponEvent event){
        binding.edit.setText(getString(R.string.manage));
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
        fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resetting here keeps the flag from staying true after the screen closes.
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
    }
}
