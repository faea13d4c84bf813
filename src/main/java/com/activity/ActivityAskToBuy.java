/*
 * Shows a company's ask-to-buy and supply lists as two tabbed FragmentNeedListState pages. Both
 * pages get the same company id and differ only in their state argument. The company logo comes
 * from the url extra. The publish button appears only when the company id matches the logged-in
 * user's.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.adapter.ExamplePagerAdapter;
import com.base.BaseActivity;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.quarevex.FragmentNeedListState;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAskToBuyBinding;

/**
 * 企业的求购与供应: 两页 FragmentNeedListState (state 1 求购, 2 供应), 列表来自 apps/company/needList。
 * extras: id 企业 id, url 企业 logo。看自己企业时可以去发布求购。
 */
public class ActivityAskToBuy extends BaseActivity {
    /**
     * Order matches the tab titles added below: index 0 is state "1" under the need tab, and index
     * 1 is state "2" under the supply tab.
     */
    private static final String[] STATES = {"1", "2"};
    private ActivityAskToBuyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy);
        initToolBar(mBinding.toolbar, getString(R.string.circle_ask_to_buy_title));
        // A missing id becomes the empty string, which also keeps the publish button hidden.
        String id = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        String logo = getIntent().getStringExtra("url");
        // An empty or missing logo URL leaves the header image as the layout defines it.
        if (!CommonUtil.isEmpty(logo)) {
            LoadImage(mBinding.ivHead, logo);
        }

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.circle_tab_need));
        titles.add(getString(R.string.circle_tab_supply));
        List<Fragment> fragments = new ArrayList<>();
        for (String state : STATES) {
            FragmentNeedListState fragment = new FragmentNeedListState();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("state", state);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        mBinding.vpPager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), titles, fragments));
        mBinding.tabLayout.setupWithViewPager(mBinding.vpPager);

        // 只有自己的企业才能发布求购
        if (!id.equals("") && id.equals(UserUtil.getCompanyId(context))) {
            mBinding.toButton.setVisibility(View.VISIBLE);
            // The publish screen is opened with no extras.
            mBinding.toButton.setOnClickListener(v -> StartActivity(ActivityAddAskToBuy.class));
        } else {
            mBinding.toButton.setVisibility(View.GONE);
        }
    }
}
