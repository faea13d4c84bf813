/*
 * Binds each category from the home shop data to a cell showing its name and logo, and makes the
 * whole cell open the category product list. A tap puts the category id under "cid" and its name
 * under "title" in a Bundle and starts ActivityCategoryProduct with it.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.ActivityCategoryProduct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.HomeShopEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 商品分类
 */
public class HomeCategoryAdapter extends BaseQuickAdapter<HomeShopEntity.ListBean.CategoryBean> {

    /**
     * Kept from the constructor because the click handler needs it to start the next activity.
     */
    private Context mContext;

    public HomeCategoryAdapter(Context mContext, List data) {
        super(R.layout.recyclerview_home_category_item,data);
        this.mContext =mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomeShopEntity.ListBean.CategoryBean categoryBean) {

        baseViewHolder.setText(R.id.tvName,categoryBean.getName());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.ivImage),categoryBean.getLogo());

        // The listener goes on the whole cell view and is set again on every bind, so the captured
        // bean always matches the row being shown.
        View view = baseViewHolder.getConvertView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // When CommonUtil.onClick() returns true the tap is dropped, and the trace exit is
                // still called before returning so every trace enter has a matching exit.
                if (CommonUtil.onClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("cid", categoryBean.getCategory_id());
                bundle.putString("title",categoryBean.getName());
                CommonUtil.StartActivity(mContext, ActivityCategoryProduct.class, bundle);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
