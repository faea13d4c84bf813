/*
 * Draggable list adapter over Integer items in which each row's toggle shows or hides its
 * ll_switch section. The checked state is kept by layout position and applied again each time the
 * row is bound.
 */
package com.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.obvimex.R;

public class AddStandardsAdapter extends BaseItemDraggableAdapter<Integer> {

    private Context mContext;

    /**
     * Keyed by layout position; a missing key reads as false, so rows start unchecked with
     * ll_switch visible.
     */
    private final SparseBooleanArray mCollapsed = new SparseBooleanArray();

    public AddStandardsAdapter(Context context, List<Integer> data) {
        super(R.layout.recyclerview_add_standards_view_item, data);
        this.mContext = context;


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {

        ToggleButton toggleButton = baseViewHolder.getView(R.id.tb_btn);

        LinearLayout ll_switch = baseViewHolder.getView(R.id.ll_switch);

        // A new listener replaces the old one on every bind; each row's checked state is kept by
        // position and restored here, so a recycled row shows its own state.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCollapsed.put(baseViewHolder.getLayoutPosition(), isChecked);
                if (isChecked) {
                    toggleButton.setBackgroundResource(R.mipmap.down);
                    ll_switch.setVisibility(View.GONE);
                } else {
                    toggleButton.setBackgroundResource(R.mipmap.upward);
                    ll_switch.setVisibility(View.VISIBLE);
                }
            }
        };
        // The listener is removed before setChecked so that restoring the state does not run the
        // listener left from an earlier bind. The new listener is then called directly, because
        // setChecked alone would not apply the background and visibility for the restored state.
        toggleButton.setOnCheckedChangeListener(null);
        boolean collapsed = mCollapsed.get(baseViewHolder.getLayoutPosition());
        toggleButton.setChecked(collapsed);
        listener.onCheckedChanged(toggleButton, collapsed);
        toggleButton.setOnCheckedChangeListener(listener);
    }
}
