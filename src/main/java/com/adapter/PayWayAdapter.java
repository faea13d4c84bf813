/*
 * Payment method picker for the pay-way screen, built from PayWayEntity rows that each show a
 * title, an icon and a check box. Only one row can be checked at a time: positionMap maps each
 * position to its checked flag, and all flags are false at construction. A tap that leaves the box
 * checked resets all flags, sets the tapped one, saves that row's payment id in the static mPayId
 * and calls notifyDataSetChanged so that every row rebinds.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.PayWayEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.obvimex.R;

public class PayWayAdapter extends BaseQuickAdapter<PayWayEntity.ListBean.PaymentListBean> {

    private Context mContext = null;
    public static String mPayId = "";
    private HashMap<Integer, Boolean> positionMap;
    public CheckBox checkBox;
    List<PayWayEntity.ListBean.PaymentListBean> data;

    public PayWayAdapter(Context context, List<PayWayEntity.ListBean.PaymentListBean> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        this.mContext = context;
        this.data = data;
        positionMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayEntity.ListBean.PaymentListBean item, int position) {
        helper.setText(R.id.tv_name,item.getPayment_title())
        ;

        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(imageView,item.getPayment_icon());

        checkBox = helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
        // Each bind draws its state from positionMap. The chosen row is checked and disabled so a
        // second tap can't clear it, and every other row is unchecked and enabled. For example,
        // picking row 2 after row 0 leaves only row 2 checked.
        if (positionMap.get(position)) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        }

        CheckBox checkBox = helper.getView(R.id.cbx_item);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    for (int i = 0; i < data.size(); i++) {
                        positionMap.put(i, false);
                    }
                    positionMap.put(position, true);
                    mPayId =item.getPayment_id();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
