/*
 * Lists the member's coupons in one RecyclerView and switches between the usable and history tabs.
 * The selected tab sets mType, which is both the type query parameter and the request type handed
 * back to responseSucceed. A reply is drawn only if its type still matches mType. Each accepted
 * reply replaces the adapter with one built from the matching entity class.
 */
package com.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.HistoryCouponAdapter;
import com.adapter.MyCouponShopAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.entity.HistoryCouponEntity;
import com.entity.MyCouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;

/**
 * 我的优惠券 (我的页面的 coupon): "可使用"页 (MyCouponShopAdapter, 去店铺使用) 和"历史"页
 * (HistoryCouponAdapter), 都来自 apps/member/coupon, type 1 可使用, 2 历史。
 */
public class ActivityMyCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are the values sent as the type parameter. Tab position 0 maps to 1 and any other
     * position maps to 2.
     */
    private static final int TYPE_USABLE = 1;
    private static final int TYPE_HISTORY = 2;
    private SwipeRefreshLayout mSwipe;
    private RecyclerView mRvView;
    private int mType = TYPE_USABLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.me_my_coupon));
        mSwipe = findViewById(R.id.swipe);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mSwipe.setOnRefreshListener(this);
        mRvView = findViewById(R.id.rv_view);
        mRvView.setLayoutManager(new LinearLayoutManager(context));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.me_coupon_usable));
        tabs.addTab(tabs.newTab().setText(R.string.me_coupon_history));
        // A change of tab reloads the list; reselecting the current tab does nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mType = tab.getPosition() == 0 ? TYPE_USABLE : TYPE_HISTORY;
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab was selected when it was added, before this listener existed, so the first
        // load is started here by hand.
        startLoad(1);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // mType is also the request type, and responseSucceed compares it against the current tab.
        httpGetRequset(this, "apps/member/coupon?token=" + UserUtil.getToken(context) + "&type=" + mType, null, mSwipe, mType);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The loading indicator stops for every reply, even one that is then dropped.
        stopLoad();
        // A reply for the other tab (the user switched while loading) is dropped.
        if (type != mType) {
            return;
        }
        if (type == TYPE_USABLE) {
            MyCouponEntity entity = JSON.parseObject(s, MyCouponEntity.class);
            // A reply that parses to null or has no list leaves the current adapter in place.
            if (entity == null || entity.getList() == null) {
                return;
            }
            mRvView.setAdapter(new MyCouponShopAdapter(context, entity.getList().getCoupon_list()));
        } else {
            HistoryCouponEntity entity = JSON.parseObject(s, HistoryCouponEntity.class);
            if (entity == null || entity.getList() == null) {
                return;
            }
            mRvView.setAdapter(new HistoryCouponAdapter(context, entity.getList().getCoupon_list()));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only stops the loading indicator; the list keeps its previous contents.
        stopLoad();
    }
}
