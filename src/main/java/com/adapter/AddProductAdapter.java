/*
 * Each outer row hosts a nested vertical RecyclerView whose adapter, AddProductItemAdapter, gets
 * the section's items, the shared category list and the row's layout position. A new layout
 * manager and inner adapter are made on every bind, so nothing from a recycled row carries over.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.AddProductEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 发布商品表单的外层列表: 每一行是一组表单项 (section), 用 AddProductItemAdapter 显示; 行号就是这组的下标,
 * 表单项的修改按它写回 ActivityAddProduct.mEntity。
 */
public class AddProductAdapter extends BaseQuickAdapter<List<AddProductEntity.ListBean.SectionBean>> {
    private Context context;
    private List<AddProductEntity.ListBean.CategoryBean> category;

    public AddProductAdapter(Context context, List<List<AddProductEntity.ListBean.SectionBean>> data, List<AddProductEntity.ListBean.CategoryBean> category) {
        super(R.layout.item_form_section, data);
        this.context = context;
        this.category = category;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<AddProductEntity.ListBean.SectionBean> section) {
        RecyclerView rv = baseViewHolder.getView(R.id.rv_item);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so the inner list doesn't scroll on its own and the outer list handles
        // scrolling.
        rv.setNestedScrollingEnabled(false);
        // The position is taken at bind time and goes to the inner adapter as this section's
        // index.
        rv.setAdapter(new AddProductItemAdapter(context, section, category, baseViewHolder.getLayoutPosition()));
    }
}
