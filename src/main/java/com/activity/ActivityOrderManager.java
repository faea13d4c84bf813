/*
 * Hosts the merchant order list as one scrollable tab per order status. initFragment builds a
 * FragmentOrderManager for each status, with its title and status id as arguments, and hands the
 * list to TabAdapter. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy. On a FRAGMENT_REFRESH event it refreshes only the fragment on the visible tab.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.quarevex.FragmentOrderManager;
import com.friendcicle.RefreshOrderEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderManagerBinding;

public class ActivityOrderManager extends BaseActivity {
    private ActivityOrderManagerBinding mBinding;
    /**
     * The same list object is shared with TabAdapter, so fragments swapped in by instantiateItem
     * are the ones the event handler refreshes.
     */
    private List<FragmentOrderManager> fragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_manager);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_manager));
        initClick();
        initFragment();
        // Registration comes after initFragment, so any event delivered here finds the fragment
        // list filled.
        EventBus.getDefault().register(this);
    }

    private void initClick() {
        mBinding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityOrderManageSearch.class);
            }
        });
    }


    /**
     * 加载fragment
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        // Status ids run parallel to the titles by index, but not in numeric order: tab 5 holds
        // status "8" and tab 6 holds status "5", so a tab index is not a status number.
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_order_wait_pay));
        id.add("0");

        fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
        id.add("1");

        fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
        id.add("2");

        fragmentTitle.add(getString(R.string.tips_order_wait_comment));
        id.add("3");

        fragmentTitle.add(getString(R.string.title_order_refund));
        id.add("4");

        fragmentTitle.add(getString(R.string.title_order_complete));
        id.add("8");

        fragmentTitle.add(getString(R.string.title_order_close));
        id.add("5");


        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id", id.get(i));
            FragmentOrderManager fragment0 = new FragmentOrderManager();
            fragment0.setArguments(bundle);//为fragment赋值
            fragmentList.add(fragment0);
        }
        // The tabs scroll because seven of them may not fit the screen width.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * Returns the prebuilt fragments instead of creating them on demand. With a state pager, a
     * fragment it restores replaces the matching instance held in fragmentList.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentOrderManager> fragmentList;// 每个Fragment对应一个Page
        private List<String> mList; //每个Page对应一个标题

        public TabAdapter(FragmentManager fm, List<FragmentOrderManager> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentOrderManager fragment = (FragmentOrderManager) super.instantiateItem(container, position);
            // Writing the returned instance back keeps fragmentList pointing at the fragment the
            // pager actually shows, including one restored from saved state.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        if (event.getMsg().equals("FRAGMENT_REFRESH")) {
            // Only the visible tab reloads; the current pager index is used directly as an index
            // into fragmentList.
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
