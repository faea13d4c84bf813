/*
 * Binds products shown after a successful payment into grid cells: title, short title, sale count,
 * price and a square image. Tapping a cell opens the product detail screen with that product's id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.PaySuccessEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class PaySuccessAdapter extends BaseQuickAdapter<PaySuccessEntity.ListBean.ProductListBean> {
    private Context mContext;

    public PaySuccessAdapter(Context context, List<PaySuccessEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_item, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title())
                .setText(R.id.tv_sale_num, item.getSale_num());
        TextViewPrice tv_price = (TextViewPrice) helper.getView(R.id.tvmPrice);
        tv_price.setmPrice(item.getPrice());
        // The image is requested square at half the screen width minus dip2px(6); if that gives 18
        // px on a 1080-pixel-wide screen, the size is 540 - 18 = 522 by 522.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6), CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        // The listener is set on the whole cell, replacing any listener left from an earlier
        // binding of this holder.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
