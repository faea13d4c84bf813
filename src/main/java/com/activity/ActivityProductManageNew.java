/*
 * Shows product management as three tabs, each a FragmentProductManageNew. The position of a tab
 * picks both the type string sent to the fragment as "id" and the label sent as "title". The tab
 * labels are loaded in onCreate, before the pager adapter that reads them is attached. The
 * TabLayout takes its tab titles from the adapter's getPageTitle.
 */
package com.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.base.BaseActivity;
import com.quarevex.FragmentProductManageNew;

import org.obvaren.obvimex.R;

/**
 * 产品管理 (我的页面的 merchants_product): 出售中 / 已售罄 / 仓库中三页 FragmentProductManageNew,
 * 参数 "id" 是 merchantsProduct/index 的 type (1, 2, 3), "title" 是页名。
 */
public class ActivityProductManageNew extends BaseActivity {
    /**
     * TYPES and mTitles are indexed together: position 0 gives "1" with the first label, position
     * 2 gives "3" with the third.
     */
    private static final String[] TYPES = {"1", "2", "3"};
    /**
     * The array is sized from TYPES in the field initializer, but it is filled in onCreate,
     * because string resources are not available before the activity's context is attached.
     */
    private final String[] mTitles = new String[TYPES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage_new);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_product_manage));
        mTitles[0] = getString(R.string.tips_product_up);
        mTitles[1] = getString(R.string.tips_product_sold_out);
        mTitles[2] = getString(R.string.tips_product_warehouse);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // With a limit of three, all pages stay alive, so switching tabs does not recreate a
        // fragment or reload its list.
        viewPager.setOffscreenPageLimit(TYPES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls getItem only when the fragment manager has no fragment for
                // that position, so the arguments are set once, when the fragment is created.
                FragmentProductManageNew fragment = new FragmentProductManageNew();
                Bundle bundle = new Bundle();
                bundle.putString("id", TYPES[position]);
                bundle.putString("title", mTitles[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
