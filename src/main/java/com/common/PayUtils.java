/*
 * Shows a payment-method dialog and turns the chosen way into a form POST to one of four
 * endpoints: order submit, pay-now for an existing order, or one of two amount-based calls. Each
 * public entry point first calls setShowDialog, then fills the list with an adapter and wires the
 * confirm button. On click, the way selected in that adapter's static mPayId is sent as payment_id
 * and passed as the request code, then mPayId is reset to empty. responseSucceed uses that code to
 * route the reply to initWeiXin, initZhiFuBao or initYue, and the progress dialog in mProg stays
 * up from the click until a callback dismisses it.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.activity.ActivityConfirmOrder;
import com.adapter.PayCommonAdapter;
import com.adapter.PayUtilsAdapter;
import com.adapter.PayWayAdapter;
import com.alibaba.fastjson.JSON;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.entity.ConfirmOrderEntity;
import com.entity.PayCommonEntity;
import com.entity.PayWayEntity;
import com.entity.WeiXinEntity;
import com.entity.ZhifubaoEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 支付
 */
public class PayUtils implements IHttpRequest {

    private String mPayWay = "";
    private Activity mAdtivity;
    private Context mContext;
    private ViewGroup dialogView = null;
    private Dialog mDialog;
    private PayUtilsAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView mTvPay = null;
    private PayFor mPayFor = null;
    private HttpRequestPresenter mHttpRequest = null;
    /**
     * Relative path for the order-submit call used by both order flows (ind and initConfirmOrder);
     * the base URL is added by HttpRequestPresenter.
     */
    private static final String MURL = "apps/order/submit";
    private String addressid = "";
    private String subid = "";
    private String kdid = "";
    private String buyermessade = "";
    /**
     * These order fields are filled from LSharePreference when the order dialog is opened, not
     * when the button is clicked, so preference changes made while the dialog is up are not sent.
     */
    private String mOrderType;
    private String mGroup_no;
    private String mScore;
    private String mPoint;
    /**
     * Shared by every flow; every response and failure callback dismisses it, so a request must
     * only be sent after it has been assigned.
     */
    private ProgressDialog mProg;
    private ZhifubaoEntity mZhifubaoEntity = new ZhifubaoEntity();
    private WeiXinEntity mWeiXinEntity = new WeiXinEntity();
    private PayWayAdapter mPayWayAdapter;
    private PayCommonAdapter mPayCommonAdapter = null;
    /**
     * Set by initD and read only in the what == 4 branch of responseSucceed, so it must hold the
     * way of the most recent initD call.
     */
    private String payment_id = "";
    private String mBuy = "";
    private String mFlag = "";
    /**
     * initTopUpCommon and initTopUp post to this path, while initvip posts to mTopUpUrl2; the body
     * fields (money, token, payment_id) are the same for both.
     */
    private final static String mTopUpUrl = "apps/member/recharge";
    private final static String mTopUpUrl2 = "apps/company/release_fee";

    public PayUtils(Context context, String flag) {
        this.mContext = context;
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here, before PayFor or the dialog are created.
        mAdtivity = (Activity) context;
        this.mFlag = flag;
        mPayFor = new PayFor(mContext, flag);
        mDialog = new Dialog(mContext);
        // Passing this registers the class as the callback, so results arrive in responseSucceed
        // and requestFailure below.
        mHttpRequest = new HttpRequestPresenter(this);
    }

