/*
 * Loads one order's details by id and shows its address, consignee title, total price and the list
 * of order lines in a linear list. The id comes from the launching intent, the request carries the
 * user token, and pull-to-refresh repeats the same request. A response with code "40000" replaces
 * the list data and attaches the adapter; other codes show the returned hint as a toast.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.adapter.PaySuccessOrderDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.entity.PaySuccessOrderDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityPaySuccessOrderDetailsBinding;

/**
 * 订单详情
 *
 */
public class ActivityPaySuccessOrderDetails extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityPaySuccessOrderDetailsBinding mBinding = null;
    /**
     * initData appends the token and then &id=<order id>, so here the token comes before the id.
     */
    private static final String MURL = "apps/order/detailNew?token=";
    private PaySuccessOrderDetailsEntity mEntity = null;
    /**
     * Stays empty without extras, and becomes null if extras exist without an "id" entry.
     */
    private String mId = "";
    private PaySuccessOrderDetailsAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success_order_details);
        initToolBar(mBinding.toolbar, getString(R.string.title_order_details), mBinding.ivImg);
        initBunder();
        initView();
        initData();
    }

    private void initBunder() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
        }
    }

    private void initData() {
        // Unlike the pay-success screen, this one passes the swipe layout into the request helper,
        // and the response handler does not stop the spinner itself.
        httpGetRequset(this, MURL + UserUtil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    /**
     * 内容初始化
     */
    private void initView() {
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        mBinding.swipe.setOnRefreshListener(this);
        mEntity = new PaySuccessOrderDetailsEntity();
        //初始化
        mBinding.rvView1.setLayoutManager(new FullyLinearLayoutManager(context));
        // Starts without data and is attached to rvView1 only once a successful response arrives.
        mAdapter = new PaySuccessOrderDetailsAdapter(context, null);
        mBinding.rvView2.setLayoutManager(new FullyLinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                // Parsing replaces the placeholder entity built in initView; the JSONObject above
                // is used only to read code and hint.
                mEntity = JSON.parseObject(s, PaySuccessOrderDetailsEntity.class);
                //填充订单详情
                mBinding.tvAddress.setText(mEntity.getList().getAddress_info().getAddress_detail());
                mBinding.tvConsignee.setText(mEntity.getList().getAddress_info().getAddress_title());
                mBinding.tvPrice.setText(mEntity.getList().getTotal_price());
                //填充订单列表
                mAdapter.setNewData(mEntity.getList().getOrder_detail());
                // Setting the adapter on every success attaches it again after each refresh.
                mBinding.rvView1.setAdapter(mAdapter);
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
