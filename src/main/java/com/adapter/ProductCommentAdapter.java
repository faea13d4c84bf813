/*
 * Binds each product comment into a recyclerview_comment_item row through BaseQuickAdapter, which
 * calls convert once per item with its holder. The name, time/spec text, content, avatar and star
 * rating come from the bean. Tapping a row opens ActivityProductManageCommentDetail with the
 * comment id under the key "id", but only when a user is logged in.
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
import com.common.UserUtil;
import com.entity.ProductComment;

import java.util.List;

import org.obvaren.obvimex.R;

public class ProductCommentAdapter extends BaseQuickAdapter<ProductComment.ListBean.CommentListBean> {
    private Context mContext;

    public ProductCommentAdapter(Context context, List<ProductComment.ListBean.CommentListBean> data) {
        super(R.layout.recyclerview_comment_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductComment.ListBean.CommentListBean commentListBean) {
        baseViewHolder.setText(R.id.name,commentListBean.getName());
        baseViewHolder.setText(R.id.time,commentListBean.getTime_spec_info());
        baseViewHolder.setText(R.id.comment,commentListBean.getContent());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.icon),commentListBean.getHead_pic());
        String praise = commentListBean.getPraise();
        RatingBar ratingbar = (RatingBar) baseViewHolder.getView(R.id.ratingbar);
        // The praise string is parsed as a float, so "4" shows four stars; a null value or
        // non-numeric text throws while the row is bound.
        ratingbar.setRating(Float.valueOf(praise));
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // When no user is logged in, the tap does nothing.
               if (UserUtil.isLogin(mContext)){
                   Bundle bundle = new Bundle();
                   bundle.putString("id",commentListBean.getComment_id());
                   CommonUtil.StartActivity(mContext, ActivityProductManageCommentDetail.class,bundle);
               }
            }
        });
    }
}
