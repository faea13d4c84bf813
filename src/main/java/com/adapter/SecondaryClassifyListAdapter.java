/*
 * Binds product rows by hand with a plain RecyclerView adapter: one layout per row, with its views
 * looked up once in MyHolder. A click is reported to an optional listener together with the row's
 * current position. The list is read directly on every call, so any change to it must be followed
 * by a notify call on this adapter.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ProductEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 商品列表的列表样式 (与 ProductAdapter2 的网格样式共用同一份数据): 图片、标题、副标题和价格。
 */
public class SecondaryClassifyListAdapter extends RecyclerView.Adapter<SecondaryClassifyListAdapter.MyHolder> {

    private final Context context;
    /**
     * getItemCount reads this list's size on every call, so the list must not be null.
     */
    private final List<ProductEntity.ListBean.ProductListBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it takes its layout
        // params from the RecyclerView, which adds it itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_product_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = mDatas.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvShortTitle.setText(bean.getShort_title());
        holder.price.setmPrice(bean.getPrice());
        // A new ImageLoad is built from the context on each bind, instead of using the shared
        // getInstance().
        new ImageLoad(context).displayImage(holder.ivImage, bean.getImg());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                // Both the listener and getLayoutPosition are read at click time. A listener set
                // after binding still works, and a row that has moved reports where it sits now.
                mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvShortTitle;
        TextViewPrice price;

        /**
         * Each child view is looked up once here and then reused on every bind.
         */
        MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvShortTitle = itemView.findViewById(R.id.tvTitleaSsistant);
            price = itemView.findViewById(R.id.tvmPrice);
        }
    }
}
