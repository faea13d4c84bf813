/*
 * Fills one supply search result row with its image (loaded from the img URL), title, short title
 * and price. The price goes through TextViewPrice.setmPrice, and the row layout is the one given
 * to the constructor.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.BaseCommonAdapter;
import com.entity.ApplyClassifyEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 供应搜索结果: 图片、标题、副标题和价格。
 */
public class ApplySearchAdapter extends BaseCommonAdapter<ApplyClassifyEntity.ListBean.NeedListBean> {

    public ApplySearchAdapter(Context mContext, List<ApplyClassifyEntity.ListBean.NeedListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, ApplyClassifyEntity.ListBean.NeedListBean bean, int position) {
        // LoadImage is inherited from BaseCommonAdapter.
        LoadImage((ImageView) holder.getView(R.id.ivImage), bean.getImg());
        holder.setText(R.id.tvTitle, bean.getTitle());
        holder.setText(R.id.tvTitleaSsistant, bean.getShort_title());
        ((TextViewPrice) holder.getView(R.id.tvmPrice)).setmPrice(bean.getPrice());
    }
}
