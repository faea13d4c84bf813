/*
 * Lists the child options of one href row in the courier picker and keeps two copies of their
 * radio state in step. Each option is a ChildBean whose value[0] has the form "id,flag". Selecting
 * one option clears every sibling in both the static ActivityAddFreightTemplate.mEntity cell,
 * addressed by section mPosition0 and row mPosition, and the picker's static mChildBean list. The
 * adapter then rebinds the list, and the checked states are read back from the values.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityAddFreightTemplate;
import com.activity.ActivityAddFreightTemplateSelestCourier;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Reuses the main form's row layout, but child rows only show a title, a required marker, a spacer
 * line and an optional radio checkbox.
 */
public class FreightAddTemplateItemSelectCourierAdapter extends BaseQuickAdapter<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> {
    private Context mContext;
    /**
     * mPosition0 is the section index and mPosition the row index of the parent href row in the
     * activity's model.
     */
    private int mPosition;
    private int mPosition0;

    List<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> data;

    public FreightAddTemplateItemSelectCourierAdapter(Context context, List<FreightAddTemplateEntity.ListBean.SectionBean.ChildBean> data, int position, int position0) {
        super(context, R.layout.rv_freight_template_item, data);
        mContext = context;
        mPosition = position;
        mPosition0 = position0;
        this.data = data;
    }

    /**
     * Binds one child option. The type checks mirror the section adapter, but this adapter has no
     * switch or edit dialog handling.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FreightAddTemplateEntity.ListBean.SectionBean.ChildBean item, final int position) {
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        final ImageView image = helper.getView(R.id.iv_arrow);
        final CheckBox checkbox = helper.getView(R.id.cbx_item1);
        final SwitchCompat switchCompat = helper.getView(R.id.switchc);
        TextView tv_xing = helper.getView(R.id.tv_xing);
        TextView tv_name = helper.getView(R.id.tv_name);
        EditText editText = helper.getView(R.id.etFTitle);
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        //hidden  title  href  radio  switch  select
        ll_items.setVisibility(View.VISIBLE);
        if (item.getType().equals("hidden")) {
            ll_items.setVisibility(View.GONE);
        }
        if (item.getType().equals("href")) {
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        if (item.getType().equals("title") && item.getName().equals("placeallid")) {
            tv_name.setText(item.getPlaceholder().toString());
        }
        if (item.getType().equals("edit_text")) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.INVISIBLE);
        }
        if (item.getRequired().equals("0")) {
            tv_xing.setVisibility(View.INVISIBLE);
        } else {
            tv_xing.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(item.getTitle());
        // The checked state comes from the flag after the comma: "4,1" checks the box and "4,0"
        // clears it.
        if (item.getValue() != null && item.getValue().size() > 0) {

            if (item.getType().equals("radio")) {
                String s = item.getValue().get(0);
                String[] split = s.split(",");
                if (split[1].equals("1")) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }

            }
        }
        // Like the check above, this reads value[0] only when the list is non-empty, so a radio
        // child with no value shows no checkbox.
        if (item.getType().equals("radio") && item.getValue() != null && item.getValue().size() > 0) {
            checkbox.setVisibility(View.VISIBLE);
            String s = item.getValue().get(0);
            final String[] split = s.split(",");

            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Loops over the children stored in the model, not over this adapter's list.
                    // It uses index i in mChildBean as well, so the two lists must hold the
                    // children in the same order and size.
                    for (int i = 0; i < ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().size(); i++) {
                        String[] split1 = ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(i).getValue().get(0).split(",");
                        Loger.e("000-----" + split1[0]);
                        ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(i).getValue().set(0, split1[0] + ",0");
                        // Each sibling is set to "id,0" in both copies, so the picker's list and
                        // the activity's model agree before the selection is written.
                        ActivityAddFreightTemplateSelestCourier.mChildBean.get(i).getValue().set(0, split1[0] + ",0");
                    }
                    // The clicked option gets its own id from bind time with flag 1. With options
                    // "3,1" and "8,0", clicking the second leaves "3,0" and "8,1" in both lists.
                    ActivityAddFreightTemplateSelestCourier.mChildBean.get(position).getValue().set(0, split[0] + ",1");
                    ActivityAddFreightTemplate.mEntity.getList().getSection().get(mPosition0).get(mPosition).getChild().get(position).getValue().set(0, split[0] + ",1");

                    // A full rebind refreshes every checkbox, because each one reads its state
                    // from the updated values.
                    notifyDataSetChanged();
                }
            });
        } else {
            checkbox.setVisibility(View.GONE);
        }

        setItemLinHeight(item, tv_lin);
    }

    /**
     * Same spacer rule as the section adapter: empty keeps the layout height, "1" or "0" gives 1,
     * and any other integer is doubled.
     */
    private void setItemLinHeight(FreightAddTemplateEntity.ListBean.SectionBean.ChildBean item, TextView tv_lin) {
        if (!item.getTop().equals("")) {
            if (item.getTop().equals("1")) {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                ps.height = Integer.parseInt(item.getTop());
                tv_lin.setLayoutParams(ps);
            } else if (item.getTop().equals("0")) {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                ps.height = 1;
                tv_lin.setLayoutParams(ps);
            } else {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) tv_lin.getLayoutParams();
                ps.height = Integer.parseInt(item.getTop()) * 2;
                tv_lin.setLayoutParams(ps);
            }
        }
    }

}
