/*
 * Binds each search result row through BaseCommonAdapter's holder helpers: the title and time go
 * in as text, and the picture loads from its URL through setLoadImage. The row layout id comes
 * from the caller.
 */
package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.entity.NewsListEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 资讯搜索结果: 标题、时间和图片。
 */
public class NewsSearchAdapter extends BaseCommonAdapter<NewsListEntity.ListBean.NewslistBean> {

    public NewsSearchAdapter(Context mContext, List<NewsListEntity.ListBean.NewslistBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, NewsListEntity.ListBean.NewslistBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getCtime());
        holder.setLoadImage(R.id.iv_img, item.getImg());
    }
}
