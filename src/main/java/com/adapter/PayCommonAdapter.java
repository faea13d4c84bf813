/*
 * Shows payment methods as a single-choice list of checkboxes and records the chosen method's id
 * in a static field. positionMap holds one boolean per position, all false at construction, and
 * convert checks and disables the box whose entry is true. Clicking an unchecked box clears every
 * entry, marks that position, stores its payment id and redraws the list.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PayCommonEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.List;

import org.obvaren.obvimex.R;

public class PayCommonAdapter extends BaseQuickAdapter<PayCommonEntity> {

    private Context mContext;
    /**
     * Holds entries only for positions 0 to size-1 as they were at construction.
     */
    private HashMap<Integer, Boolean> positionMap;
    List<PayCommonEntity> data;
    public CheckBox checkBox;
    /**
     * Static, so the last chosen id is shared by every instance and outlives the adapter; it stays
     * empty until a choice is made.
     */
    public static String mPayId = "";


    public PayCommonAdapter(Context context, List<PayCommonEntity> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        this.mContext = context;
        this.data = data;
        positionMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayCommonEntity item, final int position) {
        helper.setText(R.id.tv_name, item.getPayment_title());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(imageView, item.getPayment_icon());
        checkBox = (CheckBox) helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        // The selected box is disabled so a second tap cannot uncheck it.
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The box has already toggled when the listener runs, so isChecked() being true
                // means this tap selected it.
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);
                    mPayId = item.getPayment_id();
                    notifyDataSetChanged();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
