/*
 * Binds company coupon rows showing the condition text, the end time, an optional background
 * colour and the amount without its fractional part. Tapping a row opens the get-coupon screen
 * with an empty "companyid".
 */
package com.adapter;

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
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class CompanyCouponAdapter extends BaseQuickAdapter<CompanyEntity.ListBean.CompanyCouponBean> {
    private Context mContext;

    public CompanyCouponAdapter(Context context, List<CompanyEntity.ListBean.CompanyCouponBean> data) {
        super(R.layout.recycleview_company_coupon_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CompanyEntity.ListBean.CompanyCouponBean s) {
        baseViewHolder.setText(R.id.tv_title1, s.getCondition())
                .setText(R.id.tv_title2, s.getEnd_time());
        TextView tv_price = baseViewHolder.getView(R.id.tv_price);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_bg);

        // An empty colour string keeps the layout's own background. Any other value goes through
        // Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
        if (!s.getBgcolor().toString().equals("")) {
            linearLayout.setBackgroundColor(Color.parseColor(s.getBgcolor().toString()));
        }

        String money = s.getMoney();
        // Only the integer part is shown: "20.50" is split on the escaped dot and becomes "20",
        // while "20" is shown as it is.
        if (money.contains(".")) {
            tv_price.setText(money.split("\\.")[0]);
        } else {
            tv_price.setText(s.getMoney());
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUtil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        });
    }

}
