/*
 * Binds a list of items to RecyclerView rows that all use one layout; subclasses implement convert
 * to fill a row from its item. onCreateViewHolder inflates the layout into a BaseViewHolder.
 * onBindViewHolder attaches a row click that reports the holder's current position, then calls
 * convert. The item count always follows mData, which setNewData replaces. The helpers for
 * starting activities, toasts, logging and image loading all use mContext.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MyApplication;
import com.common.CommonUtil;
import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器: 每行一个布局, 由 convert(helper, item, position) 绑定;
 * 行点击回调 OnRecyclerViewItemClickListener, 另带跳转 / Toast / 日志 / 图片加载的便捷方法.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * If the constructor got null, this falls back to the parent's context on the first
     * onCreateViewHolder.
     */
    protected Context mContext;
    protected int mLayoutResId;
    /** 传入的列表直接持有(不复制), 调用方改动同一个列表后 notifyDataSetChanged 即可刷新 */
    protected List<T> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount never sees null.
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * position is the adapter position at bind time; click handlers set here should read
     * holder.getLayoutPosition, since the row can move later.
     */
    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** 换成新的数据并刷新 */
    public void setNewData(List<T> data) {
        // Null is handled as in the constructor, and every row is rebound.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new BaseViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // 先设整行点击 (点击时才取监听, 之后设置的监听也有效); convert 里给整行另设的点击会替换它
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time, so a row moved after binding reports its
                // current place; NO_POSITION, as during removal, is skipped.
                int pos = holder.getLayoutPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
        convert(holder, mData.get(position), position);
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    protected void Toast(String msg) {
        CommonUtil.Toast(mContext, msg);
    }

    protected void Log(Object object) {
        if (MyApplication.isLog) {
            // Concatenating with an empty string turns null into the text null instead of failing.
            Log.e("LOG", "" + object);
        }
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad.getInstance().displayImage(mContext, imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        // Passes the target width and height to the static ImageLoad call; the two-argument form
        // goes through getInstance.
        ImageLoad.displayImage(mContext, imageView, url, w, h);
    }
}
