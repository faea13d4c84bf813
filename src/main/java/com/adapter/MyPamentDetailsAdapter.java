/*
 * Binds each commission record's title, order id, commission, time and name strings into one row
 * of a fixed payment-details layout.
 */
package com.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.MyPaymentDetailsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class MyPamentDetailsAdapter extends BaseQuickAdapter<MyPaymentDetailsEntity.ListBean.CommissionListBean> {

    public MyPamentDetailsAdapter(List<MyPaymentDetailsEntity.ListBean.CommissionListBean> data) {
        // The row layout is fixed here, so callers pass only the list data.
        super(R.layout.recycleview_my_pament_details_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPaymentDetailsEntity.ListBean.CommissionListBean buCommissionListBean) {
        baseViewHolder
                .setText(R.id.tv_title, buCommissionListBean.getTitle())
                .setText(R.id.tv_order_id, buCommissionListBean.getOrder_id())
                .setText(R.id.tv_commission, buCommissionListBean.getCommission())
                .setText(R.id.tv_ctime, buCommissionListBean.getCtime())
                .setText(R.id.tv_name, buCommissionListBean.getName());
    }
}
