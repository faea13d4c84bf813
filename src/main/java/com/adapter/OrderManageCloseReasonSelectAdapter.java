/*
 * Presents close reasons as a single-choice checkbox list: hashMap holds a checked flag per
 * position and list holds the one chosen reason for callers to read. Ticking a box clears every
 * flag, sets the tapped one, records its text and redraws all rows so only that box stays checked.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.obvimex.R;

public class OrderManageCloseReasonSelectAdapter extends BaseQuickAdapter<String> {

    private Context context;
    List<String> data = new ArrayList<>();
    public ArrayList<String> list = new ArrayList<>();
    public HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public OrderManageCloseReasonSelectAdapter(Context context, List<String> data) {
        super(R.layout.item_ordermanage_closereasonselect, data);
        this.context = context;
        this.data = data;
        // Starts with no reason selected; convert looks up flags by layout position, so each data
        // position needs an entry here.
        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, false);
        }
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String entity) {
        final int position = baseViewHolder.getLayoutPosition();
        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        TextView tv = (TextView) baseViewHolder.getView(R.id.title);
        tv.setText(entity);
        if (hashMap.get(position)) {
            checkbox.setChecked(true);
            // A checked box is disabled, so the chosen reason cannot be unticked by tapping it
            // again; only picking another reason changes the choice.
            checkbox.setEnabled(false);
        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }

        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the tap left the box checked. Example: with reasons A, B, C and B
                // chosen, tapping A gives flags {0:true, 1:false, 2:false} and list [A].
                if (checkbox.isChecked()) {
                    list.clear();
                    for (int i = 0; i < data.size(); i++) {
                        hashMap.put(i, false);
                    }
                    hashMap.put(position, true);
                    list.add(entity);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
