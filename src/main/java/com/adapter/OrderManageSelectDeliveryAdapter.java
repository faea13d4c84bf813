/*
 * Lists express companies as single-choice checkbox rows, with each entity's check flag deciding
 * how its row is drawn. Ticking a row clears every flag and the hashmap list, marks that entity,
 * and stores its express_id. It then redraws all rows, so the list holds at most one id.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.OrderDeliveryEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 发货时选择快递公司的单选列表; 选中那一行的 express_id 放在 hashmap 里 (最多一个) 供调用方读取。
 */
public class OrderManageSelectDeliveryAdapter extends BaseQuickAdapter<OrderDeliveryEntity.ListBean.ExpressListBean> {
    private Context context;
    /**
     * Holds the list passed in, which the click handler walks to clear every check flag.
     */
    private List<OrderDeliveryEntity.ListBean.ExpressListBean> data = new ArrayList<>();
    /**
     * The caller reads the chosen id here. It stays empty until the user ticks a row, even if an
     * entity arrived already checked.
     */
    public ArrayList<String> hashmap = new ArrayList<>();

    public OrderManageSelectDeliveryAdapter(Context context, List<OrderDeliveryEntity.ListBean.ExpressListBean> data) {
        super(R.layout.item_ordermanage_closereasonselect, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderDeliveryEntity.ListBean.ExpressListBean entity) {
        final CheckBox checkbox = (CheckBox) baseViewHolder.getView(R.id.checkbox);
        TextView tv = (TextView) baseViewHolder.getView(R.id.title);
        tv.setText(entity.getTitle());
        // The chosen row is disabled, so a choice can only change by ticking another row.
        checkbox.setChecked(entity.isCheck());
        checkbox.setEnabled(!entity.isCheck());
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the click left the box ticked; an untick changes no flag and no
                // id.
                if (checkbox.isChecked()) {
                    hashmap.clear();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setCheck(false);
                    }
                    entity.setCheck(true);
                    hashmap.add(entity.getExpress_id());
                    // Rebinding every row unticks and re-enables the previous choice and disables
                    // the new one.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
