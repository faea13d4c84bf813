/*
 * Binds each coupon form section to a reused row. convert picks the row's look from its type,
 * attaches a fresh text watcher to edit_text rows, and formats epoch seconds for date_time rows.
 * Edits are written into the static ActivityAddNewCoupon.activity entity rather than this
 * adapter's list. One DateTimeDialog serves every date row: a tap records the row in
 * changeposition, and onDateSet writes the picked time there and redraws all rows.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddNewCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.DateTimeDialog;
import com.entity.AddNewCouponEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 新建优惠券的表单项: edit_text 为输入框, date_time 点击选时间 (存秒), hidden 不显示。
 * 修改直接写回 ActivityAddNewCoupon.activity.entity 的第 0 组、本行位置。
 */
public class AddNewCouponAdapter extends BaseQuickAdapter<AddNewCouponEntity.ListBean.SectionBean> implements DateTimeDialog.MyOnDateSetListener {

    /**
     * A single dialog shared by all rows, created with this adapter as its date listener.
     */
    private DateTimeDialog dateTimeDialog;
    /**
     * The row whose date is being picked; onDateSet has no row argument.
     */
    private int changeposition;

    public AddNewCouponAdapter(Context context, List<AddNewCouponEntity.ListBean.SectionBean> list) {
        super(R.layout.recyclerview_addnewcoupon_item, list);
        dateTimeDialog = new DateTimeDialog(context, null, this);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final AddNewCouponEntity.ListBean.SectionBean sectionBean) {
        // Read once per bind. The text watcher and the click listener below write to this
        // position.
        final int position = baseViewHolder.getLayoutPosition();
        EditText et = (EditText) baseViewHolder.getView(R.id.et);
        TextView tv = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView tv_time = (TextView) baseViewHolder.getView(R.id.tv_time);
        ImageView img = (ImageView) baseViewHolder.getView(R.id.iv_arrows);
        LinearLayout lin = (LinearLayout) baseViewHolder.getView(R.id.ll_items);
        LinearLayout lin_all = (LinearLayout) baseViewHolder.getView(R.id.lin);

        tv.setText(sectionBean.getTitle());
        // The watcher of an earlier bind is removed first, so each row writes only into its own item.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
            et.setTag(null);
        }

        if (sectionBean.getType().equals("hidden")) {
            lin.setVisibility(View.GONE);
        } else if (sectionBean.getType().equals("edit_text")) {
            lin.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            et.setVisibility(View.VISIBLE);
            et.setHint(sectionBean.getPlaceholder());
            // The text is set before the new watcher is attached, so filling the field does not
            // write back into the entity.
            et.setText(sectionBean.getValue().get(0));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes into section group 0 of the activity's entity at this row's position,
                    // and leaves sectionBean itself unchanged.
                    ActivityAddNewCoupon.activity.entity.getList().getSection().get(0).get(position).getValue().set(0, s.toString());
                }
            };
            et.addTextChangedListener(watcher);
            et.setTag(watcher);
        } else if (sectionBean.getType().equals("date_time")) {
            lin.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            et.setVisibility(View.GONE);
            // The value is epoch seconds; an empty value shows the placeholder.
            if (sectionBean.getValue().get(0).equals("")) {
                tv_time.setText(sectionBean.getPlaceholder());
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Seconds are multiplied by 1000 for Date; for example, "60" becomes 60000 ms and
                // is shown in the device's time zone.
                tv_time.setText(sdf.format(new Date(Long.parseLong(sectionBean.getValue().get(0)) * 1000)));
            }
        }

        lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sectionBean.getType().equals("date_time")) {
                    // hideOrShow toggles the shared dialog. The position is recorded first so that
                    // the picked time lands in this row.
                    changeposition = position;
                    dateTimeDialog.hideOrShow();
                }
            }
        });
    }

    /**
     * Stores the picked time as epoch seconds in the remembered row and shows it.
     */
    @Override
    public void onDateSet(Date date) {
        // Integer division drops milliseconds; for example, 90500 ms is stored as "90".
        ActivityAddNewCoupon.activity.entity.getList().getSection().get(0).get(changeposition).getValue().set(0, (date.getTime() / 1000) + "");
        // Redraws every row so the date row shows the new time.
        notifyDataSetChanged();
    }
}
