/*
 * Shows selectable groups as a single-choice list in which the checked row is locked until another
 * row is chosen. Each click that checks a box clears every item's check flag in the shared list,
 * flags the clicked item, records its group id in hashmap and redraws all rows, so the display is
 * rebuilt from the flags and not from the widgets.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.ProductManageGroupSettingEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

public class ProductManageGroupSelectAdapter extends BaseQuickAdapter<ProductManageGroupSettingEntity.ListBean.GroupListBean> {
    private Context context;
    List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data = new ArrayList<>();
   /**
    * Holds the group id chosen by the last checking click; it is cleared before each add, so after
    * such a click it contains exactly one id.
    */
   public ArrayList<String> hashmap = new ArrayList<>();
    public ProductManageGroupSelectAdapter(Context context, List<ProductManageGroupSettingEntity.ListBean.GroupListBean> data) {
        super(R.layout.item_productmanage_groupselect, data);
        this.context = context;

        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductManageGroupSettingEntity.ListBean.GroupListBean entity) {
        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        TextView tv = (TextView) baseViewHolder.getView(R.id.title);
        tv.setText(entity.getTitle());
        // A checked row is disabled, so its box cannot be clicked off; the choice changes only
        // when a different row is checked.
        if(entity.isCheck()){
            checkbox.setChecked(true);
            checkbox.setEnabled(false);
        }else
        {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkbox.isChecked()){
                    hashmap.clear();
                   for(int i=0;i<data.size();i++){
                       data.get(i).setCheck(false);
                   }
                   entity.setCheck(true);
                    hashmap.add(entity.getGroup_id());
                    notifyDataSetChanged();
                }
            }
        });

    }

  
}
