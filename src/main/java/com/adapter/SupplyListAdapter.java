/*
 * Fills a ListView of supply entries. convertView is reused when one is given; otherwise the row
 * layout is inflated. Each call looks up the image, title, short title and price views by id and
 * sets them from the entry. The context is set through the base class's BaseAdapter(context)
 * method, which has to run before getView inflates with it.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.ApplyClassifyEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 供应列表: 图片、标题、副标题和价格。
 */
public class SupplyListAdapter extends BaseAdapter {
    private List<ApplyClassifyEntity.ListBean.NeedListBean> mList;

    public SupplyListAdapter(Context context, List<ApplyClassifyEntity.ListBean.NeedListBean> list) {
        // The base class takes the context through a method, not a constructor; getView's inflater
        // reads that context.
        super.BaseAdapter(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // The list is never null-checked, so it must not be null.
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
        // Only a null convertView is inflated; any view handed back is taken to hold this row
        // layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_item_asktobuy, parent, false);
        }
        ApplyClassifyEntity.ListBean.NeedListBean bean = mList.get(position);
        LoadImage((ImageView) convertView.findViewById(R.id.img), bean.getImg());
        ((TextView) convertView.findViewById(R.id.title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.shorttitle)).setText(bean.getShort_title());
        ((TextViewPrice) convertView.findViewById(R.id.tvmPrice)).setmPrice(bean.getPrice());
        return convertView;
    }
}
