/*
 * Lets a merchant ship an order: it loads the carriers for the order id, lets the user pick one in
 * a reusable dialog, then posts the tracking number with the chosen carrier id. Request type codes
 * 0 and 1 route the GET and POST replies through responseSucceed, where code 40000 means success.
 * The dialog's adapter and the chosen company id are shared between the picker's click handlers
 * and the ship button, so a carrier must be confirmed before submitting.
 */
package com.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.OrderManageSelectDeliveryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.entity.OrderDeliveryEntity;
import com.friendcicle.RefreshOrderEvent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderDeliveryBinding;
import org.obvaren.obvimex.databinding.DialogOrderManageClosereasonBinding;

/**
 * 订单管理-商家订单发货
 */

@NBSInstrumented
public class ActivityOrderDelivery extends BaseActivity implements IHttpRequest {

    private ActivityOrderDeliveryBinding binding = null;
    private OrderDeliveryEntity entity;
    private String id = "";
    private Dialog dialog_select_delivery;//选择快递公司弹窗
    private View dialog_select_delivery_view;
    private DialogOrderManageClosereasonBinding dialog_binding = null;
    private OrderManageSelectDeliveryAdapter adapter;
    /**
     * Carrier id chosen in the dialog; it stays empty until confirm picks one, and the ship button
     * refuses to submit while it is empty.
     */
    private String companyid = "";
    /**
     * True only when the intent has no "type" extra; after a successful delivery it decides
     * whether a refresh event is posted.
     */
    private boolean flag = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_order_delivery);
        initToolBar(binding.toolbar, getString(R.string.title_order_delivery), binding.img);
        id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("type")){
            flag=false;
        }else {
            flag=true;
        }
        initView();
        initClick();
        // The carrier list is requested last, so tapping the picker before the reply arrives only
        // shows the no-company toast because entity is still null.
        requestData();
    }

    private void initView() {
        // The close-reason dialog layout is reused for the carrier picker, with only its title
        // replaced below; the dialog is built once and shown again on each tap.
        dialog_select_delivery_view = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        dialog_binding = DataBindingUtil.bind(dialog_select_delivery_view);
        dialog_select_delivery = new AlertDialog.Builder(context).setView(dialog_select_delivery_view).create();
        dialog_select_delivery.setCanceledOnTouchOutside(false);

        dialog_binding.title.setText(getString(R.string.tips_order_select_company));
    }

    private void initClick() {
        binding.choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity != null && entity.getList().getExpress_list()!=null){
                    // Clearing every check flag before building a fresh adapter makes each opening
                    // of the dialog start with nothing selected, whatever was chosen last time.
                    for (int i = 0;i<entity.getList().getExpress_list().size();i++){
                        entity.getList().getExpress_list().get(i).setCheck(false);
                    }
                    adapter = new OrderManageSelectDeliveryAdapter(context,entity.getList().getExpress_list());
                    dialog_binding.recyclerviewClosereason.setLayoutManager(new FullyLinearLayoutManager(context));
                    dialog_binding.recyclerviewClosereason.setAdapter(adapter);
                    dialog_select_delivery.setCanceledOnTouchOutside(false);
                    dialog_select_delivery.show();
                }else {
                    Toast(getString(R.string.tips_order_select_no_company));
                }
            }
        });

        dialog_binding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_select_delivery.dismiss();
            }
        });

        dialog_binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is always assigned before this runs, since the dialog opens only
                // from the picker handler above; an empty hashmap means no row was picked.
                if (adapter.hashmap.size()==0){
                    Toast(getString(R.string.tips_order_select_company));
                }else {
                    // The value under key 0 becomes the carrier id; the loop then shows the
                    // checked row's title, so if several rows were checked the last one's title
                    // wins.
                    companyid = adapter.hashmap.get(0);
                    for (int i = 0;i<entity.getList().getExpress_list().size();i++){
                        if (entity.getList().getExpress_list().get(i).isCheck()) {
                            binding.choose.setText(entity.getList().getExpress_list().get(i).getTitle());
                        }
                    }
                    dialog_select_delivery.dismiss();
                }
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is checked before the carrier, so with both missing only the
                // order-number toast appears.
                if (binding.etOrdernumber.getText().toString().equals("")){
                    Toast(getString(R.string.tips_order_input_code));
                }else if (companyid.equals("")){
                    Toast(getString(R.string.tips_order_input_company));
                }else {
                    submit();
                }
            }
        });
    }

    private void requestData(){
        String url = "apps/merchantsOrder/expressList?token="+ UserUtil.getToken(context)+"&id="+id;
        httpGetRequset(this,url,null,null,0);
    }
    private void submit(){
        String url = "apps/merchantsOrder/delivery";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",id);
        builder.add("token",UserUtil.getToken(context));
        builder.add("express_no",binding.etOrdernumber.getText().toString());
        builder.add("express_id",companyid);
        // Type 1 marks the delivery reply, which closes this screen on success; type 0 above marks
        // the carrier list.
        httpPostRequset(this,url,builder,null,null,1);
    }

    @Override
    public void responseSucceed(int type, String json,Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Any other code shows the server's hint and leaves the screen open; a reply with no
            // "hint" key throws JSONException, which is only printed.
            if (jsonObject.optInt("code")==40000) {
                switch (type) {
                    case 0:
                        entity = JSON.parseObject(json, OrderDeliveryEntity.class);
                        break;
                    case 1:
                        Toast(jsonObject.getString("hint"));
                        // The refresh event goes out before finish, and only when the screen was
                        // opened without a "type" extra.
                        if (flag){
                            EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                        }
                        finish();
                        break;
                }
            } else {
                Toast(jsonObject.getString("hint"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
