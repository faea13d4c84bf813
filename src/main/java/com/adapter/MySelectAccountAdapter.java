/*
 * Lists saved payout accounts so the user can pick one: each row shows the bank, the holder's name
 * and the account ending, and a tap returns that account's id and type to the hosting Activity and
 * closes it. The constructor casts the context it receives to Activity, so it must be an Activity.
 * The click handler then calls setResult and finish on that same Activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.MySelectAccountEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.obvimex.R;

public class MySelectAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean> {

    private Context mContext;
    private Activity mActivity;
    public MySelectAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> data) {
        super(R.layout.recyclerview_my_select_account_item, data);
        mContext=context;
        mActivity=(Activity)context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MySelectAccountEntity.ListBean.AccountListBean item) {

        // The account line is built from the tips_end_number string, then the account value, then
        // a closing parenthesis.
        baseViewHolder.setText(R.id.tv_bank_name,item.getBank_card())
                        .setText(R.id.tv_name,item.getTruename())
                        .setText(R.id.tv_account, mContext.getString(R.string.tips_end_number)+item.getAccount()+")");


       ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_image),item.getImg());

        baseViewHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The caller gets result code 0 and finds the choice in the Bundle stored as the
                // "selectaccount" extra, under "selectaccount_id" and "selectaccount_type". The
                // screen finishes right after, so each tap ends the selection.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("selectaccount_id",item.getAccount_id());
                bundle.putString("selectaccount_type",item.getType());
                intent.putExtra("selectaccount",bundle);
                mActivity.setResult(0,intent);
                mActivity.finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
