/*
 * Builds the seller's action bar for one order, giving each label an icon and a click action.
 * Dialog actions are delegated to OrderManageDetailPresenter together with a request code, the
 * row's position and the order id, while other actions open screens with the id in a bundle or
 * open the phone dialer. Order data comes in through the constructor: the order detail for remark,
 * reason and mobile, the id, a list handed to the close dialog, and the freight and payment
 * amounts as strings.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderLookReason;
import com.activity.ActivityRefuseRefund;
import com.activity.CustomerServiceWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.OrderDetailsEntity;
import com.telbelix.presenter.OrderManageDetailPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class OrderManageDetailsAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private OrderDetailsEntity.ListBean.OrderDetailBean mEntity = new OrderDetailsEntity.ListBean.OrderDetailBean();
    private OrderManageDetailPresenter mPresenter;
    private String id = "";
    private List<String> list = new ArrayList<>();
    /**
     * Prices stay as strings and are parsed with Double.valueOf only when a price action is
     * tapped, so they must hold decimal numbers or that tap throws NumberFormatException.
     */
    private String freight_price = "";
    private String pay_price = "";

    public OrderManageDetailsAdapter(Context context, List<String> data, OrderManageDetailPresenter mPresenter,
                                     OrderDetailsEntity.ListBean.OrderDetailBean mEntity,
                                     String id, List<String> list,String freight_price,String pay_price) {
        super(R.layout.item_bottom, data);
        this.mContext = context;
        this.mPresenter = mPresenter;
        this.mEntity = mEntity;
        this.id = id;
        this.list = list;
        this.freight_price = freight_price;
        this.pay_price = pay_price;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        final int position = baseViewHolder.getLayoutPosition();
        ImageView img = (ImageView) baseViewHolder.getView(R.id.img);
        TextView tv = (TextView) baseViewHolder.getView(R.id.tv);
        LinearLayout lin = (LinearLayout) baseViewHolder.getView(R.id.lin);
        tv.setText(s);
        // Labels are matched against string resources in this order; tips_see_reason and
        // tips_contact_kefu have no branch here, so no icon is set for them.
        if (s.equals(mContext.getString(R.string.tips_changeprice))) {
            img.setImageResource(R.mipmap.gaijia);
        } else if (s.equals(mContext.getString(R.string.tips_close))) {
            img.setImageResource(R.mipmap.guanbi);
        } else if (s.equals(mContext.getString(R.string.tips))) {
            img.setImageResource(R.mipmap.bianji);
        } else if (s.equals(mContext.getString(R.string.tips_contact_buyer)) || s.equals(mContext.getString(R.string.tips_look_reason))) {
            img.setImageResource(R.mipmap.lianximaijia);
        } else if (s.equals(mContext.getString(R.string.delivery))) {
            img.setImageResource(R.mipmap.fahuo);
        } else if (s.equals(mContext.getString(R.string.tips_logistics))) {
            img.setImageResource(R.mipmap.chakanwuliu);
        } else if (s.equals(mContext.getString(R.string.tips_remind_buyer))) {
            img.setImageResource(R.mipmap.tixingmaijia);
        } else if (s.equals(mContext.getString(R.string.tips_agree_dakuang))) {
            img.setImageResource(R.mipmap.tongyituikuan);
        } else if (s.equals(mContext.getString(R.string.tips_agree_refund))) {
            img.setImageResource(R.mipmap.tongyituikuan);
        } else if (s.equals(mContext.getString(R.string.tips_refuse_refund))) {
            img.setImageResource(R.mipmap.jujuetuikuan);
        }

        // The whole row is the tap target; a label matching no branch below does nothing when
        // tapped.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (s.equals(mContext.getString(R.string.tips_changeprice))) {
                    // The editable price excludes freight: pay_price "100.5" and freight_price
                    // "10" give 90.5, formatted as "90.50"; the pattern always shows two decimals
                    // and at least one integer digit.
                    DecimalFormat df   = new DecimalFormat("######0.00");
                    Double price = Double.valueOf(pay_price) - Double.valueOf(freight_price);
                    // Request code 1 and the row position go to the presenter with the computed
                    // goods price and both raw amounts.
                    mPresenter.showDialogChangePrice(1, position, id,df.format(price),freight_price,pay_price);
                } else if (s.equals(mContext.getString(R.string.tips_close))) {
                    mPresenter.showDialogClose(2, position, id,list);
                } else if (s.equals(mContext.getString(R.string.tips))) {
                    // Prefills the edit dialog with the order's current remark.
                    mPresenter.showDialogEdit(3, position,id,mEntity.getRemark());
                } else if (s.equals(mContext.getString(R.string.tips_contact_buyer))) {
                    Bundle bundle = new Bundle();
                    // The customer service screen gets an empty url extra here.
                    bundle.putString("url", "");
                    CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);
                } else if (s.equals(mContext.getString(R.string.delivery))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type","type");
                    StartActivity(ActivityOrderDelivery.class,bundle);
                } else if (s.equals(mContext.getString(R.string.tips_logistics))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityLogistics.class,bundle);
                } else if (s.equals(mContext.getString(R.string.tips_remind_buyer))) {
                    mPresenter.tips(7,position,id);
                } else if (s.equals(mContext.getString(R.string.tips_agree_dakuang))) {
                    // The refund dialog receives the full paid amount, freight included, as a
                    // Double.
                    Double price = Double.valueOf(pay_price) ;
                    mPresenter.showDialogEditRefund(8,position,id,price);
                } else if (s.equals(mContext.getString(R.string.tips_agree_refund))) {
                    mPresenter.showDialogTips(5,position,id,"");
                } else if (s.equals(mContext.getString(R.string.tips_refuse_refund))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type","type");
                    StartActivity(ActivityRefuseRefund.class,bundle);
                }else if (s.equals(mContext.getString(R.string.tips_see_reason))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", mEntity.getReason());
                    CommonUtil.StartActivity(mContext, ActivityOrderLookReason.class,bundle);
                }else if (s.equals(mContext.getString(R.string.tips_contact_kefu))) {
                    // ACTION_DIAL opens the dialer with the order's mobile number filled in but
                    // does not place the call, so no call permission is needed.
                    Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mEntity.getMobile()));
                    mContext.startActivity(dialIntent);
                }
            }
        });
    }

    /**
     * Starts cls from the adapter's context, with the bundle's entries copied into the intent as
     * extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle){
        Intent intent = new Intent(mContext,cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

}
