/*
 * Shows the user's score and consecutive sign-in days, then builds three tabbed record pages.
 * onCreate starts the loader and sends one GET (type 0). Its reply fills the two texts and only
 * then creates the fragments, so the tabs appear only after a successful load. A failure just
 * stops the loader and leaves the pager empty.
 */
package com.module.SignIn.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.module.SignIn.entity.WyqMyScoreEntity;
import com.module.SignIn.fragment.FragmentMyScore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyScoreBinding;

public class ActivityMyScore extends BaseActivity implements IHttpRequest {
    private ActivityMyScoreBinding mBinding = null;
    private WyqMyScoreEntity entity = new WyqMyScoreEntity();
    private List<FragmentMyScore> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_my_score);
        initToolBar(mBinding.toolbar);
        // The loader started here is stopped in responseSucceed, or in requestFailure.
        startLoad(1);
        initData();
        initClick();
    }

    private void initData() {
        // The query fixes page 1 and type 1, so this screen reads only the header figures and the
        // fragments fetch their own records.
        String url = "apps/member/myScore?token=" + UserUtil.getToken(context) + "&page=1&type=1";
        httpGetRequset(this, url, null, null, 0);
    }

    private void initClick() {
        mBinding.duihuan.setOnClickListener(view -> StartActivity(ActivityScoreProductList.class));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            entity = JSONObject.parseObject(s, WyqMyScoreEntity.class);
            mBinding.tvScore.setText(entity.getList().getMyScore());
            mBinding.tvDay.setText(entity.getList().getContinuousDays());
            initFragment();
        }
    }

    /**
     * Titles and ids are kept parallel by index, so index 1 pairs the income title with id "2".
     * Each fragment receives its id as the "id" argument.
     */
    private void initFragment() {
        // Each successful reply builds a fresh list, so fragments from an earlier reply are not
        // reused.
        fragmentList = new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        List<String> id = new ArrayList<>();
        fragmentTitle.add("全部记录");
        id.add("1");
        fragmentTitle.add("收入记录");
        id.add("2");
        fragmentTitle.add("支出记录");
        id.add("3");
        for (int i = 0; i < fragmentTitle.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id.get(i));
            FragmentMyScore fragment = new FragmentMyScore();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // The adapter's tab count comes from the title list, so the title list and fragmentList
        // must stay the same length or getItem goes out of range.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        mBinding.viewpager.setAdapter(tabAdapter);
        // The tab labels come from getPageTitle, that is, from the title list.
        mBinding.tabs.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * Returns the fragments built in initFragment instead of creating new ones per position.
     */
    class TabAdapter extends FragmentStatePagerAdapter {
        private List<FragmentMyScore> fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentMyScore> fragmentList, List<String> mList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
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
}
