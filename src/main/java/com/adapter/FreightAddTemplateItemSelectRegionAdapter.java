/*
 * Shows the names of the chosen regions and lets the user delete one. Each row is a plain string
 * used as the title. A delete removes the same index from the picker's static pid and pname lists,
 * which are kept parallel, and then rebinds the list.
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

import com.activity.ActivityAddFreightTemplateSelestRegion;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Row items are region names. The row layout is separate from the form rows and adds a delete
 * label.
 */
public class FreightAddTemplateItemSelectRegionAdapter extends BaseQuickAdapter<String> {
    private Context mContext;
    private int mPosition;
    private int mPosition0;

    List<String> data;
    List<String> pname;

    public FreightAddTemplateItemSelectRegionAdapter(Context context, List<String> data, int position, int position0) {
        super(context, R.layout.rv_freight_template_item_region, data);
        mContext = context;
        mPosition = position;
        mPosition0 = position0;
        this.data = data;
        this.pname = pname;
    }

    /**
     * Binds one region name and wires its delete label. The position is captured at bind time and
     * stays correct only because each delete triggers a full rebind.
     */
    @Override
    protected void convert(BaseViewHolder helper, final String item, final int position) {
        LinearLayout ll_items = helper.getView(R.id.ll_items);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_lin = helper.getView(R.id.tv_lin);
        final ImageView image = helper.getView(R.id.iv_arrow);
        final CheckBox checkbox = helper.getView(R.id.cbx_item1);
        TextView tv_del = helper.getView(R.id.tv_del);
        final SwitchCompat switchCompat = helper.getView(R.id.switchc);
        TextView tv_xing = helper.getView(R.id.tv_xing);
        TextView tv_name = helper.getView(R.id.tv_name);
        EditText editText = helper.getView(R.id.etFTitle);
        LinearLayout ll_item = helper.getView(R.id.ll_item);

        ll_items.setVisibility(View.VISIBLE);
        tvTitle.setText(item);

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and the name are removed at the same index, so the two lists stay
                // aligned. For example, deleting row 1 of ids [5, 9, 11] leaves [5, 11], with the
                // names shortened to match.
                ActivityAddFreightTemplateSelestRegion.pid.remove(position);
                ActivityAddFreightTemplateSelestRegion.pname.remove(position);
                // Rebinds every row so the shown names and the captured positions follow the
                // shortened lists.
                notifyDataSetChanged();
            }
        });

    }

}
