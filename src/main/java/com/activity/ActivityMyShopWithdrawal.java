/*
 * Shows a merchant's withdrawable balance and links to the withdrawal-records and withdrawal
 * screens. onCreate configures the pull-to-refresh view, loads the balance once by calling
 * onRefresh directly, then wires the two buttons. Each refresh sends a GET tagged 0, and the type
 * 0 branch of responseSucceed writes the "withdrawals" value into tvRest. Both buttons pass
 * "urlshop" = "2" so the next screen uses its merchant endpoints.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyShopWithdrawalBinding;

/**
 * @description: 我的商家提款
 */

public class ActivityMyShopWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMyShopWithdrawalBinding mBinding = null;
    /**
     * The token is concatenated directly after the trailing "=", with no further parameters.
     */
    private static final String MURL = "apps/merchants/assets?token=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMyShopWithdrawal.this, R.layout.activity_my_shop_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_shop_withdrawal));
        initView();
        // Calling onRefresh here loads the balance at startup through the same path a
        // pull-to-refresh uses.
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.tvTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // ActivityMyWithdrawalsLosgs selects its merchants URL for any value other than
                // "1", and ActivityMyWithdrawal does so for "2", so "2" picks the merchant
                // endpoints in both.
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawalsLosgs.class, bundle);
            }
        });

        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlshop", "2");
                StartActivity(ActivityMyWithdrawal.class, bundle);
            }
        });
    }

    private void initView() {
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        httpGetRequset(ActivityMyShopWithdrawal.this,MURL+ UserUtil.getToken(context),null,mBinding.swipe,0);

    }

    @Override
    public void responseSucceed(int types, String s, Object mClass) {
        // Only type 0 is handled, matching the single request initData sends.
        switch (types) {
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.optJSONObject("list");
                    // For a reply like {"list":{"withdrawals":"12.50"}} the label reads "¥ 12.50";
                    // a missing "withdrawals" key gives an empty string from optString, leaving
                    // only "¥ ".
                    String commission = result.optString("withdrawals");
                    mBinding.tvRest.setText("¥ "+commission);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
