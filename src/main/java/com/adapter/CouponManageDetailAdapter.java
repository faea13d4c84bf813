/*
 * Binds a coupon detail form with one row per section bean, chosen by its type. A "hidden" row
 * collapses, an "edit_text" row shows an editable field, and a "date_time" row shows a formatted
 * time and opens a date-time picker when tapped. Edits and picked dates are written straight into
 * group 0 of the section list in ActivityCouponManageDetail.activity.entity, at the row's
 * position. The adapter is also the picker's listener: a tap stores the row position in
 * changeposition, and onDateSet writes the chosen time there and rebinds every row. A type of "3"
 * disables input.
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

import com.activity.ActivityCouponManageDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.DateTimeDialog;
import com.entity.CouponManageDetailEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.obvaren.obvimex.R;

public class CouponManageDetailAdapter extends BaseQuickAdapter<CouponManageDetailEntity.ListBean.SectionBean> implements DateTimeDialog.MyOnDateSetListener {

    private List<CouponManageDetailEntity.ListBean.SectionBean> list = new ArrayList<>();
    private Context context;
    private DateTimeDialog dateTimeDialog;
    private String type = "";
    private int changeposition;//用来标记被选中的日期的item的位置

    public CouponManageDetailAdapter(Context context, List<CouponManageDetailEntity.ListBean.SectionBean> list, String type) {
        super(R.layout.recyclerview_addnewcoupon_item, list);
        this.context = context;
        // One dialog is created and reused. This adapter is passed as its listener, so onDateSet
        // receives each pick.
        dateTimeDialog = new DateTimeDialog(context, null, this);
        this.list = list;
        this.type = type;

    }


    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CouponManageDetailEntity.ListBean.SectionBean sectionBean) {

        //获取item的位置(下标)
        final int position = baseViewHolder.getLayoutPosition();

        EditText et = (EditText) baseViewHolder.getView(R.id.et);
        // A reused row first drops the watcher of its earlier bind, which would write this row's text into that row.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }

        TextView tv = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView tv_time = (TextView) baseViewHolder.getView(R.id.tv_time);
        ImageView img = (ImageView) baseViewHolder.getView(R.id.iv_arrows);
        LinearLayout lin = (LinearLayout) baseViewHolder.getView(R.id.ll_items);
        LinearLayout lin_all = (LinearLayout) baseViewHolder.getView(R.id.lin);

        tv.setText(sectionBean.getTitle());

        if (sectionBean.getType().equals("hidden")) {
            lin.setVisibility(View.GONE);
            et.setText("");
        } else if (sectionBean.getType().equals("edit_text")) {
            lin.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            et.setVisibility(View.VISIBLE);
            et.setEnabled(true);
            // An empty first value clears the field and shows the placeholder as a hint.
            if (sectionBean.getValue().get(0).equals("")) {
                et.setText("");
                et.setHint(sectionBean.getPlaceholder());

            } else {
                et.setText(sectionBean.getValue().get(0));
            }

            // The watcher writes into the activity's entity rather than into the bean. Row
            // positions must therefore line up with the entries of group 0.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //动态修改数据源
                    ActivityCouponManageDetail.activity.entity.getList().getSection().get(0).get(position).getValue().set(0, s.toString());
                }
            };
            et.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next bind of this view can remove it.
            et.setTag(watcher);
        } else if (sectionBean.getType().equals("date_time")) { //时间显示用
            lin.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            et.setText("");
            et.setVisibility(View.GONE);
            et.setEnabled(false);

            // The value is epoch seconds held as a string and is multiplied by 1000 for Date. For
            // example, "90" becomes 90000 ms, formatted in the default time zone. A non-numeric
            // value makes the Long constructor throw NumberFormatException.
            if (!sectionBean.getValue().get(0).equals("")) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long lt = new Long(sectionBean.getValue().get(0));
                Date date = new Date(lt * 1000);
                String res = sdf.format(date);
                tv_time.setText(res);
            } else {
                tv_time.setText("");
            }

        }


        lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only date rows respond: the tap toggles the dialog and records which row the
                // picked date belongs to.
                if (sectionBean.getType().equals("date_time")) {
                    dateTimeDialog.hideOrShow();
                    changeposition = position;

                }

            }
        });
        // Applied after the type branches, so it overrides the enabled state set there.
        if (type.equals("3")) {
            et.setEnabled(false);
            lin_all.setEnabled(false);

        }
    }

    @Override
    public void onDateSet(Date date) {

        // Milliseconds are divided by 1000 with truncation, so 1500 ms is stored as "1". The full
        // rebind then shows the new time in the row.
        ActivityCouponManageDetail.activity  .entity.getList().getSection().get(0).get(changeposition).getValue().set(0, (date.getTime()) / 1000 + "");
        notifyDataSetChanged();

    }

}
