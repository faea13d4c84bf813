/*
 * Shows a strip of uploaded images, each an 80dp square with a centre-cropped picture and a delete
 * icon in the top-right corner. Delete removes the entry from the list the caller passed in, which
 * is held by reference, and redraws. getList and the caller both see the removal.
 */
package com.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.CommonUtil;
import com.common.ImageLoad;

import java.util.List;

/**
 * 横向图片条 (营业执照等证件): 显示上传后的图片地址, 右上角的删除按钮把图片移出列表。
 * The list is held by reference; getList() gives the current images for the form to post.
 */
public class ListViewImageViewsAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public ListViewImageViewsAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    public List<String> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused. A new cell is built on every call, so nothing carries over
        // from another position.
        int size = CommonUtil.dip2px(mContext, 80);
        FrameLayout item = new FrameLayout(mContext);
        item.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new FrameLayout.LayoutParams(size, size));
        ImageLoad.getInstance().displayImage(image, mList.get(position));
        ImageView delete = new ImageView(mContext);
        delete.setImageResource(android.R.drawable.ic_delete);
        // RIGHT | TOP gravity inside the FrameLayout puts the icon over the image's upper-right
        // corner.
        item.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is valid because notifyDataSetChanged rebuilds every cell.
                // Example: deleting b from [a, b, c] removes index 1, and the redraw gives c index
                // 1.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        return item;
    }
}
