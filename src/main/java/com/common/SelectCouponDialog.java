/*
 * Shows a full-screen dialog listing the coupons of one order on the confirm-order screen, and
 * writes the user's choice back into the static order entity held by ActivityConfirmOrder.
 * initShow runs the steps in a fixed order: initDialog inflates and shows the dialog and finds the
 * views, and setToolBar and setRvData then use those views. Picking a coupon, or the no-coupon
 * row, updates the order at index pos - 1 and the static flag ConfirmOrderAdapter.mLin. It then
 * refreshes the activity's adapter and closes the dialog.
 */
package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.activity.ActivityConfirmOrder;
import com.adapter.ConfirmOrderAdapter;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class SelectCouponDialog {
    private Context mContext;
    private Dialog mDialog;
    private CheckBox checkBox;
    private Toolbar toolbar;
    private RelativeLayout relativeLayout;
    private RecyclerView recyclerView;
    List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mData;
    private BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> mAdapter;
    private Activity mActivity;

    public void initShow(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean> data,
                         int pos, String couponid) {
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
        mData = data;
        initDialog(context);
        setToolBar(context);
        setRvData(pos, couponid);
    }

    private void initDialog(Context context) {
        mDialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
        // The string "layout_inflater" is the same key as Context.LAYOUT_INFLATER_SERVICE; with a
        // null root, the layout's own root params are not applied.
        View view = ((LayoutInflater)mContext.getSystemService("layout_inflater")).inflate(R.layout.dialog_select_coupon,null);
        mDialog.setContentView(view);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.rv_view);
        relativeLayout = view.findViewById(R.id.rl_select);
        checkBox = view.findViewById(R.id.cbx_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.Dialog_animstyle);
        // The dialog appears before setRvData attaches the adapter, so the list fills in after it
        // is already on screen.
        mDialog.show();

    }

    private void setRvData(int pos, String couponid) {
        // A coupon id of "0" means no coupon, so the no-coupon checkbox starts checked; couponid
        // must not be null, or this call throws NullPointerException.
        if (couponid.equals("0")) {
            checkBox.setChecked(true);
        }
        mAdapter = new BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean>(mContext,R.layout.recycleview_get_coupon_item,mData){
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean item, int position) {
                baseViewHolder.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_condition,item.getCondition())
                        .setText(R.id.tv_effect_time,item.getEffect_time());
                TextViewPrice tv_money = (TextViewPrice) baseViewHolder.getView(R.id.tv_money);
                tv_money.setmPrice(item.getMoney(),25,13,true,true);
                Button btn_get = (Button) baseViewHolder.getView(R.id.btn_get);
                // The button is hidden first because row views are reused, so a row that showed
                // the selected label earlier does not keep it.
                btn_get.setVisibility(View.GONE);
                // Only the coupon whose id matches the current selection shows a disabled button
                // with the selected label.
                if (couponid.equals(item.getCoupon_id())) {
                    btn_get.setVisibility(View.VISIBLE);
                    btn_get.setText(mContext.getString(R.string.tips_has_selected));
                    btn_get.setEnabled(false);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Setting "0" marks that a real coupon is chosen, so a later tap on the no-coupon row
            // does not just close the dialog.
            ConfirmOrderAdapter.mLin = "0";
            // Tapping the coupon that is already selected changes nothing and only closes the
            // dialog.
            if (couponid.equals(mData.get(position).getCoupon_id())) {
                mDialog.dismiss();
            } else {
                // Each inner pass writes the same values to order pos - 1, so the outcome equals
                // one write, but only if at least one order has a non-empty coupon list; if every
                // list is empty, nothing is stored.
                for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
                    for (int j = 0; j < ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCoupon_list().size(); j++) {
                        // pos counts from one in the order list, so pos 1 updates index 0.
                        ActivityConfirmOrder.mEntity.getList().getOrder_list()
                                .get(pos - 1)
                                .setCouponId(mData.get(position).getCoupon_id());
                        ActivityConfirmOrder.mEntity.getList().getOrder_list()
                                .get(pos - 1)
                                .setCouponName("¥ " + mData.get(position).getMoney());
                        // Three spellings of zero are checked. A non-zero preferential value is
                        // kept as preferential_item; otherwise the coupon's money is used. For
                        // example, preferential "0.00" with coupon money "5" gives
                        // preferential_item "5".
                        if (!ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos-1).getPreferential().equals("0") &&
                                !ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos-1).getPreferential().equals("0.00") &&
                                !ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos-1).getPreferential().equals("0.0")) {
                            ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setPreferential_item(
                                    ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).getPreferential());
                        } else {
                            ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setPreferential_item(
                                    mData.get(position).getMoney());
                        }

                    }
                }
                // This refreshes the activity's list so the new coupon name and amount show there.
                ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }

        });

        // 选择不使用优惠券
        relativeLayout.setOnClickListener(view -> {
            // "1" means no coupon is already chosen, so a repeat tap only closes the dialog.
            if (ConfirmOrderAdapter.mLin.equals("1")) {
                mDialog.dismiss();
            } else {
                ConfirmOrderAdapter.mLin = "1";
                // Coupon id "0" is the same no-coupon value that setRvData checks when the dialog
                // next opens.
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos - 1).setCouponId("0");
                ActivityConfirmOrder.mEntity.getList().getOrder_list().get(pos-1).setCouponName(
                        mContext.getString(R.string.tips_no_use_coupon));
                ActivityConfirmOrder.activityConfirmOrder.mAdapter.notifyDataSetChanged();
                mDialog.dismiss();

            }

        });
    }

    private void setToolBar(Context context) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(mContext.getString(R.string.title_select_coupon));
        // The back arrow closes the dialog without changing the order.
        toolbar.setNavigationOnClickListener(view -> {
            mDialog.dismiss();
        });
    }
}
