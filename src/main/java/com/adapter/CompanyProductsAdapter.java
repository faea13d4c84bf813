/*
 * Binds company product entries to grid rows showing a title, a sales count, a price drawn by
 * TextViewPrice and a square image that is half the screen width minus 6dp. Images are loaded
 * through the shared ImageLoad instance. Tapping a row opens ActivityProductDetail with the
 * product id in a bundle under the key "id".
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
import com.entity.CompanyEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class CompanyProductsAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.ProductListBean> {
    private Context mContext;

    public CompanyProductsAdapter(Context mContext, List<CompanyEntity.ListBean.ProductListBean> data) {
        // The base adapter inflates this layout for every row and calls convert to fill it.
        super(R.layout.recycleview_company_product_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompanyEntity.ListBean.ProductListBean recommendProdcutBean) {
        helper.setText(R.id.tvTitle, recommendProdcutBean.getTitle())
                .setText(R.id.tv_smn, recommendProdcutBean.getSale_num());
        TextViewPrice tvmPrice = helper.getView(R.id.tvmPrice);
        tvmPrice.setmPrice(recommendProdcutBean.getPrice());
        // Both sides use the same value, so the image is square. Example: a 720px screen with 6dp
        // at 12px gives 360 - 12 = 348px.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), recommendProdcutBean.getImg(),
                CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6),
                CommonUtil.getScreenWidth(mContext) / 2 - CommonUtil.dip2px(mContext, 6));
        // A new click listener is set on every convert, so it always captures the entry bound to
        // this row, even when the row view is reused.
        View itemView = helper.getConvertView();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracing engine's enter and exit calls wrap the handler, so the detail launch
                // is recorded as one click event.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                //开启详情页
                Bundle bundle = new Bundle();
                //传递产品id
                bundle.putString("id", recommendProdcutBean.getProduct_id());
                //开启新的Activity
                CommonUtil.StartActivity(mContext, ActivityProductDetail.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
