/*
 * Renders the action labels at the bottom of an order's details screen as clickable texts and
 * turns a tap into the matching step: opening another screen, paying, asking for confirmation in a
 * dialog, or posting a form to the order API. Each label is recognised by comparing it with
 * localized string resources, and the order data it needs is read from static fields of
 * ActivityOrderDetails, so that screen must have filled them before a tap. Every post is sent with
 * request type 0, which brings its reply to responseSucceed, where the server's hint is shown and
 * the hosting activity is finished.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityApplySubmit;
import com.activity.ActivityComment;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderLookReason;
import com.activity.CustomerServiceWebActivity;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.PayUtils;
import com.common.UserUtil;
import com.custom.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

public class OrderDetails4Adapter extends BaseQuickAdapter<String> implements IHttpRequest {
    private Context mContext;
    private HttpRequestPresenter mHttpRequest = null;
    private Activity mActivity;
    private PayUtils mPayUtils;

    public OrderDetails4Adapter(Context context, List<String> data) {
        super(R.layout.recycleview_orderdetails4_item, data);
        this.mContext = context;
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here, and this Activity is the one finished after a successful
        // request.
        mActivity = (Activity) mContext;
        // Registers this adapter as the callback, so replies to its posts arrive in
        // responseSucceed or requestFailure.
        mHttpRequest = new HttpRequestPresenter(this);
        mPayUtils = new PayUtils(mContext,"");
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        final TextView tv = baseViewHolder.getView(R.id.tv_other_left);
        tv.setText(s);
        // These six labels are drawn in the app_btn colour; no branch sets a colour for any other
        // label.
        if(s.equals(mContext.getString(R.string.tips_pay_money)) || s.equals(mContext.getString(R.string.tips_delivery))
                || s.equals(mContext.getString(R.string.tips_confirm_get_money)) || s.equals(mContext.getString(R.string.tips_comment))
                || s.equals(mContext.getString(R.string.tips_pay)) || s.equals(mContext.getString(R.string.tips_confirm_receipt))){
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        }
        // A new listener is set on every bind and captures this row's label, so the branch chosen
        // below matches the text currently shown.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the branches that start another screen fill this bundle; the network,
                // payment and dialog branches leave it unused.
                Bundle bundle = new Bundle();
                if(s.equals(mContext.getString(R.string.tips_look_reason))){
                    bundle.putString("reason", ActivityOrderDetails.mReason);
                    CommonUtil.StartActivity(mContext, ActivityOrderLookReason.class,bundle);
                }else if(s.equals(mContext.getString(R.string.Contact_the_merchant))){
                    bundle.putString("url", ActivityOrderDetails.mUserServiceUrl);
                    CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                }else if(s.equals(mContext.getString(R.string.tips_delete_order))){
                    // Deletion needs confirmation: the negative button, labelled confirm, posts
                    // the delete, while the positive button, labelled cancel, only dismisses the
                    // dialog.
                    final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage(mContext.getString(R.string.tips_confirm_delete_order))
                            .setNegativeButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FormBody.Builder build = new FormBody.Builder();
                                    build.add("token", UserUtil.getToken(mContext));
                                    build.add("id",ActivityOrderDetails.mId);
                                    // Request type 0 routes the reply to responseSucceed, which
                                    // toasts the server's hint and closes the details screen.
                                    mHttpRequest.httpPostRequset("apps/order/del",build,null, null,0);
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    builder.create().show();
                }else if(s.equals(mContext.getString(R.string.tips_pay))){
                    // Payment is handed to PayUtils with the payment_id and order id read from the
                    // details screen's static fields.
                    mPayUtils.initD(4,ActivityOrderDetails.payment_id,ActivityOrderDetails.mId);
                }else if(s.equals(mContext.getString(R.string.tips_refund))){
                    bundle.putString("id",ActivityOrderDetails.mId);
                    bundle.putString("type","type");
                    CommonUtil.StartActivity(mContext, ActivityApplySubmit.class,bundle);
                }else if(s.equals(mContext.getString(R.string.tips_delivery))){
                    FormBody.Builder build = new FormBody.Builder();
                    build.add("token", UserUtil.getToken(mContext));
                    build.add("id",ActivityOrderDetails.mId);
                    build.add("company_id",ActivityOrderDetails.mCompanyId);
                    // Like the remittance reminder further down, this reminder sends company_id
                    // besides the token and order id.
                    mHttpRequest.httpPostRequset("apps/order/remind",build,null, null,0);
                }else if(s.equals(mContext.getString(R.string.tips_logistics))){
                    bundle.putString("id",ActivityOrderDetails.mId);
                    CommonUtil.StartActivity(mContext, ActivityLogistics.class,bundle);
                }else if(s.equals(mContext.getString(R.string.tips_confirm_receipt))){
                    FormBody.Builder build = new FormBody.Builder();
                    build.add("token", UserUtil.getToken(mContext));
                    build.add("id",ActivityOrderDetails.mId);
                    mHttpRequest.httpPostRequset("apps/order/receive",build,null, null,0);
                }else if(s.equals(mContext.getString(R.string.tips_comment))){
                    ArrayList<String> list = new ArrayList<String>();
                    // Collects every product's goodid from the loaded order in list order, so the
                    // comment screen gets one id per product; an empty product list yields an
                    // empty list, and a null mEntity or nested object throws NullPointerException
                    // here.
                    for(int i=0; i<ActivityOrderDetails.mEntity.getList().getOrder_detail().getProduct_list().size(); i++){
                        list.add(ActivityOrderDetails.mEntity.getList().getOrder_detail().getProduct_list().get(i).getGoodid());
                    }
                    bundle.putString("id",ActivityOrderDetails.mId);
                    bundle.putString("type","type");
                    bundle.putString("companyid",ActivityOrderDetails.mCompanyId);
                    bundle.putStringArrayList("productid",list);
                    CommonUtil.StartActivity(mContext, ActivityComment.class, bundle);
                }else if(s.equals(mContext.getString(R.string.tips_refund_cancle))){
                    FormBody.Builder build = new FormBody.Builder();
                    build.add("token", UserUtil.getToken(mContext));
                    build.add("id",ActivityOrderDetails.mId);
                    mHttpRequest.httpPostRequset("apps/order/refundCancle",build,null, null,0);
                }else if(s.equals(mContext.getString(R.string.tips_confirm_get_money))){
                    // Same confirm/cancel dialog pattern as deletion, with the confirm button
                    // posting to apps/order/refundConfirm.
                    final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    // Shows the action's own label as the message for the
                    // confirm-receipt-of-money request.
                    builder.setMessage(mContext.getString(R.string.tips_confirm_get_money))
                            .setNegativeButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FormBody.Builder build = new FormBody.Builder();
                                    build.add("token", UserUtil.getToken(mContext));
                                    build.add("id",ActivityOrderDetails.mId);
                                    mHttpRequest.httpPostRequset("apps/order/refundConfirm",build,null, null,0);
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    builder.create().show();
                }else if(s.equals(mContext.getString(R.string.tips_pay_money))){
                    // Posts a remittance reminder carrying company id, order id and token, again
                    // as request type 0.
                    FormBody.Builder build = new FormBody.Builder();
                    build.add("company_id", ActivityOrderDetails.mCompanyId);
                    build.add("id",ActivityOrderDetails.mId);
                    build.add("token", UserUtil.getToken(mContext));
                    mHttpRequest.httpPostRequset("apps/order/remindRemittance",build,null, null,0);
                }
            }
        });
    }
    /**
     * Handles replies only for request type 0, which every post here uses. The reply is parsed as
     * JSON and its hint field shown; optString gives an empty string when hint is missing. The
     * hosting activity is finished after the toast, so a successful delete, remind, receive,
     * cancel or confirm closes the details screen; if parsing throws, the stack trace is printed
     * and the screen stays open.
     */
    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        if(type == 0){
            try {
                JSONObject jsonObject = new JSONObject(result);
                CommonUtil.Toast(mContext,jsonObject.optString("hint").toString());
                mActivity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures are ignored: no toast is shown and the screen stays open.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }


}
