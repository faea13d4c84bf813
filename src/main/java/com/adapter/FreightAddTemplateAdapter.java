/*
 * Each outer row hosts a nested vertical list whose FreightAddTemplateItemAdapter gets the
 * section's items and the row's layout position. The inner adapter and layout manager are new on
 * every bind, so recycled rows keep nothing.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.FreightAddTemplateEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 运费模板表单的外层列表: 每一行是一组表单项 (section), 用 FreightAddTemplateItemAdapter 显示; 行号就是这组的
 * 下标, 地区和快递的选择页按它写回 ActivityAddFreightTemplate.mEntity。
 */
public class FreightAddTemplateAdapter extends BaseQuickAdapter<List<FreightAddTemplateEntity.ListBean.SectionBean>> {
    private Context context;

    public FreightAddTemplateAdapter(Context context, List<List<FreightAddTemplateEntity.ListBean.SectionBean>> data) {
        super(R.layout.item_form_section, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<FreightAddTemplateEntity.ListBean.SectionBean> section) {
        RecyclerView rv = baseViewHolder.getView(R.id.rv_item);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so only the outer list scrolls.
        rv.setNestedScrollingEnabled(false);
        // The position passed is the one at bind time and serves as this section's index.
        rv.setAdapter(new FreightAddTemplateItemAdapter(context, section, baseViewHolder.getLayoutPosition()));
    }
}
