/*
 * Shows one CommentWidget per comment, built in code on first use and then reused. The comment
 * text is set from each CommentBean on every call, while padding and colour are set only when the
 * widget is created.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseAdapter;
import com.common.CommonUtil;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 动态详情的评论列表: 每行一条 "用户名: 内容"。
 */
public class FriendCicleCommentAdapter extends BaseAdapter {
    private List<FriendCicleItemEntity.CommentBean> mList;

    public FriendCicleCommentAdapter(Context context, List<FriendCicleItemEntity.CommentBean> list) {
        // This calls a superclass method named BaseAdapter, not a constructor. The context used in
        // getView is inherited and is not a field of this class.
        super.BaseAdapter(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView assumes it is a CommentWidget, which holds because getView returns
        // nothing else.
        CommentWidget widget = (CommentWidget) convertView;
        if (widget == null) {
            widget = new CommentWidget(context);
            int padding = CommonUtil.dip2px(context, 10);
            // Side padding is 10dp, and top and bottom get half of that, 5dp.
            widget.setPadding(padding, padding / 2, padding, padding / 2);
            widget.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        }
        widget.setCommentText(mList.get(position));
        return widget;
    }
}
