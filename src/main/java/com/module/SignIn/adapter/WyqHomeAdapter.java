/*
 * Binds each sign-in rule row: a circle showing the score and a line showing the date, with the
 * circle's look chosen by the row's sign-in flag.
 */
package com.module.SignIn.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.module.SignIn.entity.WyqHomeEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class WyqHomeAdapter extends BaseQuickAdapter<WyqHomeEntity.ListBean.SignInBean.RuleListBean> {

    /**
     * Kept for resolving colors in convert.
     */
    private Context context = null;
    public WyqHomeAdapter(Context context, List<WyqHomeEntity.ListBean.SignInBean.RuleListBean> data) {
        super(context, R.layout.layout_wyq_home,data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, WyqHomeEntity.ListBean.SignInBean.RuleListBean item,int position) {
        
            TextView tv_cicle = helper.getView(R.id.tv_cicle);
            TextView tv_date = helper.getView(R.id.tv_time);
            // Exactly "0" gets the app_btn text color on wyq_circle2, and any other value gets
            // white text on wyq_circle1. Both branches set both color and background, so a
            // recycled view never keeps the other state.
            if(item.getSignInFlag().equals("0")) {
                tv_cicle.setTextColor(ContextCompat.getColor(context, R.color.app_btn));
                tv_cicle.setBackgroundResource(R.drawable.wyq_circle2);
            }
            else {
                tv_cicle.setTextColor(ContextCompat.getColor(context, R.color.app_text_white));
                tv_cicle.setBackgroundResource(R.drawable.wyq_circle1);
            }
            tv_cicle.setText(item.getScore());
            tv_date.setText(item.getDate());

    }


}
