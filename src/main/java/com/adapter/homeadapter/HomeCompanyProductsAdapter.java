/*
 * Fills each cell of a company theme's horizontal product strip with the product's title, price
 * and image. A tap opens the product detail screen, passing the product id under "id".
 * HomeCompanyAdapter creates one of these for each bound theme row, handing it that theme's
 * product list.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityProductDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 产品专题列表适配器
 */
public class HomeCompanyProductsAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> {

    private Context mContext;

    /**
     * The context is kept only so the click handler can start ActivityProductDetail.
     */
    public HomeCompanyProductsAdapter(Context mContext,List<HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean> data) {

        super(R.layout.home_rv_them_item,data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShopEntity.ListBean.CompanyThemeBean.ProductListBean productListBean) {
        helper.setText(R.id.tvTitle, productListBean.getTitle());
        // The price is not set as plain text; it is handed to the TextViewPrice view through
        // setmPrice.
        TextViewPrice tvm = (TextViewPrice) helper.getView(R.id.tvmName);
        tvm.setmPrice(productListBean.getPrice());

        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_iamge), productListBean.getImg());
        // The listener covers the whole cell, and each bind replaces it so the captured product id
        // belongs to the current item.
        View view = helper.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Bundle bundle = new Bundle();
                bundle.putString("id", productListBean.getProduct_id());
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }
}
