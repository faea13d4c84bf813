/*
 * Single-choice list of payment methods on the confirm order screen, where each row shows a title,
 * an icon and a check box. positionMap holds the checked state per position, and all entries start
 * false. Tapping a box that ends up checked clears every entry, marks the tapped position, stores
 * that row's payment id in the static mPayId and redraws the list. The checked box is then
 * disabled, so the chosen method can't be unchecked by tapping it again; another method must be
 * picked instead.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.common.ImageLoad;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.ConfirmOrderEntity;

import java.util.HashMap;
import java.util.List;

import org.obvaren.obvimex.R;

public class PayUtilsAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.PaymentListBean> {

    private Context mContext = null;
    /**
     * Being static, this value is shared by every instance of the adapter and stays set until the
     * next selection. An empty value means no method has been chosen yet.
     */
    public static String mPayId = "";
    private HashMap<Integer, Boolean> positionMap;
    public CheckBox checkBox;
    List<ConfirmOrderEntity.ListBean.PaymentListBean> data;

    public PayUtilsAdapter(Context context, List<ConfirmOrderEntity.ListBean.PaymentListBean> data) {
        super(context, R.layout.recycleview_expressage_item, data);
        this.mContext = context;
        this.data = data;
        positionMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderEntity.ListBean.PaymentListBean item, int position) {
        helper.setText(R.id.tv_name,item.getPayment_title())
        ;

        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setVisibility(View.VISIBLE);
        ImageLoad.getInstance().displayImage(imageView,item.getPayment_icon());

        checkBox = (CheckBox) helper.getView(R.id.cbx_item);
        checkBox.setEnabled(true);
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
