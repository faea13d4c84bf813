/*
 * Shows the user's wallet and lets them top up. onCreate requests the wallet (request code 1), and
 * its response sets the balance text and the promotion image, or hides the image. Tapping the
 * top-up button swaps in the top-up panel and requests the payment-method list (request code 0).
 * The submit button hands that list and the typed amount to PayUtils. The two responses are told
 * apart only by request code in responseSucceed, and they fill mPayWayEntity and myWallet, which
 * the click handlers later read.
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
import com.common.MyWalletTopUpDialog;
import com.common.PayUtils;
import com.common.UserUtil;
import com.entity.MyWallet;
import com.entity.PayWayEntity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMywalletBinding;

/**
 * 我的|钱包
 */

public class ActivityMywallet extends BaseActivity implements View.OnClickListener,IHttpRequest{

    private ActivityMywalletBinding mBinding = null;//布局
    private String money ="";
    private PayUtils mPayUtils = null;//支付工具类
    /**
     * Replaced wholesale by the request-code-0 response; until that arrives it is the
     * default-constructed entity that the submit button would serialize.
     */
    private PayWayEntity mPayWayEntity = new PayWayEntity();
    /**
     * Replaced by the request-code-1 response; the image click reads its activity info, so it
     * reflects the last wallet response received.
     */
    private MyWallet myWallet=new MyWallet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mywallet);
        initToolBar(mBinding.toolbar, getString(R.string.title_mywallet));
        //设置为微信支付
        LSharePreference.getInstance(context).setString("wxpay", "1");
        // The loading indicator started here is stopped in both responseSucceed and
        // requestFailure, so every outcome of the request below clears it.
        startLoad(1);
        // Runs before the wallet request so that mPayUtils and all click listeners exist before
        // any response or tap.
        initView();
        httpGetRequset(this,"apps/member/wallet?token="+ UserUtil.getToken(context),
                null,null,1);
    }

    /**
     * 支付数据
     */
    private void initData() {
        startLoad(1);
        // Request code 0 routes the reply to the payment-list branch of responseSucceed, apart
        // from the wallet reply (code 1).
        httpGetRequset(this,"apps/member/recharge?token="+ UserUtil.getToken(context),
                null,null,0);
    }
    private void initView() {
        mPayUtils = new PayUtils(context,"Mywallet");
        mBinding.btnBill.setOnClickListener(this);//账单明细
        mBinding.btnTopUp.setOnClickListener(this);//充值按钮
        mBinding.btnWithdraw.setOnClickListener(this);//提现
        mBinding.btnTopUps.setOnClickListener(this);//充值提交
        mBinding.llTopUp.setOnClickListener(this);
        mBinding.ivImage.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bill://账单明细
                break;
            case R.id.btn_top_up://充值
                // Hides the wallet panel, shows the top-up panel and retitles the toolbar before
                // the payment methods are fetched.
                mBinding.llMy.setVisibility(View.GONE);
                mBinding.llTopUp.setVisibility(View.VISIBLE);
                initToolBar(mBinding.toolbar, getString(R.string.tips_recharge));
                //获取充值列表
                initData();
                break;
            case R.id.btn_top_ups:
                // An empty amount stops here with a toast, so PayUtils never receives a blank
                // amount.
                if (CommonUtil.isEmpty(mBinding.editMoney.getText().toString())) {
                    Toast(getString(R.string.tips_input_money));
                    return;
                }
                // The payment list is re-serialized with Gson and passed along with the amount
                // exactly as typed, unparsed.
                mPayUtils.initTopUpCommon(new Gson().toJson(mPayWayEntity.getList().getPayment_list()),mBinding.editMoney.getText().toString());
                break;
            case R.id.btn_withdraw://提现
                break;
            case R.id.iv_image:
                MyWalletTopUpDialog myWalletTopUpDialog= new MyWalletTopUpDialog();
                myWalletTopUpDialog.initShow(context,myWallet.getList().getActivity_info().getCopyright(),myWallet.getList().getActivity_info().getEnd_time(),myWallet.getList().getActivity_info().getRule());
                break;
        }
    }

    @Override
    public void responseSucceed(int requestCode, String formatStr, Object mClass) {
        stopLoad();
        switch (requestCode) {
            case 0://获取充值方式列表
                mPayWayEntity = JSON.parseObject(formatStr, PayWayEntity.class);
                break;
            case 1:
                myWallet=JSON.parseObject(formatStr, MyWallet.class);
                // Balance is shown prefixed with the yen sign, e.g. a balance of 12.5 displays as
                // "¥ 12.5".
                mBinding.tvMoney.setText("¥ "+myWallet.getList().getBalance().toString());
                // An empty image URL hides the image view; any other value is loaded into it.
                if (!myWallet.getList().getActivity_info().getImg().equals("")){
                    LoadImage(mBinding.ivImage, myWallet.getList().getActivity_info().getImg());
                }else{
                    mBinding.ivImage.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only clears the loading indicator; the screen keeps whatever it last
        // showed.
        stopLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
