/*
 * A generic RecyclerView adapter: subclasses supply a row layout id and implement convert. This
 * base inflates the row, wires click and long-click to one optional listener, and then calls
 * convert with the item. CommonViewolder caches child views by id so that repeated binds skip
 * findViewById, and it offers chained setters for text and images.
 */
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器(搜索结果、消息列表): 每行一个布局, 由 convert(holder, item, position) 绑定,
 * 行的点击 / 长按回调 OnItemClickLitener.
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<BaseCommonAdapter.CommonViewolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public BaseCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // A null list is replaced by an empty one, so counting and binding never meet null unless
        // a subclass assigns null later.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(CommonViewolder holder, T item, int position);

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CommonViewolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context and not attached; the holder keeps
        // mContext for image loading.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new CommonViewolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final CommonViewolder holder, int position) {
        // 点击时才取监听, 绑定之后设置的监听也有效
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time; if the row has no position, or no listener
                // is set, the click is dropped.
                int pos = holder.getLayoutPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                if (pos == RecyclerView.NO_POSITION || mOnItemClickLitener == null) {
                    // Returning false leaves the long press unhandled, so the view's default
                    // handling can still run; returning true marks it consumed.
                    return false;
                }
                mOnItemClickLitener.onItemLongClick(v, pos);
                return true;
            }
        });
        // convert gets the position at bind time, while later clicks use the live position read in
        // the listeners above.
        convert(holder, mDatas.get(position), position);
    }

    /**
     * Loads through the shared ImageLoad with the adapter's context.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad.getInstance().displayImage(mContext, imageView, url);
    }

    /** 行 ViewHolder: 按 id 查找并缓存子 View, 提供设文字 / 网络图片 / 本地图片的便捷方法 */
    public static class CommonViewolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        /**
         * Keyed by view id. An id missing from the row is cached as null, so the next getView call
         * searches for it again.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonViewolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
        }

        public View getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }

        /**
         * Returning this lets calls chain, as in holder.setText(a, x).setText(b, y).
         */
        public CommonViewolder setText(int viewId, String text) {
            ((TextView) getView(viewId)).setText(text);
            return this;
        }

        public CommonViewolder setLoadImage(int viewId, String url) {
            ImageLoad.getInstance().displayImage(mContext, (ImageView) getView(viewId), url);
            return this;
        }

        public CommonViewolder setImageResource(int viewId, int resId) {
            ((ImageView) getView(viewId)).setImageResource(resId);
            return this;
        }
    }
}
