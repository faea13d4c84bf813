/*
 * Binds each coupon to a row of the shared coupon-item layout, showing its title, condition,
 * validity time and amount. It turns the row's button into a shortcut to the issuing company's
 * page. The stored Context is used only to read resources and to start that navigation.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.GoToActivity;
import com.entity.MyCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Describe:使用优惠券（立即购买）
 */

public class MyCouponShopAdapter extends BaseQuickAdapter<MyCouponEntity.ListBean.CouponListBean> {

    /**
     * Used to look up strings and drawables and as the launch context for GoToActivity.
     */
    private Context mContext;

    public MyCouponShopAdapter(Context mContext, List<MyCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.recycleview_get_coupon_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCouponEntity.ListBean.CouponListBean item) {

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_condition,item.getCondition())
                .setText(R.id.tv_effect_time,item.getEffect_time())
        ;

        TextViewPrice tv_money = (TextViewPrice) helper.getView(R.id.tv_money);
        tv_money.setmPrice(item.getMoney(),25,13,true,true);


        // The layout is shared with the coupon-claim list, so the button's label and background
        // are replaced on every bind to mark it as a go-and-use action.
        Button btn_get = (Button) helper.getView(R.id.btn_get);
        btn_get.setText(mContext.getString(R.string.tips_go_shop_use));
        btn_get.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.bg_btn_coupon_shop));

        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GoToActivity.gotoCompany receives the coupon's company id under the key "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getCompany_id());
                GoToActivity.gotoCompany(mContext, bundle);
            }
        });




    }

}
