/*
 * Fills one circle search result row with user name, content and time, and loads the head picture
 * URL into the avatar.
 */
package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.entity.CircleListEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 行业圈搜索结果: 头像、发布人、内容和时间。
 */
public class CircleSearchAdapter extends BaseCommonAdapter<CircleListEntity.ListBean> {

    public CircleSearchAdapter(Context mContext, List<CircleListEntity.ListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, CircleListEntity.ListBean item, int position) {
        holder.setText(R.id.tv_name, item.getUsername());
        holder.setText(R.id.tv_content, item.getContent());
        // The ctime value is shown exactly as received, with no formatting.
        holder.setText(R.id.tv_time, item.getCtime());
        holder.setLoadImage(R.id.iv_head, item.getHead_pic());
    }
}
