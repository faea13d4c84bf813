package com.adapter.homeadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityGetCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.HomeShopEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Shows each coupon entry of a home activity list as a card with its condition, end time and the
 * whole-number part of its price. The card takes the entry's background colour when one is given.
 * Tapping the card opens the coupon receiving screen only for a logged-in user, and passes an
 * empty "companyid" in the Bundle. Color.parseColor throws IllegalArgumentException for a string
 * it cannot read, so a non-empty bgcolor must be a colour string it accepts. An empty bgcolor
 * keeps the layout's own background.
 */
public class HomeCouponAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> {
    private Context mContext;

    public HomeCouponAdapter(Context mContext, List<HomeShopEntity.ListBean.ActivityListBean.ContentListBean> companyCouponList) {
        super(R.layout.recycleview_company_coupon_item, companyCouponList);
        this.mContext=mContext;

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder,final HomeShopEntity.ListBean.ActivityListBean.ContentListBean companyCouponList) {
        baseViewHolder.setText(R.id.tv_title1,companyCouponList.getCondition()).setText(R.id.tv_title2,companyCouponList.getEnd_time());
        TextView tv_price = (TextView) baseViewHolder.getView(R.id.tv_price);
        LinearLayout ll_bg= (LinearLayout) baseViewHolder.getView(R.id.ll_bg);

        if(!companyCouponList.getBgcolor().toString().equals("")){
            ll_bg.setBackgroundColor(Color.parseColor(companyCouponList.getBgcolor().toString()));
        }
        // Only the part before the first dot is shown: "20.50" splits into "20" and "50" and shows
        // "20", while "20" has no dot and is shown unchanged. The dot is escaped because split
        // takes a regular expression.
        String money= companyCouponList.getPrice();
        if (money.contains(".")){
            String s[] = money.split("\\.");
            tv_price.setText(s[0]);
        }else {
            tv_price.setText(companyCouponList.getPrice());
        }
        // Only the card area handles taps, not the whole item view, and logged-out taps do nothing
        // here.
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (UserUtil.isLogin(mContext)){
                    Bundle bundle = new Bundle();
                    bundle.putString("companyid", "");
                    CommonUtil.StartActivity(mContext, ActivityGetCoupon.class,bundle);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
