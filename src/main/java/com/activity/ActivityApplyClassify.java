/*
 * Builds the supply hall. One request fetches the categories; then one FragmentApply page is
 * created per category with that category's id, and the tabs are tied to the ViewPager. The
 * activity publishes itself in a static field so the pages can reach its binding. It forwards
 * pull-to-refresh and load-more to whichever page is current. Pages answer through HideImgEvent on
 * EventBus, which ends the refresh animations and resizes the pager.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.adapter.ExamplePagerAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.friendcicle.HideImgEvent;
import com.quarevex.FragmentApply;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityApplyClassifyBinding;

/**
 * 供应大厅: 按供应分类 (apps/index/applyCategory) 每类一页 FragmentApply, 顶部搜索框按标题搜索当前分类。
 * 各页读 activityAskToBuyClassify.binding.edittext 的搜索词; 页内列表量好高度后用 HideImgEvent 通知这里调整 ViewPager 高度。
 */
public class ActivityApplyClassify extends BaseActivity implements IHttpRequest {
    /**
     * Set in onCreate. onDestroy clears it only if it still points to this instance, so a newer
     * instance that has already replaced it is not wiped.
     */
    public static ActivityApplyClassify activityAskToBuyClassify;
    public ActivityApplyClassifyBinding binding;
    private List<String> mTitles = new ArrayList<>();
    /**
     * mTitles and mIds are filled in step from the same response item, so index i of each
     * describes page i of mFragments.
     */
    private List<String> mIds = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAskToBuyClassify = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_classify);
        initToolBar(binding.toolbar, getString(R.string.circle_apply_title));
        // Registered before the request starts so no page event is missed; undone in onDestroy.
        EventBus.getDefault().register(this);
        initClick();
        startLoad(4);
        httpGetRequset(this, "apps/index/applyCategory", null, null, 0);
    }

    private void initClick() {
        binding.back.setOnClickListener(v -> finish());
        // 搜索: 当前页重新读搜索词并从第一页加载
        binding.search.setOnClickListener(v -> {
            // A true result from CommonUtil.onClick() drops the tap. The size check covers a tap
            // made before the categories have loaded.
            if (!CommonUtil.onClick() && mFragments.size() > 0) {
                mFragments.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
            }
        });
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Until the categories load there is no page to delegate to, so the refresh
                // animation is ended at once instead of spinning.
                if (mFragments.size() > 0) {
                    ((FragmentApply) mFragments.get(binding.pager.getCurrentItem())).onRefresh();
                } else {
                    binding.refresh.finishRefresh();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (mFragments.size() > 0) {
                    ((FragmentApply) mFragments.get(binding.pager.getCurrentItem())).onLoadMore();
                } else {
                    binding.refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    private void initFragment() {
        for (int i = 0; i < mIds.size(); i++) {
            FragmentApply fragment = new FragmentApply();
            Bundle bundle = new Bundle();
            bundle.putString("id", mIds.get(i));
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        binding.pager.setAdapter(new ExamplePagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        binding.tabs.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pages share one outer scroll view, so switching tabs scrolls it back to the
                // top.
                binding.mScrollView.scrollTo(0, 0);
            }
        });
        // Load-more is enabled only when at least one category came back.
        binding.refresh.setLoadMore(mIds.size() > 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject object = new JSONObject(s);
            if (object.optString("code").equals("40000")) {
                JSONArray list = object.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    mTitles.add(item.optString("title"));
                    mIds.add(item.optString("id"));
                }
                // Pages are built once, after all ids and titles are in.
                initFragment();
            } else {
                Toast(object.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(getString(R.string.circle_request_failed));
    }

    /**
     * 当前页的列表高度变了: ViewPager 跟着列表高, 外层一起滚动。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideImgEvent event) {
        // Any event ends both refresh animations, even one from a page that is not showing.
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        int current = binding.pager.getCurrentItem();
        // Only the page being shown may resize the pager, and the bounds check guards an index
        // past the known categories. The height never drops below half the screen: a reported 600
        // on a screen 1920 pixels high becomes 960.
        if (current < mIds.size() && mIds.get(current).equals(event.getId())) {
            ViewGroup.LayoutParams params = binding.pager.getLayoutParams();
            params.height = Math.max(event.getHeight(), CommonUtil.getScreenHeight(context) / 2);
            binding.pager.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (activityAskToBuyClassify == this) {
            activityAskToBuyClassify = null;
        }
    }
}
