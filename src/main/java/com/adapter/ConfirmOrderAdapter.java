/*
 * Binds one shop's block on an order confirmation screen. Each block shows the shop name and logo,
 * a coupon row, the shop total after any coupon, the freight line, a buyer message field and a
 * nested product list, plus buttons for picking a coupon and for contacting customer service. The
 * bound bean holds the state: the coupon id, preferential item, computed total and buyer message
 * are written back into it, so later binds and the screen read the same values. Each bind ends by
 * calling ActivityConfirmOrder.setMoney() so the screen total follows the new shop total. The
 * static view fields expose the views of the row bound most recently.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.activity.CustomerServiceWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ExpressageUtils;
import com.common.ImageLoad;
import com.common.SelectCouponDialog;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;

import java.text.DecimalFormat;
import java.util.List;

import org.obvaren.obvimex.R;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean> {
    private Context mContext;
    /**
     * Set to the layout position of each row as it binds, so it holds the position of the last row
     * bound, not a count.
     */
    public static int footerLayoutCount;
    private ConfirmOrderListAdapter confirmOrderListAdapter;
    private ExpressageUtils expressageUtils;
    /**
     * These static views are reassigned on every bind, so they point at whichever row was bound
     * last. mTvPayItem refers to the same total view as tv_heji_price.
     */
    public static EditText mEditText;
    public static TextView mTv;
    public static TextView mTvPayItem;
    private DecimalFormat decimalFormat;
    public static String mLin = "0";
    public static String mCoupon = "0";

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recycleview_confirm_order_item, data);
        this.mContext = context;
        expressageUtils = new ExpressageUtils(mContext);
        // The ".00" pattern always prints two decimals but no leading zero below one: 12.3 prints
        // "12.30", and 0.5 prints ".50".
        decimalFormat = new DecimalFormat(".00");
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ConfirmOrderEntity.ListBean.OrderListBean orderListBean) {
        //固定的item
        baseViewHolder.setIsRecyclable(false);
        footerLayoutCount = baseViewHolder.getLayoutPosition();
        Log.e("xx", "" + footerLayoutCount + baseViewHolder.getLayoutPosition());
        baseViewHolder.setText(R.id.group_name, orderListBean.getCompany_name());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.group_img), orderListBean.getCompany_logo());

        TextView tvCouponName = (TextView) baseViewHolder.getView(R.id.tv_youhui_price);
        TextView tv_instructions = (TextView) baseViewHolder.getView(R.id.tv_instructions);
        final LinearLayout llcoupon = (LinearLayout) baseViewHolder.getView(R.id.ll_coupon);
        ImageView view = (ImageView) baseViewHolder.getView(R.id.iv_instructions);

        // An empty coupon list hides the coupon row and stores "0" as the coupon id.
        if (orderListBean.getCoupon_list().size() == 0) {
            llcoupon.setVisibility(View.GONE);
            orderListBean.setCouponId("0");
        } else {
            //不使用优惠券是-1 优惠券是0 优惠券是正常数字
            if (orderListBean.getPreferential().equals("-1") || orderListBean.getPreferential().equals("-1.00") || orderListBean.getPreferential().equals("-1.0")) {
                orderListBean.setCouponId("0");
                llcoupon.setVisibility(View.GONE);
            }
            /**
             * 只有进行调用接口才执行
             */
            if (orderListBean.getCouponId() == null || orderListBean.getCouponId().equals("")) {

                orderListBean.setCouponId(orderListBean.getCoupon_list().get(0).getCoupon_id());

                if (!orderListBean.getPreferential().equals("-1") || !orderListBean.getPreferential().equals("-1.00") || !orderListBean.getPreferential().equals("-1.0")) {
                    // A zero preferential ("0", "0.00" or "0.0") takes the first coupon's money as
                    // the discount. Any other value, such as "5.00", is used as the discount as it
                    // is.
                    if (orderListBean.getPreferential().equals("0") || orderListBean.getPreferential().equals("0.00") || orderListBean.getPreferential().equals("0.0")) {
                        orderListBean.setPreferential_item(orderListBean.getCoupon_list().get(0).getMoney());
                    } else {
                        orderListBean.setPreferential_item(orderListBean.getPreferential());
                    }
                }
            }

            /**
             * 有点击的时候使用它
             */

            if (orderListBean.getCouponName() != null && !orderListBean.getCouponName().equals("")) {
                Log.e("xx", "进来了");
                if (orderListBean.getPreferential().equals("0") || orderListBean.getPreferential().equals("0.00") || orderListBean.getPreferential().equals("0.0")) {
                    tvCouponName.setText(orderListBean.getCouponName());
                } else {
                    if (orderListBean.getCouponName().equals(mContext.getString(R.string.tips_no_use_coupon))) {
                        tvCouponName.setText(orderListBean.getCouponName());
                        tv_instructions.setText("");
                    } else {
                        tvCouponName.setText(orderListBean.getCouponName());
                        // The note is the tips_coupon_less string, then the preferential, then
                        // ")". For example, a preferential of "5.00" ends the note with "5.00)".
                        tv_instructions.setText(mContext.getString(R.string.tips_coupon_less) + orderListBean.getPreferential() + ")");
                    }
                }
            } else {
                // With no name stored, the row shows the first coupon's money after a yuan sign,
                // and adds the note only for a non-zero preferential.
                Log.e("xx", "进来了初始化");
                if (!orderListBean.getPreferential().equals("0") && !orderListBean.getPreferential().equals("0.00") && !orderListBean.getPreferential().equals("0.0")) {
                    Log.e("xx", "进来了初始化22222");
                    tvCouponName.setText("\u00A5 " + orderListBean.getCoupon_list().get(0).getMoney());
                    tv_instructions.setText(mContext.getString(R.string.tips_coupon_less) + orderListBean.getPreferential() + ")");
                } else {
                    tvCouponName.setText("\u00A5 " + orderListBean.getCoupon_list().get(0).getMoney());
                    Log.e("xx", "进来了初始化11111");
                }
            }
        }
        final TextView tv_heji_price = (TextView) baseViewHolder.getView(R.id.tv_heji_price);
        // The computed total is written back into the bean, where setMoney adds the shops up. It is
        // computed from the server's total on every bind, so a rebind does not take the discount twice.
        if (orderListBean.getCompany_total_price_item() != null && !orderListBean.getCompany_total_price_item().equals("")) {
            tv_heji_price.setText("\u00A5 " + decimalFormat.format(Float.valueOf(orderListBean.getCompany_total_price_item())));
            Loger.e("合计3--" + orderListBean.getCompany_total_price_item());

            if (orderListBean.getPreferential_item() != null && !orderListBean.getPreferential_item().equals("")) {
                Float itemAllFloat;
                Log.e("xx", "优惠券进来了");
                // Coupon id "0" means no coupon, so the full price stands. Any other id subtracts the
                // discount.
                if (orderListBean.getCouponId().equals("0")) {
                    itemAllFloat = Float.valueOf(orderListBean.getCompany_total_price());
                } else {
                    // For example, a total of "100" and a preferential item of "15" give 85.0,
                    // which is stored as "85.0" and shown as "¥ 85.00".
                    itemAllFloat = Float.valueOf(orderListBean.getCompany_total_price()) - Float.valueOf(orderListBean.getPreferential_item());
                }

                orderListBean.setCompany_total_price_item("" + itemAllFloat);
                // A discount at or above the total shows "¥ 0.00", but the bean keeps the negative
                // value: 10 - 15 stores "-5.0".
                if (itemAllFloat > 0) {
                    tv_heji_price.setText("\u00A5 " + decimalFormat.format(itemAllFloat));
                    Loger.e("合计1--" + itemAllFloat);
                } else {
                    tv_heji_price.setText("\u00A5 0.00");
                }
            }
        } else {
            // With no computed total yet, the company total price is shown as it is, floored at
            // zero for display.
            if (Float.valueOf(orderListBean.getCompany_total_price()) > 0) {
                tv_heji_price.setText("\u00A5 " + decimalFormat.format(Float.valueOf(orderListBean.getCompany_total_price())));
                Loger.e("合计2--" + orderListBean.getCompany_total_price());
            } else {
                tv_heji_price.setText("\u00A5 0.00");
            }
        }
        mTv = (TextView) baseViewHolder.getView(R.id.tv_kd_price);
        // Stored freight text takes priority. Otherwise the title and price of the first freight
        // option are shown.
        if (orderListBean.getCompany_price_kd() != null && !orderListBean.getCompany_price_kd().equals("")) {
            mTv.setText(orderListBean.getCompany_price_kd());
        } else {
            mTv.setText(orderListBean.getFreight_list().get(0).getFreight_title() + " \u00A5" + orderListBean.getFreight_list().get(0).getFreight_price());
        }
        mEditText = (EditText) baseViewHolder.getView(R.id.edit_liu);

        // Shows the message kept in the bean, so text typed before a rebind stays in the field and the bean.
        if (orderListBean.getBuyer_message() == null) {
            orderListBean.setBuyer_message("");
        }
        mEditText.setText(orderListBean.getBuyer_message());

        // Each edit copies the text into the bean, so the bean's message always matches the field.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderListBean.setBuyer_message(s.toString());
            }

        });
        mTvPayItem = (TextView) baseViewHolder.getView(R.id.tv_heji_price);

        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind builds a new nested adapter over this shop's product list, and the field keeps
        // the last one built.
        confirmOrderListAdapter = new ConfirmOrderListAdapter(mContext, orderListBean.getProduct_list());
        recyclerView.setAdapter(confirmOrderListAdapter);

        LinearLayout view1 = (LinearLayout) baseViewHolder.getView(R.id.ll_expressage);

        // The dialog gets this shop's coupons, the row position and the current coupon id, so a
        // choice can be matched back to this shop.
        llcoupon.setOnClickListener(v -> {
            //优惠券弹出框
            SelectCouponDialog selectCouponDialog = new SelectCouponDialog();
            selectCouponDialog.initShow(mContext, orderListBean.getCoupon_list(), baseViewHolder.getLayoutPosition(), orderListBean.getCouponId());
        });
        // Opens the customer service web page, passing the bean's service URL under the "url" key.
        baseViewHolder.getView(R.id.btn_relation).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", orderListBean.getUser_service_url());
            CommonUtil.StartActivity(mContext, CustomerServiceWebActivity.class, bundle);

        });
        // Called last, so the screen reads the total that was just written back into the bean.
        ActivityConfirmOrder.setMoney();
    }

}
