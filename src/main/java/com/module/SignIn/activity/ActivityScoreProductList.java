/*
 * Lists score products in a two-column grid with a carousel, pull-to-refresh and load-more. page
 * and flag together choose how the next reply is used. When flag is true the reply rebuilds the
 * carousel and a new adapter; when it is false it appends to the current adapter. onResume and
 * onRefresh reset to page 1 with flag true, and onLoadMoreRequested moves to the next page with
 * flag false. Every reply or failure stops the loader and makes the grid visible again.
 */
package com.module.SignIn.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.activity.ActivityWeb;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.ClassUtils;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.module.SignIn.adapter.WyqScoreProductListAdapter;
import com.module.SignIn.entity.WyqScoreProductListEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityScoreProductListBinding;

public class ActivityScoreProductList extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityScoreProductListBinding mBinding = null;
    private WyqScoreProductListEntity mEntity = new WyqScoreProductListEntity();
    private WyqScoreProductListAdapter adapter;
    /**
     * The 1-based page number sent with the next request.
     */
    private int page = 1;
    /**
     * True when the next reply should replace the list, and false when it should be appended.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_score_product_list);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    /**
     * Loading in onResume refetches the first page each time the screen comes back. page and flag
     * are reset first, so that reply replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startLoad(1);
        page = 1;
        flag = true;
        initData();
    }

    private void initAdapter() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        // A new adapter is made on every first-page reply and starts with no data. It takes the
        // score from that reply, so a refresh also picks up a changed score.
        adapter = new WyqScoreProductListAdapter(context, null, mEntity.getList().getMyScore());
        adapter.setOnLoadMoreListener(this);
        // Products are laid out two per row.
        mBinding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
    }

    private void initData() {
        String url = "apps/member/scoreProductList?token=" + UserUtil.getToken(context) + "&page=" + page;
        httpGetRequset(this, url, null, mBinding.swipe, 0);
    }

    private void initClick() {
        mBinding.relHistory.setOnClickListener(view -> StartActivity(ActivityWyqScoreHistory.class));
        mBinding.scoreTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The web url comes from the most recent reply held in mEntity.
                bundle.putString("url", mEntity.getList().getWeburl());
                StartActivity(ActivityWeb.class, bundle);
            }
        });
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Shows the grid again after onRefresh hid it, even though no data arrived.
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // Every reply, load-more pages included, replaces mEntity, so the score text and web url
        // follow the last page fetched.
        mEntity = JSONObject.parseObject(s, WyqScoreProductListEntity.class);
        mBinding.tvScore.setText(mEntity.getList().getMyScore());
        if (flag) {
            initCarousel();
            initAdapter();
            // If the first page is empty, the new adapter is never attached, and the grid keeps
            // whatever adapter it already had.
            if (mEntity.getList().getProductList().size() > 0) {
                adapter.setNewData(mEntity.getList().getProductList());
                mBinding.recyclerview.setAdapter(adapter);
            }
        } else {
            if (mEntity.getList().getProductList().size() == 0) {
                // An empty later page ends loading, and page keeps its increased value until a
                // refresh resets it.
                adapter.loadComplete();
            } else {
                adapter.addData(mEntity.getList().getProductList());
            }
        }
        mBinding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // The grid is hidden while refreshing, and the reply or the failure shows it again.
        mBinding.recyclerview.setVisibility(View.INVISIBLE);
        page = 1;
        flag = true;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 1 becomes 2, the next URL ends with "&page=2", and its products are
        // appended because flag is false.
        page = page + 1;
        flag = false;
        initData();
    }

    private void initCarousel() {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        // Each carousel entry is copied into a map with five string keys, which is the form
        // CommonCarouse takes.
        for (int i = 0; i < mEntity.getList().getCarouselList().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getCarouselList().get(i).getData_id());
            map.put("href_type", mEntity.getList().getCarouselList().get(i).getHref_type());
            map.put("img", mEntity.getList().getCarouselList().get(i).getImg());
            map.put("href_model", mEntity.getList().getCarouselList().get(i).getHref_model());
            map.put("href", mEntity.getList().getCarouselList().get(i).getHref());
            list.add(map);
        }
        ClassUtils.CommonCarouse(context, mBinding.banner, list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's auto-play when the screen is destroyed.
        mBinding.banner.stopAutoPlay();
    }
}
