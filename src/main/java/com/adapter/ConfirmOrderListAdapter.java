/*
 * Binds one product line inside a shop block: name, spec, unit price after a yuan sign, quantity
 * as "x" plus the count, and the product image. ConfirmOrderAdapter creates one of these for each
 * shop's product list.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.obvimex.R;

public class ConfirmOrderListAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> {
    private Context mContext;

    public ConfirmOrderListAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean productListBean) {
        baseViewHolder.setIsRecyclable(false);
        baseViewHolder.setText(R.id.child_name, productListBean.getGoodname())
                .setText(R.id.child_type, productListBean.getSpec_info())
                .setText(R.id.child_price, "\u00A5 " + productListBean.getUnitprice())
                .setText(R.id.child_count, "x" + productListBean.getNums());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.img_child), productListBean.getGpic());

        // The activity badge is loaded only for a non-empty image address. When it is empty, the
        // badge view is left untouched.
        if (!productListBean.getActivity_img().equals("")) {
            ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_image), productListBean.getActivity_img());
        }
    }
}
