/*
 * Fills one row per withdrawal record with its creation time, commission and status text. The
 * cause view is shown only for records whose remark is non-empty.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyWithdrawalsLosgsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class MyWithdrawalsLosgsAdapter extends BaseQuickAdapter<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> {

    private Context mContext;

    public MyWithdrawalsLosgsAdapter(Context context, List<MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean> data) {
        super(R.layout.recyclerview_my_withdrawals_losgs_item, data);
        mContext=context;
    }




    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyWithdrawalsLosgsEntity.ListBean.WithdrawalsListBean item) {

        baseViewHolder.setText(R.id.tv_ctime, item.getCtime())
                .setText(R.id.tv_commission, item.getCommission())
                .setText(R.id.tv_status, item.getStatus());
        // Visibility is set in both branches because rows are recycled. A row that showed a cause
        // for one record must hide it again when it is rebound to a record with an empty remark.
        if(!item.getRemark().equals("")){
            ((TextView)baseViewHolder.getView(R.id.tv_cause)).setVisibility(View.VISIBLE);
        } else {
            ((TextView)baseViewHolder.getView(R.id.tv_cause)).setVisibility(View.GONE);
        }
    }
}
