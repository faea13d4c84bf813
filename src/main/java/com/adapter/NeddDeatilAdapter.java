/*
 * Binds a list of recommended products into a RecyclerView. Each row shows an image, a title, a
 * short title and a price through TextViewPrice. The adapter reads the caller's mDatas list
 * directly for both count and binding, so changes to that list appear only after a notify call. A
 * tap is reported to the optional OnItemClickLitener with the row's current position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.NeddDeatilEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class NeddDeatilAdapter extends RecyclerView.Adapter<NeddDeatilAdapter.MyViewHolder>
{
    protected Context context;
    /**
     * Receives row taps. It is null until setOnItemClickLitener is called, and while it is null no
     * click handler is attached.
     */
    private OnItemClickLitener mOnItemClickLitener;
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    /**
     * The listener is wired in onBindViewHolder, so only rows bound after this call react to taps.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    private LayoutInflater mInflater;
    private List<NeddDeatilEntity.ListBean.RecommendBean> mDatas;
    private String mPrice="";

    public NeddDeatilAdapter(Context context, List<NeddDeatilEntity.ListBean.RecommendBean> datas) {
        mDatas = datas;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
        return holder;
    }

    /**
     * Looks up each row's views once per inflated layout, so rebinding a recycled row needs no
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        TextViewPrice mPrice;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        LinearLayout mLinearLayout;
        public MyViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.ivImage);
            mTvTitle = view.findViewById(R.id.tvTitle);
            mTvPrice = view.findViewById(R.id.tvPrice);
            mTvContent = view.findViewById(R.id.tvContent);

            mTvPrice1=itemView.findViewById(R.id.tvPrice1);
            mTvPrice2=itemView.findViewById(R.id.tvPrice2);
            mTvPrice3=itemView.findViewById(R.id.tvPrice3);
            mTvPrice4=itemView.findViewById(R.id.tvPrice4);
            mPrice=itemView.findViewById(R.id.tvmPrice);
            mLinearLayout=itemView.findViewById(R.id.llPrice);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final NeddDeatilEntity.ListBean.RecommendBean productListBean  = mDatas.get(position);

        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        holder.mPrice.setmPrice(productListBean.getPrice());

        // The image is loaded as a square half the screen width minus 6 dip. For example, on a
        // 1080-pixel-wide screen where dip2px returns 18, each side is 540 − 18 = 522 pixels.
        LoadImage(holder.mImageView,productListBean.getImg(),CommonUtil.getScreenWidth(context)/2-CommonUtil.dip2px(context,6),CommonUtil.getScreenWidth(context)/2-CommonUtil.dip2px(context,6));
        // FIT_XY stretches the image to fill that square whatever its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // getLayoutPosition is read at click time rather than captured at bind, so the
                    // reported position follows any moves since the row was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Each call builds a new ImageLoad on the adapter's context.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView,url);
    }

    /**
     * Same as the two-argument overload, but passes the target width and height on to
     * displayImage.
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * Starts cls from the adapter's context with every entry of bundle copied into the intent's
     * extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
