/*
 * Both payment entry points ignore their payment parameters and report a result at once through
 * GoToActivity.payResult, taking the outcome from the static sPaid flag. The flag is shared by all
 * instances and keeps its value for the life of the process until setPaid changes it.
 */
package com.common;

import android.content.Context;

import org.obvaren.obvimex.R;

/**
 * 微信、支付宝支付. 两者是第三方收费服务, 这里是它们的替身: 不调用任何 SDK, 默认回答"未支付",
 * 结果和余额支付一样交给 GoToActivity.payResult; 只有测试自己调用 setPaid(true) 才回答"已支付"。
 */
public class PayFor {
    /** 支付结果码 (与余额支付同一个) */
    private static final String PAY_CODE = "101";
    /** 替身的答复: false 未支付 (默认) */
    private static boolean sPaid = false;

    private Context mContext;

    public PayFor(Context context, String flag) {
        this.mContext = context;
    }

    /** 只供测试调用: 设定替身回答已支付还是未支付 */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /**
     * 支付宝支付
     */
    public void getPayZhF(String productTitle, String orderId, String orderTotalPrice, String notifyUrl,
                          String alipayAccount, String alipayId, String numOrderId, String orderNum, String flag) {
        answer(orderNum, orderId, numOrderId, flag);
    }

    /**
     * 微信支付
     */
    public void wxApi(String orderId, String appid, String appsecret, String partnerid, String prepayid,
                      String sign, String noncestr, String timestamp, String numOrderId, String orderNum, String flag) {
        answer(orderNum, orderId, numOrderId, flag);
    }

    /** 把替身的答复交给支付结果 (未支付时先提示) */
    private void answer(String orderNum, String orderId, String numOrderId, String flag) {
        // When unpaid, the hint is also shown as a toast before the result is passed on; when
        // paid, it is only passed on.
        String hint = mContext.getString(sPaid ? R.string.order_pay_paid : R.string.order_pay_not_paid);
        if (!sPaid) {
            CommonUtil.Toast(mContext, hint);
        }
        GoToActivity.payResult(mContext, PAY_CODE, orderNum, orderId, numOrderId, sPaid, hint, flag);
    }
}
