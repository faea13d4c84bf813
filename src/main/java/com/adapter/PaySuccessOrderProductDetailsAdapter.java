/*
 * Lists the products of one paid order inside the order detail block. Each row shows the name, the
 * spec, the unit price after a yen sign, the quantity as x plus the count, and the product
 * picture. Tapping a row opens the product detail screen for that product's good id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Description ：支付成功-产品详情
 */

public class PaySuccessOrderProductDetailsAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {

    private   Context mContext = null;

    public PaySuccessOrderProductDetailsAdapter(Context context, List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
        super(context, R.layout.recycleview_confirm_order_shop_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean productListBean, int position) {
        baseViewHolder.setText(R.id.child_name, productListBean.getGoodname())
                .setText(R.id.child_type, productListBean.getSpec_info())
                .setText(R.id.child_price, "\u00A5 "+productListBean.getUnitprice())
                .setText(R.id.child_count,"x"+productListBean.getNums());

        ImageLoad.getInstance().displayImage((ImageView)baseViewHolder.getView(R.id.img_child), productListBean.getGpic());//图片

        // The listener captures this bind's product. It is set again on every bind so that a
        // recycled row opens the product it now shows.
        baseViewHolder.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", productListBean.getGoodid());
            StartActivity(ActivityProductDetail.class, bundle);
        });
    }
}
