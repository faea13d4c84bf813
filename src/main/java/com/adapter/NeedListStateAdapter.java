/*
 * Shows ask-to-buy entries with image, title, short title and price. A tap opens a detail screen
 * for the entry's need id. The state string fixed at construction picks which detail screen opens
 * for every row.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityApplyDetail;
import com.activity.ActivityAsToBuyDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.AskToBuyEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class NeedListStateAdapter extends BaseQuickAdapter<AskToBuyEntity.ListBean.NeedListBean>{

    private Context mContext;
    private String mState="";
    /**
     * state is compared with "1" on each click: "1" opens ActivityAsToBuyDetail, and any other
     * value opens ActivityApplyDetail.
     */
    public NeedListStateAdapter(Context context, List<AskToBuyEntity.ListBean.NeedListBean> data, String state) {
        super(R.layout.fragment_item_asktobuy, data);
        mContext=context;
        mState=state;
    }


    @Override
    protected void convert(BaseViewHolder holder, final AskToBuyEntity.ListBean.NeedListBean item) {
        ImageLoad.getInstance().displayImage(mContext,(ImageView)holder.getView(R.id.img), item.getImg());
        holder.setText(R.id.title, item.getTitle())
                .setText(R.id.shorttitle,  item.getShort_title());
        TextViewPrice m = (TextViewPrice) holder.getView(R.id.tvmPrice);
        m.setmPrice(item.getPrice());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Bundle bundle = new Bundle();
                // Both detail screens receive the need id under the key "id".
                bundle.putString("id", item.getNeed_id());
                if(mState.equals("1")){
                    CommonUtil.StartActivity(mContext, ActivityAsToBuyDetail.class, bundle);
                }else{
                    CommonUtil.StartActivity(mContext, ActivityApplyDetail.class, bundle);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }



}
