/*
 * Builds each navigation cell in code as a centred vertical LinearLayout with a 36dp square icon
 * above the title, and binds the title and icon URL to it. Tap and long press go to
 * OnItemClickLitener with the layout position read at event time. Handlers are attached only if a
 * listener was set before the row was bound.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 公司首页的图文导航 (简介、产品、联系、求购、相册、地图): 每格一个图标和标题。
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {
    private Context mContext;
    private List<CompanyEntity.ListBean.CompanyNavigationBean> mDatas;
    //条目点击事件
    private OnItemClickLitener mOnItemClickLitener;

    public CompanyAdapter(Context context, List<CompanyEntity.ListBean.CompanyNavigationBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 每格: 竖排的图标和标题
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = CommonUtil.dip2px(mContext, 10);
        item.setPadding(padding, padding, padding, padding);
        // MATCH_PARENT width makes the cell fill the width the layout manager gives it, so the
        // centred icon and title sit in the middle.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(mContext);
        int size = CommonUtil.dip2px(mContext, 36);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(mContext);
        title.setTextColor(mContext.getResources().getColor(R.color.app_text_dark));
        title.setGravity(Gravity.CENTER);
        item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The views are built here without ids, so the holder gets its icon and title passed in
        // directly.
        return new MyViewHolder(item, icon, title);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CompanyEntity.ListBean.CompanyNavigationBean bean = mDatas.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // An empty icon skips the load, and the image view is not touched in that case.
        if (!CommonUtil.isEmpty(bean.getIcon())) {
            ImageLoad.getInstance().displayImage(holder.mIvIcon, bean.getIcon());
        }
        // The check happens at bind time: rows bound before a listener is set get no handlers
        // until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the click handler also
                    // runs when the finger is lifted.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells instead of an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvTitle;

        MyViewHolder(View view, ImageView icon, TextView title) {
            super(view);
            mIvIcon = icon;
            mTvTitle = title;
        }
    }

    /**
     * Item点击事件
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
