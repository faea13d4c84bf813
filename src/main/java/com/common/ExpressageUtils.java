/*
 * Only stores the context it is given; it has no other state or methods.
 */
package com.common;

import android.content.Context;

/**
 * 确认订单的快递工具: ConfirmOrderAdapter 每组建一个; 运费目前只取每个店铺的第一种 (freight_list[0])。
 */
public class ExpressageUtils {
    private Context mContext;

    public ExpressageUtils(Context context) {
        this.mContext = context;
    }
}
