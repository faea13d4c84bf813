/*
 * Lets the user enter an amount and start a top-up payment. onCreate stores "1" under the "wxpay"
 * preference, shows a loading indicator and requests the available payment ways with type 0. The
 * reply replaces mPayWayEntity. Pressing the button hands that entity's payment list and the typed
 * amount to PayUtils.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUtil;
import com.entity.PayWayEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyTopUpBinding;

public class ActivityMyTopUp extends BaseActivity implements IHttpRequest,View.OnClickListener{

    private ActivityMyTopUpBinding mBinding = null;
    private PayUtils mPayUtils = null;

    /**
     * Starts as an empty instance and is overwritten when the type 0 reply arrives.
     */
    private PayWayEntity mPayWayEntity = new PayWayEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivityMyTopUp.this, R.layout.activity_my_top_up);
        initToolBar(mBinding.toolbar, getString(R.string.title_my_top_up));
        LSharePreference.getInstance(context).setString("wxpay","1");
        startLoad(1);
        initView();
        initData();

    }

    private void initData(){
        httpGetRequset(ActivityMyTopUp.this, "apps/member/recharge?token=" + UserUtil.getToken(context), null, null, 0);
    }

    private void initView(){
        mPayUtils = new PayUtils(context,"");
        mBinding.btnTopUps.setOnClickListener(this);
    }

    @Override
    public void responseSucceed(int types, String s, Object mClass) {
        // stopLoad runs for every reply and ends the loading indicator that onCreate started with
        // startLoad(1).
        stopLoad();
        switch (types){
            case 0:
                mPayWayEntity = JSON.parseObject(s,PayWayEntity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_top_ups:
                // Only emptiness is checked; the amount is passed to PayUtils as the raw,
                // untrimmed string.
                if(CommonUtil.isEmpty(mBinding.editMoney.getText().toString())){
                    Toast(getString(R.string.tips_input_money));
                }else {
                        mPayUtils.initTopUp(mPayWayEntity.getList().getPayment_list(),mBinding.editMoney.getText().toString());
                }
                break;
        }
    }
}
