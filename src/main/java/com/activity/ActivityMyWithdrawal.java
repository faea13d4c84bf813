/*
 * Lets a user or merchant request a withdrawal to a chosen account. The "urlshop" extra picks the
 * endpoint family. "2" uses merchant URLs and sends the amount as "withdrawals"; any other value
 * uses member URLs and sends it as "commission". A GET tagged 0 loads the account info and stores
 * its id in mId, which later GETs and the submit POST send. Choosing another account through
 * ActivityMySelectAccount replaces mId and reloads. The POST reply, tagged 1, closes the screen
 * only when its code is "40000".
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.Withdrawals;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyWithdrawalBinding;

/**
 * @description: 我的提款
 */

public class ActivityMyWithdrawal extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMyWithdrawalBinding mBinding = null;
    /**
     * Empty on the first load, so the first GET ends with "&id=" and no value. After that it holds
     * the id from the server reply or from the selection screen.
     */
    private String mId = "";
    private String mType = "";
    private static final String MURL = "apps/member/withdrawals?token=";
    private static final String MURLSHOP = "apps/merchants/withdrawals?token=";
    private Withdrawals mWithdrawals = null;
    /**
     * Holds the "urlshop" extra; onCreate, the submit button and onRefresh each compare it to "2"
     * to choose between the merchant and member paths.
     */
    private String isFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMyWithdrawal.this, R.layout.activity_my_withdrawal);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_withdrawal));
        // This screen expects to be started with a bundle carrying "urlshop";
        // ActivityMyShopWithdrawal passes "2".
        isFlag = getIntent().getExtras().getString("urlshop");
        initView();

        if (isFlag.equals("2"))
            initDataShop();
        else
            initData();
        initClick();
    }

    private void initClick() {
        mBinding.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from CommonUtil.onClick ends the handler early, so that tap is
                // ignored; the submit button uses the same guard.
                if (CommonUtil.onClick())
                    return;
                // Request code 0 is the one onActivityResult checks before reading the selected
                // account.
                StartActivityForResult(ActivityMySelectAccount.class, 0);
            }
        });

        mBinding.btnTopUps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.onClick())
                    return;
                if (isFlag.equals("2"))
                    setPastCommissionShop();
                else
                    setPastCommission();
            }
        });
    }

    private void setPastCommissionShop() {
        // The amount is trimmed before the empty check and again when sent, so input made only of
        // spaces counts as empty.
        if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast(getString(R.string.tips_input_withdrawal_money));
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUtil.getToken(context));
            builder.add("id", mId);
            // Merchants send the amount under "withdrawals", while setPastCommission sends it
            // under "commission". Both send mId as "id", and both replies arrive as type 1.
            builder.add("withdrawals", mBinding.editMoney.getText().toString().trim());
            httpPostRequset(ActivityMyWithdrawal.this, "apps/merchants/withdrawals", builder, null, mBinding.swipe, 1);
        }
    }

    private void setPastCommission() {
        if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString().trim())) {
            Toast(getString(R.string.tips_input_withdrawal_money));
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token", UserUtil.getToken(context));
            builder.add("id", mId);
            builder.add("commission", mBinding.editMoney.getText().toString().trim());
            httpPostRequset(ActivityMyWithdrawal.this, "apps/member/withdrawals", builder, null, mBinding.swipe, 1);
        }
    }

    private void initView() {
        mWithdrawals = new Withdrawals();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int types, String s, Object mClass) {
        stopLoad();
        switch (types) {
            case 0:
                mWithdrawals = JSON.parseObject(s, Withdrawals.class);
                LSharePreference.getInstance(context).setString("mphone", mWithdrawals.getList().getMobile().toString());
                LoadImage(mBinding.ivImg, mWithdrawals.getList().getAccount_info().getImg());
                mBinding.tvAccount.setText(mWithdrawals.getList().getAccount_info().getAccount());
                // mId is overwritten from the reply, so the id sent on submit is the one the
                // server returned for the latest load.
                mId = mWithdrawals.getList().getAccount_info().getAccount_id();
                // With withdrawals_money 100, the label reads "(" followed by the hint text, then
                // " ¥100)".
                mBinding.tvWithdrawalsMoney.setText("(" + getString(R.string.tips_input_withdrawal_money_more) + " ¥" + mWithdrawals.getList().getAccount_info().getWithdrawals_money() + ")");
                mBinding.tvMsg.setText(mWithdrawals.getList().getMsg());
                break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code "40000" finishes the screen; any other code keeps it open with the
                    // entered amount, and the server's hint is shown in both cases.
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint").toString());
                        finish();
                    } else {
                        Toast(jsonObject.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Ends the loading indicator started in initData or initDataShop after a network error.
        stopLoad();
    }

    private void initData() {
        startLoad(1);
        Log(mId + "----0-0-0");
        httpGetRequset(ActivityMyWithdrawal.this, MURL + UserUtil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    private void initDataShop() {
        startLoad(1);
        httpGetRequset(ActivityMyWithdrawal.this, MURLSHOP + UserUtil.getToken(context) + "&id=" + mId, null, mBinding.swipe, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // A null Intent leaves mId and mType unchanged and skips the reload. Otherwise the
            // chosen id and type are read from the "selectaccount" bundle.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("selectaccount");
                String selectaccount_id = bundle.getString("selectaccount_id");
                String selectaccount_type = bundle.getString("selectaccount_type");
                mType = selectaccount_type;
                mId = selectaccount_id;
                Log(selectaccount_id + "---" + selectaccount_type);
                // Reloading with the new mId fetches the account info for the newly selected
                // account.
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Uses the same branch as onCreate, so pull-to-refresh stays on the endpoint family chosen
        // by "urlshop".
        if (isFlag.equals("2"))
            initDataShop();
        else
            initData();
    }
}
