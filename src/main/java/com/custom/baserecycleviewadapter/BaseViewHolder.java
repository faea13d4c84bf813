/*
 * A row holder that finds child views by id in the row's root view and keeps them in a
 * SparseArray, so repeated binds skip findViewById.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * BaseQuickAdapter 的行 ViewHolder: 按 id 查找并缓存子 View, setText 可链式调用.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        mConvertView = view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /** 按 id 取子 View (首次查找后缓存), 类型由调用方决定 */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // Only views that were found are cached; an id not in the row is searched again on every
        // call and returns null.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        // Unchecked cast: the caller's target type must match the real view, or a
        // ClassCastException occurs at the call site.
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // viewId must refer to a TextView in this row.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
