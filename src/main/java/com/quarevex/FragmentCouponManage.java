/*
 * One tab of the merchant coupon list, selected by the id argument and sent as the type query
 * value. onActivityCreated sets up the views and calls refresh. refresh shows the spinner and
 * requests the list, and a pull-to-refresh requests it again. responseSucceed rebuilds the adapter
 * every time, reading the manage-mode preference at that moment.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.CouponManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.CouponManageEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.FragmentFragmentShopCouponBinding;

/**
 * 优惠券管理的一页: 按 id (1 未开始, 2 进行中, 3 已过期) 列出商家的优惠券; 管理状态 (偏好
 * "coupon_manage_flag" 为 "true") 时每行显示复选框。
 */
public class FragmentCouponManage extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until onCreateView runs; refresh depends on this to know whether the views exist yet.
     */
    private FragmentFragmentShopCouponBinding binding;
    /**
     * Set from the "id" argument in onCreate and sent as the type parameter of every request.
     */
    private String id = "";
    private CouponManageAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_shop_coupon, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The expiry notice and the history link belong to the buyer's coupon page; tv_tishi tells
        // that the list is empty.
        binding.tvWillExpire.setVisibility(View.GONE);
        binding.tvCouponHistory.setVisibility(View.GONE);
        binding.tvTishi.setVisibility(View.GONE);
        // Preloads the empty-list text; the view stays hidden until a response comes back with no
        // coupons.
        binding.tvTishi.setText(getString(R.string.no_data));
        binding.swipe.setOnRefreshListener(this);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        binding.rvView.setLayoutManager(new LinearLayoutManager(context));
        refresh();
    }

    /**
     * Reloads the list and rebuilds the rows in the current view or manage mode.
     */
    public void refresh() {
        // A call made before onCreateView, for example from a parent switching modes early, does
        // nothing.
        if (binding == null) {
            return;
        }
        // The spinner is turned on here by hand; onRefresh skips this step because a pull already
        // shows it.
        CommonUtil.setRefreshing(binding.swipe, true);
        initData();
    }

    private void initData() {
        String url = "apps/merchants/couponList?token=" + UserUtil.getToken(context) + "&type=" + id;
        // The fragment itself receives the result; responseSucceed ignores the type argument since
        // this is the only request it makes.
        httpGetRequset(this, url, null, binding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                CouponManageEntity entity = JSON.parseObject(s, CouponManageEntity.class);
                // Read on every response, so a change to the manage flag shows after the next
                // refresh.
                String isEdit = LSharePreference.getInstance(context).getString("coupon_manage_flag", "false");
                // A fresh adapter replaces the old one, which drops any checkbox choices made
                // before the reload.
                adapter = new CouponManageAdapter(context, entity.getList().getCoupon_list(), isEdit, id);
                binding.rvView.setAdapter(adapter);
                // For example, zero coupons show the no-data text and three coupons hide it.
                binding.tvTishi.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
            } else {
                // Any code other than "40000" keeps the previous list and shows the server's hint.
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
