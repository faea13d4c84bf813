/*
 * Fills search-result rows for needs with image, title, short title and price. The constructor
 * keeps the very list it hands to the superclass, so refresh can change rows by editing that list
 * in place and then notifying.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.NeedListEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class NeedSearchAdapter extends BaseCommonAdapter<NeedListEntity.ListBean.NeedListBean> {

    private Context context;
    private List<NeedListEntity.ListBean.NeedListBean> mList;
    private int mLayoutId;
    public NeedSearchAdapter(Context mContext, List<NeedListEntity.ListBean.NeedListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        context=mContext;
        this.mLayoutId=mLayoutId;
        mList=mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, NeedListEntity.ListBean.NeedListBean bean, int position) {
        ImageView ivImage=(ImageView)holder.getView(R.id.ivImage);
        TextView tvTitle=(TextView)holder.getView(R.id.tvTitle);
        TextView tvTitleaSsistant=(TextView)holder.getView(R.id.tvTitleaSsistant);
        TextViewPrice price=(TextViewPrice)holder.getView(R.id.tvmPrice);


        LoadImage(ivImage,bean.getImg());
        tvTitle.setText(bean.getTitle());
        tvTitleaSsistant.setText(bean.getShort_title());
        // getPrice() is turned into a String with toString before TextViewPrice gets it.
        price.setmPrice(bean.getPrice().toString());
    }

    /**
     * Replaces the contents of mList, the list shared with the superclass, so the rows shown
     * follow this new data.
     */
    public void refresh(List<NeedListEntity.ListBean.NeedListBean> mDatas){
        // If the caller passes the same list already held, clearing it would empty the source
        // before addAll could copy it, so the copy is skipped. A null argument leaves the list
        // empty.
        if (mList != mDatas) {
            mList.clear();
            if (mDatas != null) {
                mList.addAll(mDatas);
            }
        }
        notifyDataSetChanged();
    }
}
