/*
 * Binds each entry of a comment list response into the recyclerview_comment_item layout. convert
 * fills the name, time/spec text, content, avatar and rating. A tap opens
 * ActivityProductManageCommentDetail with the comment id under "id", and unlike
 * ProductCommentAdapter the tap does not depend on login state.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.activity.ActivityProductManageCommentDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.CommentListEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class ProductManageCommentListAdapter extends BaseQuickAdapter<CommentListEntity.ListBean.CommentListBean> {
    private Context context;

    public ProductManageCommentListAdapter(Context context, List<CommentListEntity.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentListEntity.ListBean.CommentListBean commentListBean) {
        baseViewHolder.setText(R.id.name, commentListBean.getName());
        baseViewHolder.setText(R.id.time, commentListBean.getTime_spec_info());

        baseViewHolder.setText(R.id.comment, commentListBean.getContent());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.icon), commentListBean.getHead_pic());

        String praise = commentListBean.getPraise();
        RatingBar ratingbar = (RatingBar) baseViewHolder.getView(R.id.ratingbar);
        // A praise of "3" shows three stars; null or non-numeric text throws while the row is
        // bound.
        ratingbar.setRating(Float.valueOf(praise));
        // The listener is set on every bind, so a recycled row always opens the comment it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", commentListBean.getComment_id());
                CommonUtil.StartActivity(context, ActivityProductManageCommentDetail.class, bundle);
            }
        });
    }
}
