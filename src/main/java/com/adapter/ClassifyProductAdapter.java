/*
 * Adapts second-level categories for a RecyclerView. Each row shows the category name and, under
 * it, the names of its children joined by two spaces. A click goes to an optional listener with
 * the row's current layout position, and the caller maps that back into the list it passed in,
 * which is held by reference.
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
 * 一级分类下的二级分类 (有三级时), 每行是二级分类名和它的三级分类名。
 */
public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.MyHolder> {

    private final Context context;
    private final List<ClassifyEntity.ListBean.CategoryBean.ChildBean> mList;
    /**
     * May stay null, and then taps do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ClassifyEntity.ListBean.CategoryBean.ChildBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Example: children "A", "B", "C" give "A  B  C". Null or no children give empty text,
        // which also overwrites what a recycled row showed.
        StringBuilder names = new StringBuilder();
        if (bean.getChild() != null) {
            for (ClassifyEntity.ListBean.CategoryBean.ChildBean child : bean.getChild()) {
                // The separator goes only between names, so there is no leading or trailing space.
                if (names.length() > 0) {
                    names.append("  ");
                }
                names.append(child.getName());
            }
        }
        holder.tvChild.setText(names);
        // The position is read when the tap happens rather than captured here, so it matches the
        // row's place at click time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvChild;

        MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvChild = itemView.findViewById(R.id.tv_child);
        }
    }
}
