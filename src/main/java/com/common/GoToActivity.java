/*
 * Shared navigation for company pages and payment results; payResult posts EventBus events that
 * tell waiting screens to refresh.
 */
package com.common;

import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityCompany;
import com.activity.ActivityPaySuccess;
import com.friendcicle.RefreshOrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 公用跳转: 企业主页, 支付结果。
 */
public class GoToActivity {

    /** 付费开通 / 充值 (没有订单) 用的 flag */
    private static final String FLAG_WALLET = "Mywallet";

    /**
     * 打开企业主页, bundle 里 "id" 是企业 id。
     */
    public static void gotoCompany(Context context, Bundle bundle) {
        CommonUtil.StartActivity(context, ActivityCompany.class, bundle);
    }

    /**
     * 支付结果. 未支付时调用方已提示, 停在当前页; 已支付: 提示 hint, 订单支付打开支付成功页
     * (订单 id 放在 "id") 并让订单列表刷新, 充值 / 开通 (flag "Mywallet") 通知等待结果的页面 ("vip")。
     *
     * @param code 支付结果码 (如 "101")
     */
    public static void payResult(Context context, String code, String orderNum, String orderId, String numOrderId,
                                 boolean isPay, String hint, String flag) {
        // An unpaid result stops here: no toast, no event and no new page.
        if (!isPay) {
            return;
        }
        if (!CommonUtil.isEmpty(hint)) {
            CommonUtil.Toast(context, hint);
        }
        // The wallet flag posts "vip" and returns, so it opens no success page and skips the order
        // refresh.
        if (FLAG_WALLET.equals(flag)) {
            EventBus.getDefault().post(new RefreshOrderEvent("vip"));
            return;
        }
        // Every other paid result first posts "ORDER" for the order lists, then opens the success
        // page with orderId under "id".
        EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        CommonUtil.StartActivity(context, ActivityPaySuccess.class, bundle);
    }
}
