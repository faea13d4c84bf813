/*
 * Adapter for company search results, showing each company's name, business text and logo. When
 * the logo is empty a bundled placeholder image is shown instead. refresh swaps in a new result
 * list and redraws every row.
 */
package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.common.CommonUtil;
import com.entity.CompanyListEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class CompanySearchAdapter extends BaseCommonAdapter<CompanyListEntity.ListBean.CompanyListBean> {
    private Context context;
    private List<CompanyListEntity.ListBean.CompanyListBean> mList;
    private int mLayoutId;

    public CompanySearchAdapter(Context mContext, List<CompanyListEntity.ListBean.CompanyListBean> mDatas,
                                int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.context = mContext;
        this.mLayoutId = mLayoutId;
        this.mList = mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, CompanyListEntity.ListBean.CompanyListBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_business, item.getBusiness());
        String logo = item.getLogo();
        // Either branch sets the logo view, so a reused row never keeps the previous company's
        // image.
        if (!CommonUtil.isEmpty(logo)) {
            holder.setLoadImage(R.id.iv_logo, item.getLogo());
        } else {
            holder.setImageResource(R.id.iv_logo, R.mipmap.ic_acquiescent);
        }
    }

    public void refresh(List<CompanyListEntity.ListBean.CompanyListBean> data) {
        // Replaces the base class's list reference, not the mList field, and then redraws every
        // row from the new data.
        mDatas = data;
        notifyDataSetChanged();
    }


}
