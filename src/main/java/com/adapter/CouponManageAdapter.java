/*
 * Lists coupons for management, showing price, title, receive count, use count and condition. When
 * isEdit is "true", each row shows a checkbox whose state is kept in the bean's check flag, so the
 * selection can be read from the data. Otherwise, tapping a row opens the detail screen with the
 * type id, coupon id and title. Both flags are strings compared with equals.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityCouponManageDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.CouponManageEntity;
import com.view.TextViewPrice;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class CouponManageAdapter extends BaseQuickAdapter<CouponManageEntity.ListBean.CouponListBean> {
    private Context context;
    private List<CouponManageEntity.ListBean.CouponListBean> list = new ArrayList<>();
    private String isEdit = "false";
    private String id = "";

    /**
     * @param isEdit 是否编辑状态的标志
     */
    public CouponManageAdapter(Context context, List<CouponManageEntity.ListBean.CouponListBean> list, String isEdit, String id) {
        super(R.layout.recycleview_item_couponmanage, list);
        this.isEdit = isEdit;
        this.context = context;
        this.id = id;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CouponManageEntity.ListBean.CouponListBean couponListBean) {

        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        TextView title = (TextView) baseViewHolder.getView(R.id.title);
        TextView num_person = (TextView) baseViewHolder.getView(R.id.num_person);
        TextView num_times = (TextView) baseViewHolder.getView(R.id.num_times);
        TextView condition = (TextView) baseViewHolder.getView(R.id.info);
        TextViewPrice price = (TextViewPrice) baseViewHolder.getView(R.id.price);
        LinearLayout lin = (LinearLayout) baseViewHolder.getView(R.id.lin);

        // An id of "3" uses the four-argument price form with false. Any other id uses the
        // five-argument form with both flags true.
        if (id.equals("3")) {
            price.setmPrice(couponListBean.getMoney(), 25, 13, false);
        } else {
            price.setmPrice(couponListBean.getMoney(), 25, 13, true, true);
        }

        title.setText(couponListBean.getTitle());
        // The receive and use counts are shown with a unit suffix appended.
        num_person.setText(couponListBean.getReceive_num() + "人");
        num_times.setText(couponListBean.getUse_num() + "次");

        condition.setText(couponListBean.getCondition());


        // Any value other than "true" hides the checkbox.
        if (isEdit.equals("true")) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);

        }
        // Detaches the listener from an earlier bind, then sets the checked state before attaching
        // the listener for this bean.
        checkBox.setOnCheckedChangeListener(null);
        if (couponListBean.getCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Copies the checked state into the bean, so the selection survives rebinding and can be
        // read back from the list.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    couponListBean.setCheck(true);
                } else {
                    couponListBean.setCheck(false);
                }
            }
        });

        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen only outside edit mode. In edit mode a row tap does
                // nothing and only the checkbox responds.
                if (isEdit.equals("false")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("type", id);
                    bundle.putString("id", couponListBean.getCoupon_id());
                    bundle.putString("title", couponListBean.getTitle());
                    StartActivity(ActivityCouponManageDetail.class, bundle);
                }

            }
        });
    }

    /**
     * Starts the target screen from the adapter's context, with the bundle as extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
