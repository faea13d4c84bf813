/*
 * Sends merchant order actions from the order list: refund agreement, refund amount, shipping,
 * remark, price and freight edit, closing and reminders. Each goes out as a form POST holding the
 * order id and the user's token. Each action saves its type, position and endpoint into fields
 * before posting, tagging the request with that type. Every reply goes through the same
 * responseSucceed, which shows the server's hint and calls refreshData on the OrderManageView only
 * for code 40000. Network failures produce no feedback.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.telbelix.view.OrderManageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单Model层
 */
@NBSInstrumented
public class OrderManageModel extends BaseActivity implements IHttpRequest {
    private Context context;
    /**
     * Copied from each action's TYPE argument and used as the request tag; the response handler
     * treats all types the same.
     */
    private int type;
    private int position;
    private OrderManageView mView;
    /**
     * Replaced by each action with its endpoint path just before the POST is sent.
     */
    private String url = "";

    public OrderManageModel(Context context, OrderManageView view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * 申请退款同意
     */
    public void agree(int TYPE, int position, String id) {
        // Fields are written before the form is built, so they always reflect the latest action,
        // not the one whose reply arrives.
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/refundAgree";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    /**
     * 编辑退款金额
     */
    public void agreeEdit(int TYPE, int position, String id, String money) {
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/refundComplete";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("money", money);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    /**
     * 去发货
     */
    public void delivery(int TYPE, int position, String id) {
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/delivery";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    /**
     * 编辑备注
     */
    public void edit(int TYPE, int position, String id, String remark) {
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/remark";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("remark", remark);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    /**
     * 编辑金额
     */
    public void changePrice(int TYPE, int position, String id, String pay_price, String freight_price)
//总金额和邮费金额

    {
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/editPrice";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        // The total and the postage are forwarded as strings with no local validation.
        builder.add("pay_price", pay_price);
        builder.add("freight_price", freight_price);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    /**
     * 关闭交易
     */
    public void close(int TYPE, int position, String id, String reason) {
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/close";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("reason", reason);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    /**
     * 催一催
     */
    public void tips(int TYPE, int position, String id) {
        this.type = TYPE;
        this.position = position;
        url = "apps/merchantsOrder/remind";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, type);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getString throws if code or hint is missing; the catch only logs the trace, leaving
            // the user without a toast and the list without a refresh.
            if (jsonObject.getString("code").equals("40000")) {
                CommonUtil.Toast(context, jsonObject.getString("hint"));
                // Only a 40000 reply reloads the list; other codes leave it untouched and just
                // toast the hint.
                mView.refreshData();
            } else {
                CommonUtil.Toast(context, jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
