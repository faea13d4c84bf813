/*
 * Supplies square image cells for a post's picture grid. While binding them, it stretches the
 * enclosing GridView so that every row is shown.
 */
package com.friendcicle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.BaseAdapter;
import com.common.CommonUtil;

import java.util.List;

/**
 * 动态详情的图片宫格: 每格一张方形图片。
 */
public class GridViewAdapter extends BaseAdapter {
    private List<String> mList;

    public GridViewAdapter(Context context, List<String> list) {
        super.BaseAdapter(context);
        mList = list;
    }

    /**
     * 换成新的图片地址并刷新。
     */
    public void reSetData(List<String> list) {
        // The list is swapped by reference, and getCount treats a null list as empty.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // Cell side is a third of the screen width minus 10 dp. It is applied only when a new
        // ImageView is made, because recycled cells keep their layout params.
        int size = CommonUtil.getScreenWidth(context) / 3 - CommonUtil.dip2px(context, 10);
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        LoadImage(imageView, mList.get(position));
        if (parent instanceof GridView) {
            fitHeight((GridView) parent, size);
        }
        return imageView;
    }

    /**
     * 宫格放在 ScrollView 里只会量出一行高, 所以按行数把高度撑开。
     */
    private void fitHeight(GridView grid, int size) {
        // getNumColumns can report a negative value before layout, so it is clamped to 1 to keep
        // the division valid.
        int columns = Math.max(1, grid.getNumColumns());
        // Rows round up: 7 images in 3 columns give (7 + 2) / 3 = 3 rows, so the height is 3 *
        // size plus 2 vertical spacings.
        int rows = (getCount() + columns - 1) / columns;
        int height = rows * size + Math.max(0, rows - 1) * grid.getVerticalSpacing();
        ViewGroup.LayoutParams params = grid.getLayoutParams();
        // Params are reset only when the height changes, which avoids a fresh layout request for
        // every cell bound.
        if (params != null && params.height != height) {
            params.height = height;
            grid.setLayoutParams(params);
        }
    }
}
