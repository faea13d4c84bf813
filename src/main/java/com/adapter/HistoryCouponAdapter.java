/*
 * Binds history coupon entries to the get-coupon item layout: it fills in title, condition, effect
 * time and money, and hides the get button for every entry.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HistoryCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class HistoryCouponAdapter extends BaseQuickAdapter<HistoryCouponEntity.ListBean.CouponListBean>{
    private Context mContext;
    public HistoryCouponAdapter(Context context, List<HistoryCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_condition,item.getCondition())
                .setText(R.id.tv_effect_time,item.getEffect_time());

        TextViewPrice tv_money = (TextViewPrice)helper.getView(R.id.tv_money);
        // The amount is drawn through the TextViewPrice view's own setmPrice, with the two sizes
        // and two flags that view defines.
        tv_money.setmPrice(item.getMoney(),25,13,true,true);


        Button btn_used = (Button)helper.getView(R.id.btn_get);
        // Hidden on every bind, so no entry in this adapter shows the button, even when its view
        // is recycled.
        btn_used.setVisibility(View.GONE);

    }
}