    /**
     * 支付方式弹出框 类型
     */
    private void setShowDialog() {
        // Inflated without a parent, so its layout params come from setContentView below;
        // recyclerView and mTvPay are looked up in this view, which is why every entry point must
        // call this before setting an adapter or a click listener.
        dialogView = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.dialog_pay, null);
        // Replaces the plain Dialog made in the constructor, so each entry point works on a fresh
        // styled dialog and the old one is dropped.
        mDialog = new Dialog(mAdtivity, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(dialogView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        recyclerView = (RecyclerView) dialogView
                .findViewById(R.id.rv_view);
        mTvPay = dialogView.findViewById(R.id.tv_confirm);
        recyclerView
                .setLayoutManager(new LinearLayoutManager(mContext));

        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is set to the full display height before the attributes are pushed with
        // onWindowAttributesChanged; width and height are also forced to match the screen width
        // and wrap the content.
        wl.y = mAdtivity.getWindowManager().getDefaultDisplay()
                .getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(wl);
        // Tapping outside closes the dialog without sending anything; mPayId then keeps whatever
        // was selected until the next confirm click resets it.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 显示对话框
     */
    public void ind(List<ConfirmOrderEntity.ListBean.PaymentListBean> list) {
        // Order matters: the dialog must exist before the adapter is attached, and initClick reads
        // the confirm button that this call looks up.
        setShowDialog();

        // PayUtilsAdapter is paired with initClick, which reads PayUtilsAdapter.mPayId; using
        // another adapter here would leave that field unset.
        mAdapter = new PayUtilsAdapter(mContext, list);
        recyclerView.setAdapter(mAdapter);
        initClick();
    }

    //确认订单用的
    public void initConfirmOrder(String list) {
        // Parses the payment-way list from a JSON array string with fastjson; the rest is the same
        // as ind, but with PayCommonAdapter and its own mPayId.
        List<PayCommonEntity> mList = JSON.parseArray(list, PayCommonEntity.class);
        setShowDialog();

        mPayCommonAdapter = new PayCommonAdapter(mContext, mList);
        recyclerView.setAdapter(mPayCommonAdapter);
        initClickConfirmOrder();
    }

    /**
     * Builds the same submit body as initClick, but reads the selection from
     * PayCommonAdapter.mPayId and shows a cancelable progress dialog.
     */
    private void initClickConfirmOrder() {
        String couponid = "";
        // Joins the coupon id of every order in ActivityConfirmOrder.mEntity into one
        // comma-separated string, including empty ids; for orders with coupon ids 7 and empty this
        // yields "7,," before trimming.
        for (int i = 0; i < ActivityConfirmOrder.mEntity.getList()
                .getOrder_list().size(); i++) {
            couponid += ActivityConfirmOrder.mEntity
                    .getList().getOrder_list().get(i).getCouponId()
                    + ",";
        }

        // Drops the trailing comma, so "7,," becomes "7,"; at least one order is required, because
        // an empty list gives an empty string and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        final String finalCouponid = couponid.substring(0,
                couponid.length() - 1);

        addressid = LSharePreference.getInstance(mContext).getString(
                "addressid");
        subid = LSharePreference.getInstance(mContext).getString("subid");
        kdid = LSharePreference.getInstance(mContext).getString("kdid");
        buyermessade = LSharePreference.getInstance(mContext).getString(
                "buyermessade");
        mOrderType = LSharePreference.getInstance(mContext).getString(
                "order_type");
        mGroup_no = LSharePreference.getInstance(mContext).getString(
                "group_no");

        mScore = LSharePreference.getInstance(mContext).getString("score");
        mBuy = LSharePreference.getInstance(mContext).getString("buy");
        mPoint = LSharePreference.getInstance(mContext).getString("point");

        Log.e("xx", this.addressid);
        Log.e("xx", this.subid);
        Log.e("xx", this.kdid);
        Log.e("xx", buyermessade + "---00-11");
        Log.e("xx", mBuy);

        // The listener captures finalCouponid and the fields read above, so a second click sends
        // the same order data with a newly selected payment way.
        mTvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                // Non-indeterminate and cancelable, so the user can close the progress dialog with
                // back while the request is still running.
                mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false, true);
                FormBody.Builder mBuilder = new FormBody.Builder();
                mBuilder.add("address_id", addressid);
                mBuilder.add("subid", subid);
                mBuilder.add("freight_id", kdid);
                mBuilder.add("buyer_message", buyermessade);
                mBuilder.add("token",
                        UserUtil.getToken(mContext));
                mBuilder.add("coupon_id", finalCouponid);

                // point is always sent, while score, type, group_no and buy below are only added
                // when non-empty, so an empty value leaves the field out of the body entirely.
                mBuilder.add("point", mPoint);

                if (!mScore.equals("")) {
                    mBuilder.add("score", mScore);
                }
                if (!mOrderType.equals("")) {
                    mBuilder.add("type", mOrderType);
                }
                if (!mGroup_no.equals("")) {
                    mBuilder.add("group_no", mGroup_no);
                }
                if (!mBuy.equals("")) {
                    mBuilder.add("buy", mBuy);
                }

                // The way selected in the adapter is sent both as payment_id and as the request
                // code, so 3 and 5 come back to initYue, 1 to initWeiXin and 2 to initZhiFuBao.
                if (PayCommonAdapter.mPayId.equals("3")) {
                    mBuilder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            3);
                    Log.e("qq", addressid + "--" + subid + "--" + kdid
                            + "--" + buyermessade + "--"
                            + finalCouponid + "--3");
                    // The choice dialog is closed only after a request is sent; on an unknown way
                    // it stays open so the user can pick again.
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("1")) {
                    mBuilder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            1);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("2")) {
                    mBuilder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            2);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("5")) {
                    mBuilder.add("payment_id", "5");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            5);
                    mDialog.dismiss();
                } else {
                    // No request was sent, so the progress dialog shown at the start of the click
                    // must be closed here or it would remain on screen.
                    mProg.dismiss();
                    CommonUtil.Toast(mContext, mContext
                            .getString(R.string.tips_pay_way));
                }

                // Clearing the static selection after every click, sent or not, forces a fresh
                // choice; since the field is static, it also clears any selection left by another
                // instance.
                PayCommonAdapter.mPayId = "";

            }
        });

    }

    /**
     * 显示充值dialog
     * list 充值方式的list
     * money 充值的总金额
     */
    public void initTopUpCommon(String list, String money) {
        // Same set-up as initConfirmOrder, but the click handler posts the money amount to
        // mTopUpUrl instead of order fields.
        List<PayCommonEntity> mList = JSON.parseArray(list, PayCommonEntity.class);
        setShowDialog();

        mPayCommonAdapter = new PayCommonAdapter(mContext, mList);
        recyclerView.setAdapter(mPayCommonAdapter);
        // mList is passed on so the click handler knows whether any payment ways were shown.
        initClickTopUpCommon(money, mList);
    }

    /**
     * Accepts ways 1, 2 and 3 only; there is no branch for 5 here, so that id falls through to the
     * choose-a-way toast.
     */
    private void initClickTopUpCommon(final String money, final List<PayCommonEntity> data) {


        mTvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                // The progress dialog is shown only when the list has entries; the else branch
                // checks the same condition before dismissing, so it never touches an mProg that
                // was not shown in this click.
                if (data.size() > 0) {
                    mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false, true);
                }
                FormBody.Builder mBuilder = new FormBody.Builder();
                mBuilder.add("money", money);

                mBuilder.add("token",
                        UserUtil.getToken(mContext));
                // Body is money, token and payment_id; with way "2" the request code 2 sends the
                // reply to initZhiFuBao.
                if (PayCommonAdapter.mPayId.equals("3")) {
                    mBuilder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(mTopUpUrl, mBuilder, null, null,
                            3);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("1")) {
                    mBuilder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(mTopUpUrl, mBuilder, null, null,
                            1);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("2")) {
                    mBuilder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(mTopUpUrl, mBuilder, null, null,
                            2);
                    mDialog.dismiss();
                } else {
                    if (data.size() > 0) {
                        mProg.dismiss();
                    }

                    CommonUtil.Toast(mContext, mContext
                            .getString(R.string.tips_pay_way));
                }
                // Reset for the same reason as in the order flow: the next click needs a new
                // selection.
                PayCommonAdapter.mPayId = "";

            }
        });
    }

    /**
     * 显示会员支付dialog
     * list 充值方式的list
     * money 充值的总金额
     */
    public void initvip(String list, String money) {
        // Same as initTopUpCommon except for the target path, which is applied in
        // initClickTopUpCommon2.
        List<PayCommonEntity> mList = JSON.parseArray(list, PayCommonEntity.class);
        setShowDialog();

        mPayCommonAdapter = new PayCommonAdapter(mContext, mList);
        recyclerView.setAdapter(mPayCommonAdapter);
        // Both money and the parsed list are captured by the listener; the list only decides
        // whether a progress dialog is shown.
        initClickTopUpCommon2(money, mList);
    }

    /**
     * Identical flow to initClickTopUpCommon, but every request goes to mTopUpUrl2.
     */
    private void initClickTopUpCommon2(final String money, final List<PayCommonEntity> data) {


        mTvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                if (data.size() > 0) {
                    mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false, true);
                }
                FormBody.Builder mBuilder = new FormBody.Builder();
                mBuilder.add("money", money);

                mBuilder.add("token",
                        UserUtil.getToken(mContext));
                // The request codes match those of the other flows, so replies from this path
                // reach the same handlers in responseSucceed.
                if (PayCommonAdapter.mPayId.equals("3")) {
                    mBuilder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(mTopUpUrl2, mBuilder, null, null,
                            3);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("1")) {
                    mBuilder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(mTopUpUrl2, mBuilder, null, null,
                            1);
                    mDialog.dismiss();
                } else if (PayCommonAdapter.mPayId.equals("2")) {
                    mBuilder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(mTopUpUrl2, mBuilder, null, null,
                            2);
                    mDialog.dismiss();
                } else {
                    if (data.size() > 0) {
                        mProg.dismiss();
                    }

                    CommonUtil.Toast(mContext, mContext
                            .getString(R.string.tips_pay_way));
                }
                PayCommonAdapter.mPayId = "";

            }
        });
    }

    /**
     * 显示充值dialog
     * list 充值方式的list
     * money 充值的总金额
     */
    public void initTopUp(List<PayWayEntity.ListBean.PaymentListBean> list, String money) {
        // Takes an already-parsed list of PayWayEntity payment beans instead of a JSON string, and
        // pairs it with PayWayAdapter.
        setShowDialog();

        mPayWayAdapter = new PayWayAdapter(mContext, list);
        recyclerView.setAdapter(mPayWayAdapter);
        initClickTopUp(money, list);
    }

    /**
     * Reads PayWayAdapter.mPayId, so it only works with the adapter set in initTopUp.
     */
    private void initClickTopUp(final String money, final List<PayWayEntity.ListBean.PaymentListBean> data) {


        mTvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                if (data.size() > 0) {
                    // The four-argument overload makes this progress dialog non-cancelable, unlike
                    // the common top-up flows, so it stays until a response or failure dismisses
                    // it.
                    mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading), false);
                }
                FormBody.Builder mBuilder = new FormBody.Builder();
                mBuilder.add("money", money);

                mBuilder.add("token",
                        UserUtil.getToken(mContext));
                // Only 1, 2 and 3 lead to a request, each posted to mTopUpUrl.
                if (PayWayAdapter.mPayId.equals("3")) {
                    mBuilder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(mTopUpUrl, mBuilder, null, null,
                            3);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("1")) {
                    mBuilder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(mTopUpUrl, mBuilder, null, null,
                            1);
                    mDialog.dismiss();
                } else if (PayWayAdapter.mPayId.equals("2")) {
                    mBuilder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(mTopUpUrl, mBuilder, null, null,
                            2);
                    mDialog.dismiss();
                } else {
                    if (data.size() > 0) {
                        mProg.dismiss();
                    }

                    CommonUtil.Toast(mContext, mContext
                            .getString(R.string.tips_pay_way));
                }
                // Resets PayWayAdapter's own static field; the other adapters' selections are
                // unaffected.
                PayWayAdapter.mPayId = "";

            }
        });
    }

    /**
     * Pays an existing order by id without showing the choice dialog; the caller picks the request
     * code, so paytype 4 makes responseSucceed route by the stored payment_id.
     */
    public void initD(int paytype, String payment_id, String orderid) {
        mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading));
        // Must be stored before the request is sent, because the what == 4 branch reads it when
        // the response arrives.
        this.payment_id = payment_id;
        FormBody.Builder mBuilder = new FormBody.Builder();
        mBuilder.add("id", orderid);
        mBuilder.add("token", UserUtil.getToken(mContext));
        // Only the order id and token are posted; the payment way is not part of the body, so the
        // handler choice rests only on paytype and payment_id.
        mHttpRequest.httpPostRequset("apps/order/paynow", mBuilder, null, null, paytype);
    }


    /**
     * Order-submit click handler for ind; it collects the order data from the preferences once,
     * then sends it on each confirm click.
     */
    private void initClick() {
        String couponid = "";
        for (int i = 0; i < ActivityConfirmOrder.mEntity.getList()
                .getOrder_list().size(); i++) {
            couponid += ActivityConfirmOrder.mEntity
                    .getList().getOrder_list().get(i).getCouponId()
                    + ",";
        }

        // Same trimming as initClickConfirmOrder: one order with coupon id 12 gives "12," and then
        // "12", and an empty order list throws here.
        final String finalCouponid = couponid.substring(0,
                couponid.length() - 1);

        addressid = LSharePreference.getInstance(mContext).getString(
                "addressid");
        subid = LSharePreference.getInstance(mContext).getString("subid");
        kdid = LSharePreference.getInstance(mContext).getString("kdid");
        buyermessade = LSharePreference.getInstance(mContext).getString(
                "buyermessade");
        mOrderType = LSharePreference.getInstance(mContext).getString(
                "order_type");
        mGroup_no = LSharePreference.getInstance(mContext).getString(
                "group_no");

        mScore = LSharePreference.getInstance(mContext).getString("score");
        mBuy = LSharePreference.getInstance(mContext).getString("buy");
        mPoint = LSharePreference.getInstance(mContext).getString("point");

        Log.e("xx", this.addressid);
        Log.e("xx", this.subid);
        Log.e("xx", this.kdid);
        Log.e("xx", buyermessade + "---00-11");
        Log.e("xx", mBuy);

        mTvPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg) {
                // The three-argument overload gives a non-cancelable progress dialog, so it stays
                // until a callback dismisses it.
                mProg = ProgressDialog.show(mContext, "", mContext.getString(R.string.tips_is_loading));
                FormBody.Builder mBuilder = new FormBody.Builder();
                mBuilder.add("address_id", addressid);
                mBuilder.add("subid", subid);
                mBuilder.add("freight_id", kdid);
                mBuilder.add("buyer_message", buyermessade);
                mBuilder.add("token",
                        UserUtil.getToken(mContext));
                mBuilder.add("coupon_id", finalCouponid);

                mBuilder.add("point", mPoint);

                if (!mScore.equals("")) {
                    mBuilder.add("score", mScore);
                }
                if (!mOrderType.equals("")) {
                    mBuilder.add("type", mOrderType);
                }
                if (!mGroup_no.equals("")) {
                    mBuilder.add("group_no", mGroup_no);
                }
                if (!mBuy.equals("")) {
                    mBuilder.add("buy", mBuy);
                }

                // Routing is the same as the confirm-order flow: 3 and 5 go to initYue, 1 to
                // initWeiXin and 2 to initZhiFuBao.
                if (PayUtilsAdapter.mPayId.equals("3")) {
                    mBuilder.add("payment_id", "3");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            3);
                    Log.e("qq", addressid + "--" + subid + "--" + kdid
                            + "--" + buyermessade + "--"
                            + finalCouponid + "--3");
                    mDialog.dismiss();
                } else if (PayUtilsAdapter.mPayId.equals("1")) {
                    mBuilder.add("payment_id", "1");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            1);
                    mDialog.dismiss();
                } else if (PayUtilsAdapter.mPayId.equals("2")) {
                    mBuilder.add("payment_id", "2");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            2);
                    mDialog.dismiss();
                } else if (PayUtilsAdapter.mPayId.equals("5")) {
                    mBuilder.add("payment_id", "5");
                    mHttpRequest.httpPostRequset(MURL, mBuilder, null, null,
                            5);
                    mDialog.dismiss();
                } else {
                    mProg.dismiss();
                    CommonUtil.Toast(mContext, mContext
                            .getString(R.string.tips_pay_way));
                }

                // Cleared after every click so the next one does not reuse a stale selection.
                PayUtilsAdapter.mPayId = "";

            }
        });

    }

    /**
     * Dispatches on the request code given when the request was sent; codes outside 1 to 5 only
     * close the progress dialog.
     */
    @Override
    public void responseSucceed(int what, String json, Object object) {
        // Dismissed first in every case, including codes with no branch, so a reply always removes
        // the loading state.
        mProg.dismiss();

        if (what == 3) {
            initYue(json);

        } else if (what == 1) {
            initWeiXin(json);

        } else if (what == 2) {
            initZhiFuBao(json);

        } else if (what == 4) {
            // With code 4 from initD, payment_id "1", "2" or "3" picks the handler; any other
            // value parses nothing and shows nothing.
            if (payment_id.equals("1")) {
                initWeiXin(json);
            } else if (payment_id.equals("2")) {
                initZhiFuBao(json);
            } else if (payment_id.equals("3")) {
                initYue(json);
            }

        } else if (what == 5) {
            // Code 5 is handled like code 3, so its reply goes straight to the result screen with
            // no third-party call.
            initYue(json);

        }

    }

    /**
     * On a network error the progress dialog is dismissed and the error message is shown.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        mProg.dismiss();
        // Only shows a toast when there is a message; a null exception or message just closes the
        // progress dialog.
        if (e != null && e.getMessage() != null) {
            CommonUtil.Toast(mContext, e.getMessage());
        }
    }

    /**
     * 支付宝支付方法
     */
    private void initZhiFuBao(String json) {
        try {
            JSONObject mOb = new JSONObject(json);
            // Code 40000 starts the third-party flow, 80000 is handed to initYue, and any other
            // code shows the server's hint as a toast.
            if (mOb.optString("code").equals("40000")) {

                // The whole reply is parsed a second time with fastjson so the typed pay_param
                // fields can be read; a missing list or pay_param would throw
                // NullPointerException, which the JSONException catch does not handle.
                mZhifubaoEntity = JSON.parseObject(json,
                        ZhifubaoEntity.class);

                // Passes the order fields from pay_param plus mFlag to PayFor, which was built
                // with the same flag in the constructor.
                mPayFor.getPayZhF(mZhifubaoEntity.getList().getPay_param()
                                .getProduct_title(),
                        mZhifubaoEntity.getList().getPay_param()
                                .getOrder_id(), mZhifubaoEntity.getList(

                        ).getPay_param().getOrder_total_price(),
                        mZhifubaoEntity.getList().getPay_param()
                                .getNotify_url(), mZhifubaoEntity
                                .getList().getPay_param()
                                .getAlipay_account(), mZhifubaoEntity
                                .getList().getPay_param()
                                .getAlipay_id(),
                        mZhifubaoEntity.getList().getPay_param()
                                .getNumOrderId(), mZhifubaoEntity
                                .getList().getPay_param()
                                .getOrder_num(), mFlag);

            } else if (mOb.optString("code").equals("80000")) {// 余额支付返回
                initYue(json);
            } else {

                // optString gives an empty string when hint is absent, so the toast then shows no
                // text.
                CommonUtil.Toast(mContext, mOb.optString(
                        "hint").toString());
            }

            Log.e("xx", json);

        } catch (JSONException e) {
            // Malformed JSON only prints a stack trace; the progress dialog is already gone and
            // the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * 调用微信支付
     */
    private void initWeiXin(String json) {
        try {
            JSONObject mOb = new JSONObject(json);
            // Same code handling as initZhiFuBao: 40000 starts the PayFor call, 80000 goes to
            // initYue and anything else shows the hint.
            if (mOb.optString("code").equals("40000")) {

                mWeiXinEntity = JSON.parseObject(json,
                        WeiXinEntity.class);

                // Passes the signing fields from pay_param (appid, partnerid, prepayid, sign,
                // noncestr, timestamp) along with the order ids and mFlag to PayFor.wxApi.
                mPayFor.wxApi(mWeiXinEntity.getList().getPay_param()
                                .getOrder_id(),
                        mWeiXinEntity.getList().getPay_param()
                                .getAppid(), mWeiXinEntity.getList()
                                .getPay_param().getWeixin_appsecret(),
                        mWeiXinEntity.getList().getPay_param()
                                .getPartnerid(), mWeiXinEntity.getList()
                                .getPay_param().getPrepayid(),
                        mWeiXinEntity.getList().getPay_param()
                                .getSign(), mWeiXinEntity.getList()
                                .getPay_param().getNoncestr(),
                        mWeiXinEntity.getList().getPay_param()
                                .getTimestamp(), mWeiXinEntity
                                .getList().getPay_param()
                                .getNumOrderId(), mWeiXinEntity
                                .getList().getPay_param()
                                .getOrder_num(), mFlag);

            } else if (mOb.optString("code").equals("80000")) {// 余额支付返回
                initYue(json);
            } else {

                CommonUtil.Toast(mContext, mOb.optString(
                        "hint").toString());
            }

            // The reply is logged after it is handled, whichever branch ran.
            Log.e("xx", json);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 余额支付
     */
    private void initYue(String s) {
        Log.e("xx", s);

        try {
            JSONObject mOb = new JSONObject(s);
            // Only 40000 and 80000 count as paid; any other code, or a missing one, gives isPay
            // false.
            boolean isPay = false;
            if (mOb.optString("code").equals("40000")
                    || mOb.optString("code").equals("80000")) {
                isPay = true;
            }
            // optJSONObject returns null when list is absent, in which case an empty object is
            // used so the order fields fall back to "".
            JSONObject obJect = mOb.optJSONObject("list");
            if (obJect == null) {
                obJect = new JSONObject();
            }
            // The hint is read the same way in both branches; only the unpaid branch also shows it
            // as a toast.
            String hit = "";
            if (isPay) {
                hit = mOb.optString("hint").toString();
            } else {
                hit = mOb.optString("hint").toString();
                Toast.makeText(mContext, hit, Toast.LENGTH_SHORT)
                        .show();

            }
            // Always opens the result screen, paid or not, passing the order ids from list, the
            // hint, isPay and mFlag; for a reply with code 80000 and no list, the three ids are
            // sent as empty strings.
            GoToActivity.payResult(mContext, "101", obJect
                            .optString("order_num"), obJect.optString("order_id"),
                    obJect.optString("numOrderId"), isPay, hit, mFlag);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
