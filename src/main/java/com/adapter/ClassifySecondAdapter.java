/*
 * Shows one name per cell for second-level categories. A click goes to an optional listener with
 * the layout position read at click time. The list is held by reference, so the caller must notify
 * after changing it.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 一级分类下的二级分类 (没有三级时), 三列网格显示名字。
 */
public class ClassifySecondAdapter extends RecyclerView.Adapter<ClassifySecondAdapter.MyHolder> {

    private final Context context;
    private final List<ClassifyEntity.ListBean.CategoryBean.ChildBean> mList;
    /**
     * May stay null, and then taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ClassifySecondAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_classify_name must be a TextView, because MyHolder casts itemView
        // directly.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyHolder(View itemView) {
            super(itemView);
            // If the layout's root stops being a TextView, this cast throws.
            tvName = (TextView) itemView;
        }
    }
}
