/*
 * Shows each other-info entry of an order, such as the message to the seller and the mailing
 * address, as a left and right text pair, with each text colored by a color string sent with the
 * entry.
 */
package com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Description ：产品下的-给商家留言和通讯地址
 */

public class PaySuccessOrderOtherAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> {

    public PaySuccessOrderOtherAdapter(List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean productListBean) {
        // Color.parseColor takes forms like #RRGGBB or #AARRGGBB. A color string it can't parse
        // makes it throw, so that bind fails.
        baseViewHolder.setText(R.id.tv_other_left, productListBean.getOther_left())
                .setText(R.id.tv_other_right, productListBean.getOther_right())
                .setTextColor(R.id.tv_other_left, Color.parseColor(productListBean.getOther_left_color()))
                .setTextColor(R.id.tv_other_right, Color.parseColor(productListBean.getOther_right_color()));
    }
}
