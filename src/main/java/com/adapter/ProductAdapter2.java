/*
 * RecyclerView adapter that shows products as rows with a title, a short title, a price, a sales
 * count and a square picture sized from the screen width. The list passed in is kept by reference
 * and read by getItemCount and onBindViewHolder. Holders are made by inflating
 * recyclerview_product_item2, and MyHodler's constructor looks up the row's views once. A listener
 * set through setOnItemClickLitener receives the row view and the row's current layout position.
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
import com.common.LSharePreference;
import com.entity.ProductEntity;
import com.view.TextViewPrice;
import com.bridefen.library.wheelview.CommonUntil;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * Description ：产品适配器
 *
 */
public class ProductAdapter2 extends RecyclerView.Adapter<ProductAdapter2.MyHodler> {

    private LayoutInflater mInflater;

    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    protected Context context;

    public ProductAdapter2(Context context, List<ProductEntity.ListBean.ProductListBean> mDatas) {
        this.mDatas = mDatas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Set this before rows are bound. onBindViewHolder attaches a click listener only when one is
     * present, so rows bound earlier stay without one.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private  String mPrice = "";

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHodler myHodler = new MyHodler(mInflater.inflate(
                R.layout.recyclerview_product_item2, parent, false));
        return myHodler;
    }


    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        final ProductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);

        holder.mTvTitle.setText(productListBean.getTitle());

        holder.mTvContent.setText(productListBean.getShort_title());

        holder.mPrice.setmPrice(productListBean.getPrice());

        // The sales count is written only when the stored index_template value is not "4".
        // Otherwise the text view is left as it was, which in a recycled holder is whatever it
        // last showed.
        if(!LSharePreference.getInstance(context).getString("index_template").equals("4")){
            holder.tvSaleNum.setText(productListBean.getSale_num());
        }


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mImageView.getLayoutParams();
        // Both sides of the picture are a third of the screen width, found by integer division,
        // minus dip2px(context, 6). For a 1080 px screen where dip2px returns 18, each side is 360
        // - 18 = 342 px.
        params.width = (CommonUntil.getScreenWidth(context)) / 3-  CommonUtil.dip2px(context, 6);
        params.height = (CommonUntil.getScreenWidth(context)) / 3-  CommonUtil.dip2px(context, 6);
        holder.mImageView.setLayoutParams(params);

        LoadImage(holder.mImageView, productListBean.getImg());

        // CENTER_CROP fills the square and crops what overflows, so pictures with other aspect
        // ratios are not stretched.
        holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bind,
                    // so it reflects where the row is shown now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * 重写默认的图片加载
     */
    protected void LoadImage(ImageView imageView, String url) {
        // Builds a new ImageLoad from the adapter's context for each call. Subclasses can override
        // this method to change how pictures load.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }



    /**
     * Works like the two-argument form but also passes a target width and height to ImageLoad.
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * 重写默认的acivity跳转
     */
    protected void StartActivity(Class<?> pClass, Bundle bundle) {
        // putExtras copies the bundle's entries into the intent, and the screen is launched from
        // the adapter's stored context.
        Intent intent = new Intent(context, pClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Holds the views of one row. They are looked up once when the holder is created, so binds
     * don't search the layout again.
     */
    class MyHodler extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;


        CheckBox mCheckBox;
        LinearLayout mLinearLayout;
        TextViewPrice mPrice;
        TextView tvSaleNum;

        public MyHodler(View itemView) {
            super(itemView);

            tvSaleNum = itemView.findViewById(R.id.tv_sale_num);
            mPrice = itemView.findViewById(R.id.tvmPrice);
            mImageView = itemView.findViewById(R.id.ivImage);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
            mTvPrice = itemView.findViewById(R.id.tvPrice);
            mTvContent = itemView.findViewById(R.id.tvContent);
            mTvPrice1 = itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = itemView.findViewById(R.id.llPrice);
        }
    }

}
