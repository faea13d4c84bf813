/*
 * Binds one top-level category per row and fills the row's child container with a text row for
 * each second-level category, each followed at once by its own third-level categories. Every level
 * is indented one step further than the last. Which categories are chosen is held in the static id
 * list of AddProduCtselectCategorymip, and each row reads its colour from that list when it is
 * bound. A click passes the category and its own TextView to initData, initDataTwo or
 * initDataThree of that class. Within this adapter, colours are set only while a row is being
 * bound.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.custom.AddProduCtselectCategorymip;
import com.entity.AddProductEntity;

import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 发布商品时选择分类: 每行是一个一级分类, 下面依次列出它的二级和三级分类; 点一个分类就选中或取消它
 * (记录在 AddProduCtselectCategorymip), 选中的显示为主题色。
 */
public class AddProduCtselectCategoryAdapter extends BaseQuickAdapter<AddProductEntity.ListBean.CategoryBean> {
    /**
     * Used to build the lower-level rows, convert dp, resolve colours and pass on to the click
     * handlers.
     */
    private Context context;

    public AddProduCtselectCategoryAdapter(Context context, List<AddProductEntity.ListBean.CategoryBean> data) {
        super(R.layout.item_add_product_category, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AddProductEntity.ListBean.CategoryBean item) {
        final TextView name = baseViewHolder.getView(R.id.tv_name);
        LinearLayout lin_child = baseViewHolder.getView(R.id.lin_child);
        name.setText(item.getName());
        setColor(name, item.getCid());
        name.setOnClickListener(v -> AddProduCtselectCategorymip.initData(context, item, name));

        // The lower levels are rebuilt on every bind, so a recycled row never keeps another row's children.
        lin_child.removeAllViews();
        // A category without children returns here, after the container was cleared, so the row
        // shows only its name.
        if (item.getChild() == null) {
            return;
        }
        for (final AddProductEntity.ListBean.CategoryBean.ChildBean child : item.getChild()) {
            // Level 1 gives a left padding of two steps, and level 2 gives three steps.
            final TextView tvChild = newItem(child.getName(), 1);
            setColor(tvChild, child.getCid());
            tvChild.setOnClickListener(v -> AddProduCtselectCategorymip.initDataTwo(context, child, tvChild));
            lin_child.addView(tvChild);
            if (child.getChild() == null) {
                continue;
            }
            // Third-level rows go into the same flat container right after their parent, so the
            // order of rows alone shows the tree.
            for (final AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans three : child.getChild()) {
                final TextView tvThree = newItem(three.getName(), 2);
                setColor(tvThree, three.getCid());
                tvThree.setOnClickListener(v -> AddProduCtselectCategorymip.initDataThree(context, three, tvThree));
                lin_child.addView(tvThree);
            }
        }
    }

    /**
     * A row for a lower level, indented by its level.
     */
    private TextView newItem(String text, int level) {
        TextView tv = new TextView(context);
        int pad = CommonUtil.dip2px(context, 10);
        // Worked example: pad is 10dp, so a second-level row (level 1) gets 20dp on the left and a
        // third-level row (level 2) gets 30dp. The other three sides stay at 10dp.
        tv.setPadding(pad * (level + 1), pad, pad, pad);
        tv.setText(text);
        return tv;
    }

    /**
     * Chosen categories (their ids are kept in AddProduCtselectCategorymip.mListId) show in the
     * theme colour.
     */
    private void setColor(TextView tv, String cid) {
        // The match is on the cid string alone through contains, so equal cids at different levels
        // are coloured alike.
        boolean chosen = AddProduCtselectCategorymip.mListId.contains(cid);
        tv.setTextColor(ContextCompat.getColor(context, chosen ? R.color.app_home_color : R.color.app_text_dark));
    }
}
