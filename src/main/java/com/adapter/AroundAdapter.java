/*
 * Lists PoiItem results from the AMap search services, with the title and the snippet on each row.
 * refreshData swaps in a new list, held by reference.
 */
package com.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 地图中心附近的地点列表: 每行地点名称和地址。
 */
public class AroundAdapter extends BaseQuickAdapter<PoiItem> {

    public AroundAdapter(Context context, int layoutResId, List<PoiItem> data) {
        super(context, layoutResId, data);
    }

    /**
     * 显示新的地点列表
     */
    public void refreshData(List<PoiItem> data) {
        // A null list keeps the current data but still notifies, so the old rows are just redrawn.
        if (data != null) {
            mData = data;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item, int position) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvAddress, item.getSnippet());
    }
}
