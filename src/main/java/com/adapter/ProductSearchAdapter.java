/*
 * Binds a product search row. The picture loads through the base adapter's LoadImage, the title
 * and short title go in as text, and the price is handed to the TextViewPrice through setmPrice.
 * The layout id comes from the caller, and that layout must hold a TextViewPrice under tvmPrice,
 * or the cast fails.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.entity.ProductListEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 商品搜索结果的列表样式: 图片、标题、副标题和价格。
 */
public class ProductSearchAdapter extends BaseCommonAdapter<ProductListEntity.ListBean.ProductListBean> {

    public ProductSearchAdapter(Context mContext, List<ProductListEntity.ListBean.ProductListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, ProductListEntity.ListBean.ProductListBean bean, int position) {
        LoadImage((ImageView) holder.getView(R.id.ivImage), bean.getImg());
        holder.setText(R.id.tvTitle, bean.getTitle());
        holder.setText(R.id.tvTitleaSsistant, bean.getShort_title());
        ((TextViewPrice) holder.getView(R.id.tvmPrice)).setmPrice(bean.getPrice());
    }
}
