/*
 * Binds product rows for a comment-management list, showing each ProductListBean's image, title,
 * price prefixed with "¥ ", stock count and sale count. Each row has two tap areas that open
 * different screens, and both pass the product id under the key "id": one opens the product detail
 * screen and the other opens the comment list for that product.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityProductDetail;
import com.activity.ActivityProductManageCommentList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class CommentManageAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {
    private Context context;
    /**
     * Set to the list given to the constructor, the same reference that is handed to the base
     * adapter.
     */
    public List<ProductManageNewEntity.ListBean.ProductListBean> data = new ArrayList<>();

    public CommentManageAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.item_comment_manage, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageNewEntity.ListBean.ProductListBean productListBean) {
        ImageView img = baseViewHolder.getView(R.id.img);
        TextView name = baseViewHolder.getView(R.id.tv_name);
        TextView price = baseViewHolder.getView(R.id.tv_price);
        TextView count_stock = baseViewHolder.getView(R.id.count_stock);
        TextView count_sale = baseViewHolder.getView(R.id.count_sale);
        LinearLayout lin_comment = baseViewHolder.getView(R.id.lin_comment);
        LinearLayout lin_child = baseViewHolder.getView(R.id.lin_child);
        name.setText(productListBean.getTitle());
        LoadImage(img, productListBean.getImg());
        price.setText("¥ " + productListBean.getPrice());
        count_stock.setText(productListBean.getNum());
        count_sale.setText(productListBean.getSale_num());

        // The whole child area opens the product detail screen, and the comment area below opens
        // the comment list. Both read the id from the bean captured for this bind.
        lin_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",productListBean.getProduct_id());
                CommonUtil.StartActivity(context, ActivityProductDetail.class,bundle);
            }
        });
        lin_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id",productListBean.getProduct_id());
                CommonUtil.StartActivity(context, ActivityProductManageCommentList.class,bundle);
            }
        });
    }
    /**
     * Creates a new ImageLoad bound to the adapter's context on every call, then hands it the
     * target view and the image string.
     */
    protected void LoadImage(ImageView image, String string) {
        ImageLoad imageload = new ImageLoad(context);
        imageload.displayImage(image, string);
    }
}
