/*
 * Shows the user's orders in six tabs, each a FragmentOrder that gets a title and an id argument,
 * inside a ViewPager with a scrollable TabLayout. The first visible tab comes from the intent
 * extra "index". The activity registers with EventBus in onCreate and unregisters in onDestroy. A
 * RefreshOrderEvent whose message is "ORDER" makes the currently visible fragment reload its data.
 * TabAdapter writes the fragments the FragmentManager actually instantiates back into
 * fragmentList, so the refresh reaches the live instance.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentOrder;
import com.friendcicle.RefreshOrderEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderBinding;

public class ActivityOrder extends BaseActivity {

    private ActivityOrderBinding mBinding = null;//布局
    /**
     * Tab position opened first; read from the intent extra "index" (default 0) and passed to
     * setCurrentItem.
     */
    private int index = 0;
    /**
     * Holds one fragment per tab, in tab order; TabAdapter.instantiateItem overwrites entries with
     * the instances the pager really shows.
     */
    private List<FragmentOrder> fragmentList = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        initToolBar(mBinding.toolbar, getString(R.string.title_order), mBinding.img);
        // Pairs with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);

        //设置为微信支付
        LSharePreference.getInstance(context).setString("wxpay", "wxorder");
        index = getIntent().getIntExtra("index", 0);
        initFragment();
    }

    /**
     * 初始化界面
     */
    private void initFragment() {
        // Titles and ids are appended in lockstep, so index i of each list describes tab i; a new
        // tab needs an entry in both.
        List<String> id = new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_order_all));
        id.add("-2");
        fragmentTitle.add(getString(R.string.tips_order_wait_pay));
        id.add("0");
        fragmentTitle.add(getString(R.string.tips_order_wait_deliver));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_order_wait_receipt));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_order_wait_comment));
        id.add("3");
        fragmentTitle.add(getString(R.string.tips_order_refund));
        id.add("4");

        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i).toString());
            bundle.putString("id", id.get(i));
            FragmentOrder fragmentOrder = new FragmentOrder();
            fragmentOrder.setArguments(bundle);
            fragmentList.add(fragmentOrder);
        }
        // Scrollable mode lets all six titles fit without being squeezed into the screen width.
        mBinding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        final TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        mBinding.viewpager.setAdapter(tabAdapter);
        mBinding.viewpager.setCurrentItem(index);
        // setupWithViewPager builds the tabs from the adapter's page titles and selects the one
        // matching the pager's current item.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshOrderEvent event) {
        // Only the "ORDER" message triggers a refresh, and only for the tab currently on screen.
        if (event.getMsg().equals("ORDER")) {
            fragmentList.get(mBinding.viewpager.getCurrentItem()).refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * fragment适配器
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentOrder> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentOrder> fragmentList, List<String> mList) {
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
            // After state restoration the manager can hand back a different fragment than
            // getItem's; storing it keeps refreshData aimed at the fragment the user actually
            // sees.
            FragmentOrder fragment = (FragmentOrder) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, which is the same length as fragmentList.
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }
    }
}
