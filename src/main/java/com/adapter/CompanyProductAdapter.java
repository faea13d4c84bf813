/*
 * Binds product entries to rows showing a title, a short title, a price split across text views
 * and an image. onBindViewHolder fills the texts, hands the price to setPrices and loads a square
 * image sized from the screen width. setPrices treats a comma as the sign of a price range and
 * splits each price at its decimal point, so that the whole part and the fraction go to separate
 * views. Row clicks are forwarded with the holder's current layout position. LoadImage and
 * StartActivity are helpers for image loading and launching activities.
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
import com.entity.CompanyPrductEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.obvimex.R;

public class CompanyProductAdapter extends RecyclerView.Adapter<CompanyProductAdapter.MyViewHolder> {

    protected Context context;
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    private LayoutInflater mInflater;
    /**
     * Overwritten by every setPrices call, so it only holds the price of the row being bound
     * during that call.
     */
    private String mPrice = "";
    //条目点击事件
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CompanyProductAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载布局文件
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //给每一条绑定数据
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());

        setPrices(holder, productListBean);

        // Width and height are both half the screen width minus 6dp, which gives a square image.
        // Example: on a 1080px-wide screen where 6dp comes to 18px, both sides are 540 - 18 =
        // 522px.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6));
        // FIT_XY stretches the image to fill both sides, ignoring its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Reads the position when the click happens, so it reflects any moves since
                    // the row was bound.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        // The price object is turned into text; a null price would throw NullPointerException
        // here.
        mPrice = productListBean.getPrice().toString();
        // A range arrives as two prices joined by a comma. Example: "12.50,30" gives mTvPrice1
        // "12", mTvPrice2 ".50", mTvPrice3 "30" and hides mTvPrice4. Any parts after the second
        // comma are ignored.
        if (mPrice.contains(",")) {
            //显示价格区间
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            //分割价格
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];

            //显示第一个价格区间
            if (price1.contains(".")) {
                // String.split takes a regular expression, so the dot is escaped; "12.50" splits
                // into "12" and "50", and the dot is put back before the fraction.
                String[] split = price1.split("\\.");

                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                // Views hidden with GONE here are made visible again when a later price bound to
                // a recycled holder has a fraction.
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            //显示第二个价格区间
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");

                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("." + split[1]);
                holder.mTvPrice4.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the fraction view from the layout, so the whole part is not
                // followed by an empty gap.
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            //显示一个价格
            holder.mLinearLayout.setVisibility(View.GONE);
            // With a single price the range layout is hidden and only the first pair of views is
            // used. Example: "99" shows "99" in mTvPrice1 and hides mTvPrice2.
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");

                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);

            } else {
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
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle, mTvPrice, mTvContent, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        LinearLayout mLinearLayout;
        CheckBox mCheckBox;

        public MyViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.ivImage);
            mTvTitle = view.findViewById(R.id.tvTitle);
            mTvPrice = view.findViewById(R.id.tvPrice);
            mTvContent = view.findViewById(R.id.tvContent);

            mTvPrice1 = itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = itemView.findViewById(R.id.llPrice);
        }
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     */
    protected void LoadImage(ImageView imageView, String url) {
        // Creates a new ImageLoad bound to this adapter's context on each call.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        // Passes the target width and height through so the image can be loaded at that size.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * 开启新的Activity
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // The bundle's extras are copied into the intent, and the activity is started from the
        // adapter's context.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Item点击事件
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
