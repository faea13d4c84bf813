/*
 * Binds a list of strings to a row layout holding a checkbox and a title; binding looks up both
 * views but sets no text or state on them.
 */
package com.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class ProductManageGroupTitleAdapter extends BaseQuickAdapter<String> {
    /**
     * Refers to the same list given to the base adapter.
     */
    private List<String> data=new ArrayList<>();
    public ProductManageGroupTitleAdapter(Context context, List<String> data) {
        super(R.layout.item_productmanage_grouptitle, data);
        this.data=data;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        TextView title = (TextView) baseViewHolder.getView(R.id.title);
    }
}
