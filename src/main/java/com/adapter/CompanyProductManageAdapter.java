/*
 * Shows the same product rows as CompanyProductAdapter, with a checkbox on each row for choosing
 * products. Checked state is stored per position in isCheckMap, and the ids of checked products
 * are collected in the static mDataId list. That list belongs to the class, not to an instance, so
 * it is shared by every instance and outlives any one adapter. The constructor seeds the map for
 * every position with false. Each checkbox listener keeps the map and the id list in step, and
 * getCheckMap lets callers read or change the map.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.CompanyPrductEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.obvimex.R;

public class CompanyProductManageAdapter
        extends RecyclerView.Adapter<CompanyProductManageAdapter.MyViewHolder> {

    protected Context context;
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    private LayoutInflater mInflater;
    private String mPrice = "";
    //条目点击事件
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 记录CheckBox选择状况
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 选择的ITEM
     */
    public static List<String> mDataId = new ArrayList<>();

    //初始化复选框
    public void configCheckMap(boolean bool) {
        // Sets every current position to bool. It changes only the map: mDataId stays as it was,
        // and rows already on screen are not redrawn. Example: configCheckMap(true) on 5 items
        // stores true for keys 0 to 4 while mDataId is unchanged.
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    public CompanyProductManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Logs the product list under the tag "s".
        Log.e("s", "" + this.mDatas);

        // Must run after mDatas is assigned, because it reads the list's size.
        configCheckMap(false);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载布局文件
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_manage_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //给每一条绑定数据
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());

        setPrices(holder, productListBean);

        LoadImage(holder.mImageView, productListBean.getImg(), CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6),
                CommonUtil.getScreenWidth(context) / 2 - CommonUtil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The listener is attached before setChecked below. A change that matches the stored
        // state is ignored, so restoring a recycled holder's box leaves the ids untouched.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A position that was never stored returns null, which never equals the boxed
                // value, so the change goes ahead. Example: if the stored value is true and the
                // user unchecks, false differs, so the map is set to false and the id is removed.
                if (Boolean.valueOf(isChecked).equals(isCheckMap.get(position))) return;
                if (isChecked) {
                    isCheckMap.put(position, true);
                    // The map is keyed by the position captured at bind time, while mDataId holds
                    // product ids; the state check above stops the same id being added twice
                    // through repeated events.
                    mDataId.add(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                } else {
                    isCheckMap.put(position, false);
                    // List.remove(Object) removes only the first id equal to this one.
                    mDataId.remove(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                }
            }
        });
        // Positions added after the constructor ran have no entry yet, so they default to
        // unchecked before the box is set.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        // Unboxing the stored value is safe here because null was just replaced with false.
        holder.mCheckBox.setChecked(isCheckMap.get(position));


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
        // The parsing matches the other product adapter, but here each fraction view is made
        // visible or hidden before its text is set. Example: "8.5" gives "8" and ".5" with the
        // range layout hidden.
        mPrice = productListBean.getPrice().toString();
        if (mPrice.contains(",")) {
            //显示价格区间
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            //分割价格
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];

            //显示第一个价格区间
            if (price1.contains(".")) {
                String[] split = price1.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);

                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            //显示第二个价格区间
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                holder.mTvPrice4.setVisibility(View.VISIBLE);

                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("." + split[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            //显示一个价格
            holder.mLinearLayout.setVisibility(View.GONE);
            // Only the first pair of views is used for a single price; the range layout was hidden
            // above.
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);

                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);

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
     * Looks up each row's views once when the row is inflated, including the checkbox that the
     * bind step restores from isCheckMap.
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

            mCheckBox = itemView.findViewById(R.id.cbCheckBox);
        }
    }

    /**
     * Returns the map itself rather than a copy, so a caller's changes affect how rows are checked
     * when they next bind.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     */
    protected void LoadImage(ImageView imageView, String url) {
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
        // A new ImageLoad is created for each call, with the requested width and height passed
        // through.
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
