/*
 * Binds each extra-info entry of an order's details to a two-column row, setting the left and
 * right texts and colouring each one from a colour string carried by the entry.
 */
package com.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class OrderDetails2Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> {

    public OrderDetails2Adapter(List<OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean> data) {
        super(R.layout.recycleview_orderdetails2_item, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean productListBean) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any string it cannot parse, so each entry's colour fields
        // must be in one of those forms.
        baseViewHolder.setText(R.id.tv_other_left,productListBean.getOther_left())
                      .setText(R.id.tv_other_right,productListBean.getOther_right())
                      .setTextColor(R.id.tv_other_left, Color.parseColor(productListBean.getOther_left_color()))
                      .setTextColor(R.id.tv_other_right , Color.parseColor(productListBean.getOther_right_color()));

    }
}
