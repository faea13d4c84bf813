/*
 * Shows the recommended products from a product detail response in a RecyclerView, one
 * recyclerview_product_item per entry. The holder caches the row's views when the row is inflated.
 * onBindViewHolder fills the title, short title and price, and loads a square image sized from the
 * screen width. Row taps go to an optional OnItemClickLitener with the row's current position.
 * getItemCount reads the size of the list given to the constructor.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ProductDetailEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class ProductDeatilAdapter extends RecyclerView.Adapter<ProductDeatilAdapter.MyViewHolder>{
    private List<ProductDetailEntity.ListBean.RecommendBean> mDatas;
    private LayoutInflater mInflater;
    private String mPrice="";
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;

    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> datas) {
        this.mDatas = datas;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ProductDetailEntity.ListBean.RecommendBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());

        holder.mTextViewPrice.setmPrice(productListBean.getPrice());
        // Width and height are both half the screen width minus 6dp, which gives a square tile.
        // For example, on a 1080-pixel-wide screen where dip2px returns 18, each side is 522
        // pixels.
        LoadImage(holder.mImageView, productListBean.getImg(),
                CommonUtil.getScreenWidth(context) / 2 -
                        CommonUtil.dip2px(context, 6), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The listener is attached only if one was registered before this row was bound, so
        // setOnItemClickLitener must be called before rows are bound for every row to respond.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than taken from the
                    // bind-time argument, so it stays current after inserts or moves that do not
                    // rebind the row.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Splits a price string for display. A comma marks a range, and its two ends go to the first
     * and second pair of digit views. Each end is split at the dot into integer text and a
     * ".fraction" suffix. For "20.00,30", tvPrice1 gets "20", tvPrice2 gets ".00", tvPrice3 gets
     * "30" and tvPrice4 is hidden.
     */
    private void setPrices(MyViewHolder holder, ProductDetailEntity.ListBean.RecommendBean productListBean) {
        mPrice=productListBean.getPrice().toString();
        if (mPrice.contains(",")){//设置价格区间  字符串有”，“
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // Only the first two comma-separated parts are used. String.split drops trailing empty
            // parts, so "20," yields one part and strings[1] throws.
            String[] strings=mPrice.split(",");
            String price1=strings[0];
            String price2=strings[1];
            if (price1.contains(".")){
                //20.00
                String[] split=price1.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("."+split[1]);

            }else{
                //20
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")){
                //20.00
                String[] split=price2.split("\\.");
                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("."+split[1]);
            }else{
                //20
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        }else{//设置固定价格
            if (mPrice.contains(".")){
                //20.00
                String[] split=mPrice.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("."+split[1]);

            }else{
                //20
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(mPrice);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Each call builds a new ImageLoad tied to the adapter's context.
     */
    protected void LoadImage(ImageView imageview, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageview, url);
    }

    /**
     * Passes the target size to the loader; onBindViewHolder uses this overload for the square
     * tile.
     */
    protected void LoadImage(ImageView imageview, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageview, url, w, h);
    }

    /**
     * Starts the activity from the adapter's context, with the bundle's entries added to the
     * intent as extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextViewPrice mTextViewPrice;
        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        LinearLayout mLinearLayout;
        CheckBox mCheckBox;

        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice= view.findViewById(R.id.tvmPrice);
            mImageView = view.findViewById(R.id.ivImage);
            mTvTitle = view.findViewById(R.id.tvTitle);
            mTvPrice = view.findViewById(R.id.tvPrice);
            mTvContent = view.findViewById(R.id.tvContent);
            //设置价格
            mTvPrice1 = itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = itemView.findViewById(R.id.llPrice);
        }
    }
}
