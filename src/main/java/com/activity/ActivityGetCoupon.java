package com.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.UserUtil;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 领取优惠券: 店铺发放的优惠券 (apps/coupon/index, 调用方传 "companyid", "" 为全部店铺), 点"领取"
 * (apps/coupon/receive) 后进入我的优惠券, 确认订单时可用。
 */
public class ActivityGetCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private static final int TYPE_LIST = 0;
    private static final int TYPE_RECEIVE = 1;

    private SwipeRefreshLayout mSwipe;
    private TextView mTvEmpty;
    private BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> mAdapter;
    private String mCompanyId = "";
    /** 本次领取成功的优惠券 */
    private Set<String> mReceived = new HashSet<>();
    private String mReceiving = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon);
        initToolBar(findViewById(R.id.toolbar), getString(R.string.order_title_get_coupon));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("companyid") != null) {
            mCompanyId = bundle.getString("companyid");
        }
        initView();
        initData();
    }

    private void initView() {
        mSwipe = findViewById(R.id.swipe);
        mTvEmpty = findViewById(R.id.tv_empty);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        RecyclerView rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean>(R.layout.recycleview_get_coupon_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, final MyCouponEntity.ListBean.CouponListBean item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_condition, item.getCondition())
                        .setText(R.id.tv_effect_time, item.getEffect_time());
                TextViewPrice tvMoney = helper.getView(R.id.tv_money);
                tvMoney.setmPrice(item.getMoney(), 25, 13, true, true);
                Button btnGet = helper.getView(R.id.btn_get);
                boolean received = mReceived.contains(item.getCoupon_id());
                btnGet.setText(getString(received ? R.string.order_coupon_received : R.string.order_coupon_get));
                btnGet.setEnabled(!received);
                btnGet.setOnClickListener(v -> receive(item.getCoupon_id()));
            }
        };
        rvView.setAdapter(mAdapter);
    }

    private void initData() {
        httpGetRequset(this, "apps/coupon/index?token=" + UserUtil.getToken(context) + "&company_id=" + mCompanyId, null, mSwipe, TYPE_LIST);
    }

    private void receive(String couponId) {
        if (!UserUtil.isLogin(context)) {
            return;
        }
        startLoad(1);
        mReceiving = couponId;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("coupon_id", couponId);
        httpPostRequset(this, "apps/coupon/receive", builder, null, null, TYPE_RECEIVE);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            boolean ok = jsonObject.optString("code").equals("40000");
            if (type == TYPE_LIST) {
                if (ok) {
                    MyCouponEntity entity = JSON.parseObject(s, MyCouponEntity.class);
                    List<MyCouponEntity.ListBean.CouponListBean> data = entity.getList() == null || entity.getList().getCoupon_list() == null
                            ? new ArrayList<MyCouponEntity.ListBean.CouponListBean>() : entity.getList().getCoupon_list();
                    mAdapter.setNewData(data);
                    mTvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast(jsonObject.optString("hint"));
                }
            } else if (type == TYPE_RECEIVE) {
                Toast(jsonObject.optString("hint"));
                if (ok) {
                    mReceived.add(mReceiving);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(getString(R.string.order_network_error));
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
