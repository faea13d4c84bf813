/*
 * Binds one member row, putting the name, join time and contribution straight into text views. The
 * avatar is loaded only when its URL is not empty. The context is written into mContext, which is
 * not declared here and so comes from the base adapter.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConnectionEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 我的人脉 (一级): 每行一个成员的头像、名字、加入时间和贡献。
 */
public class MyConnectionAdapter extends BaseQuickAdapter<ConnectionEntity.ListBean.MemberListBean> {

    public MyConnectionAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> data) {
        super(R.layout.recyclerview_my_connection_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectionEntity.ListBean.MemberListBean item) {
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_ctime, item.getCtime())
                .setText(R.id.tv_contribute, item.getContribute());
        // An empty head_pic skips the load and leaves the ImageView as it is.
        if (!item.getHead_pic().equals("")) {
            ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_head), item.getHead_pic());
        }
    }
}
