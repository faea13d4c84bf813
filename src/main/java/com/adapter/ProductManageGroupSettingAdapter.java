/*
 * Lists product groups with a title and product count, switching between a browse mode and an edit
 * mode through the public isEdit flag. In edit mode each row shows a checkbox whose state is
 * written straight into the item's check flag. Outside edit mode, tapping a row opens that group's
 * product list with the group's title and id and the adapter's type. isEdit is read only while
 * binding, so a change appears once rows are rebound.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityProductManageGroupProductList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.entity.ProductManageGroupSettingEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class ProductManageGroupSettingAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {
    private Context context;
    private List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data = new ArrayList<>();

    public boolean isEdit = false;

    /**
     * Passed unchanged to the group product list screen as its "type" extra.
     */
    private String type="";
    public ProductManageGroupSettingAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data,String type) {
        super(R.layout.item_productmanage_groupsetting, data);
        this.context = context;

        this.data=data;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageGroupSettingEntity.ListBean.GroupListBean s) {

        baseViewHolder.getLayoutPosition();

        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        TextView title = (TextView) baseViewHolder.getView(R.id.title);
        TextView num = (TextView) baseViewHolder.getView(R.id.num);

       RelativeLayout rel = (RelativeLayout) baseViewHolder.getView(R.id.rel);


        title.setText(s.getTitle());
        num.setText(s.getProduct_num());
        if (isEdit) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not
            // shift between modes.
            checkbox.setVisibility(View.INVISIBLE);

        }
        // The listener is replaced before setChecked below so that, on a recycled view, the check
        // change updates this row's item and not the item the view was bound to before.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    s.setCheck(true);
                } else {
                    s.setCheck(false);
                }
            }
        });
        if (s.isCheck()) {

            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }



                rel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode the tap does nothing here, which leaves selection to the
                        // checkbox.
                        if(!isEdit) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", s.getTitle());
                            bundle.putString("id", s.getGroup_id());
                            bundle.putString("type", type);
                            CommonUtil.StartActivity(context, ActivityProductManageGroupProductList.class, bundle);
                        }



                    }
                });



    }


}
