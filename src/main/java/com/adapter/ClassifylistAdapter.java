/*
 * Adapts the top-level categories for a ListView and highlights exactly one position, mSelected.
 * changeSelected moves the highlight and redraws. getView sets both the background and the text
 * colour for every row, so a reused view never keeps another row's highlight.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 分类页左侧的一级分类列表, 选中的一项高亮。
 */
public class ClassifylistAdapter extends BaseAdapter {

    private final List<ClassifyEntity.ListBean.CategoryBean> mList;
    private final Context context;
    /**
     * Starts at 0, so the first category is highlighted before any choice is made. It is not
     * checked against the list size.
     */
    private int mSelected = 0;

    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    /**
     * 高亮第 position 项。
     */
    public void changeSelected(int position) {
        // Choosing the row that is already highlighted skips the redraw.
        if (position != mSelected) {
            mSelected = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused convertView is cast straight to TextView, so the layout root must be one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_name, parent, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(mList.get(position).getName());
        boolean selected = position == mSelected;
        // Both colours are set on every call, whichever branch is taken, so recycled state is
        // always overwritten.
        tv.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.app_backgroud_white : R.color.app_lin));
        tv.setTextColor(ContextCompat.getColor(context, selected ? R.color.app_btn : R.color.app_text_dark));
        return tv;
    }
}
