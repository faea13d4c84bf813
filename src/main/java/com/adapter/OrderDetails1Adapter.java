/*
 * Binds one product line of an order. The unit price gets a ¥ sign and a space, and the quantity
 * gets an "x" prefix: unitprice "12.50" and nums "3" show as "¥ 12.50" and "x3". The picture loads
 * from gpic. A tap on the line opens ActivityProductDetail with the product's goodid under the key
 * "id".
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 订单详情 (买家和商家) 里的商品列表; 点一行打开该商品。
 */
public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {
    private Context mContext;

    public OrderDetails1Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        // The context is kept for the click handler that starts the product screen.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean item) {
        baseViewHolder.setText(R.id.child_name, item.getGoodname())
                .setText(R.id.child_type, item.getSpec_info())
                .setText(R.id.child_price, "\u00A5 " + item.getUnitprice())
                .setText(R.id.child_count, "x" + item.getNums());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.img_child), item.getGpic());
        baseViewHolder.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getGoodid());
            CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
        });
    }
}
