/*
 * Binds one company's block on the payment-success order detail screen: the company name and logo,
 * then three nested vertical lists built from the same order entry (products, the other-info rows
 * for the message to the seller and the address, and the order info). Each bind creates fresh
 * child adapters for the nested RecyclerViews, so a recycled row view always shows the current
 * entry's lists. Two click targets lead away from the block. The contact button opens the customer
 * service web page with the entry's service url, and the company header opens the company page by
 * company id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.CustomerServiceWebActivity;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PaySuccessOrderDetailsEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Description ：支付成功-订单详情Adapter
 */

public class PaySuccessOrderDetailsAdapter extends BaseQuickAdapter<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> {

    /**
     * These three fields hold only the adapters made by the most recent convert call. Each bind
     * replaces them, so they don't belong to any particular row.
     */
    private PaySuccessOrderProductDetailsAdapter mProductAdapter = null;
    private PaySuccessOrderOtherAdapter mOtherAdapter = null;
    private OrderDetails3Adapter mOrderAdapter = null;
    private Context mContext = null;

    public PaySuccessOrderDetailsAdapter(Context context, List<PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean> data) {
        super(context, R.layout.rv_pay_success_order_details_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySuccessOrderDetailsEntity.ListBean.OrderDetailBean item, int position) {

        helper.setText(R.id.group_name,item.getCompany_name());
        LinearLayout llCompany = helper.getView(R.id.llCompany);
        Button btn = helper.getView(R.id.btn_relation);//商家
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.group_img), item.getCompany_logo());

        //产品下的列表
        RecyclerView rv_view = helper.getView(R.id.rv_view);
        // A new layout manager and adapter are set on every bind. Keeping the previous adapter
        // would leave a recycled row showing another company's products.
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mProductAdapter = new PaySuccessOrderProductDetailsAdapter(mContext, item.getProduct_list());
        rv_view.setAdapter(mProductAdapter);

        //给商家留言和通讯地址
        RecyclerView rv_view1 = helper.getView(R.id.rv_view1);
        rv_view1.setLayoutManager(new LinearLayoutManager(mContext));
        mOtherAdapter = new PaySuccessOrderOtherAdapter(item.getOther_info());
        rv_view1.setAdapter(mOtherAdapter);

        //订单信息
        RecyclerView rv_view2 = helper.getView(R.id.rv_view2);
        rv_view2.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderAdapter = new OrderDetails3Adapter(mContext, item.getOrder_info());
        rv_view2.setAdapter(mOrderAdapter);


        //商家
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getUser_service_url());
                CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
            }
        });

        //商家
        llCompany.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getCompany_id());
            GoToActivity.gotoCompany(mContext, bundle);
        });
    }
}
