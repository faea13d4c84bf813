/*
 * Shows a row of images from a list of URLs, one per cell, with nothing to click or edit. Each
 * cell is an 80dp square ImageView whose picture is center-cropped and loaded through the shared
 * ImageLoad instance.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.CommonUtil;
import com.common.ImageLoad;

import java.util.List;

/**
 * 横向图片条, 只读: 显示服务器上已保存的证件图片。
 */
public class ListViewImageViewsAdapter2 extends android.widget.BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public ListViewImageViewsAdapter2(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the data exists.
        return mList == null ? 0 : mList.size();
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
        int size = CommonUtil.dip2px(mContext, 80);
        // A recycled view is reused only when it is already an ImageView; anything else is
        // replaced, since the cell is nothing but the image.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Size and scale type are set on every call, so a reused view is always reset to the
        // square cell.
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoad.getInstance().displayImage(image, mList.get(position));
        return image;
    }
}
