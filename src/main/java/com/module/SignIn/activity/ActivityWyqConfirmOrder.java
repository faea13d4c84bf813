/*
 * Shows the order confirmation for a points-redemption item and submits the order. The item id and
 * quantity arrive as Intent extras, and a GET with request type 0 fetches the order summary. The
 * submit button sends a POST with type 1, and both replies come back through responseSucceed,
 * which switches on that type. The shared address_id starts empty. It is filled from the summary
 * reply or from the address picker's result, and it is sent with every later summary request and
 * with the submission.
 */
package com.module.SignIn.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.activity.ActivityAddress;
import com.activity.CustomerServiceWebActivity;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.module.SignIn.entity.WyqConfirmOrderEntity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityWyqConfirmOrderBinding;

@NBSInstrumented
public class ActivityWyqConfirmOrder extends BaseActivity implements IHttpRequest{

    private ActivityWyqConfirmOrderBinding mBinding = null;

    private String id;

    private String nums;

    /**
     * Empty means no address is chosen yet; submitData refuses to post while it stays empty, and
     * initData sends it as an empty query value.
     */
    private String address_id="";

    private WyqConfirmOrderEntity mEntity = new WyqConfirmOrderEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding  = DataBindingUtil.setContentView(context,R.layout.activity_wyq_confirm_order);
        initToolBar(mBinding.toolbar,getResources().getString(R.string.title_confirm_order),mBinding.ivImg);
        // initBundle must run before initData, because the summary URL is built from id and nums.
        initBundle();
        initData();
        initClick();
    }

    private void initBundle() {
        id=getIntent().getStringExtra("id");

        nums=getIntent().getStringExtra("nums");
    }

    private void initData() {
        startLoad(1);
        // On the first call address_id is still empty; the address carried in the reply then
        // becomes the current one.
        String url = "apps/member/scoreConfirm?id="+id+"&token="+ UserUtil.getToken(context)+"&num="+nums+"&address_id="+address_id;
        httpGetRequset(this,url,null,null,0);
    }

    private void initClick() {
        mBinding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The flag extra is passed to ActivityAddress under request code 0; the chosen
                // address comes back through onActivityResult.
                bundle.putString("flag","flag");
                StartActivityForResult(ActivityAddress.class,bundle,0);
            }
        });

        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url","");
                CommonUtil.StartActivity(context, CustomerServiceWebActivity.class,bundle);
            }
        });

        mBinding.btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Either response type must carry code "40000"; any other code only shows the server's
            // hint and leaves the screen as it was.
            if(jsonObject.optString("code").equals("40000")){
                if(type==0){
                    // Type 0 is the summary query, whose whole body is parsed into mEntity and
                    // rendered below. The submit button ends up enabled only when my score is
                    // strictly greater than the total, so 500 against 500 disables it and 501
                    // enables it.
                    mEntity = com.alibaba.fastjson.JSONObject.parseObject(result,WyqConfirmOrderEntity.class);

                    // Whatever address the summary carries overwrites the current address_id,
                    // including an empty one.
                    address_id = mEntity.getList().getAddress().getAddress_id();

                    // An empty id only changes the name/phone line to a prompt; the address line
                    // keeps its previous text.
                    if(mEntity.getList().getAddress().getAddress_id().equals("")) {
                        mBinding.tvNamePhone.setText("请选择收货地址");
                    }else{
                        mBinding.tvAddress.setText("收货地址： " + mEntity.getList().getAddress().getAddress());
                        mBinding.tvNamePhone.setText("收货人： " + mEntity.getList().getAddress().getName() + "   " + mEntity.getList().getAddress().getPhone());
                    }
                    mBinding.groupName.setText(mEntity.getList().getInfo().getCompany_name());
                    LoadImage(mBinding.groupImg,mEntity.getList().getInfo().getCompany_logo());
                    LoadImage(mBinding.imgChild,mEntity.getList().getInfo().getImg());
                    mBinding.childName.setText(mEntity.getList().getInfo().getTitle());
                    mBinding.childPrice.setText(mEntity.getList().getInfo().getScore()+"积分");
                    mBinding.childCount.setText("×"+mEntity.getList().getInfo().getNum());
                    mBinding.groupName.setText(mEntity.getList().getInfo().getCompany_name());
                    mBinding.tvHejiPrice.setText(mEntity.getList().getTotal_score()+"积分");
                    mBinding.tvTotal.setText(mEntity.getList().getTotal_score()+"积分");

                    //如果购物积分比商品积分大，才能够提交
                    if(Integer.parseInt(mEntity.getList().getMyScore())>Integer.parseInt(mEntity.getList().getTotal_score()))
                        mBinding.btnSubmitOrder.setEnabled(true);
                    else
                        mBinding.btnSubmitOrder.setEnabled(false);

                }else if(type==1){
                    // Type 1 is a successful submission: the hint is shown and the screen closes.
                    Toast(jsonObject.optString("hint").toString());
                    finish();
                }
            }else{
                Toast(jsonObject.optString("hint").toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a network error the loading indicator from startLoad is stopped and a hint is shown.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络异常，请稍后重试");
    }

    /**
     * 提交数据服务器
     */
    private void submitData(){

        // Without an address nothing is sent and no loader starts.
        if(address_id.equals("")){
            Toast("请选择地址");
        }else{
            startLoad(1);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("token",UserUtil.getToken(context));
            builder.add("id",id);
            builder.add("num",nums);
            builder.add("address_id",address_id);
            // The buyer message is the edit text's current content, which may be empty.
            builder.add("buyer_message",mBinding.editLiu.getText().toString());
            // Request type 1 routes the reply to the submission branch of responseSucceed.
            httpPostRequset(this,"apps/member/scoreSubmit",builder,null,null,1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent with resultCode 0 is taken. The new address_id then drives
        // a fresh summary request, whose reply overwrites address_id again.
        if(data!=null) {
            if (resultCode == 0) {//数据返回成功
                address_id = data.getStringExtra("address_id");
                Log("123--addressid---"+address_id);
                initData();
            }
        }
    }
}
