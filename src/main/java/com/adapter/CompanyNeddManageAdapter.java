/*
 * Binds need-list rows showing an image, title, short title and price, each with a checkbox whose
 * state is stored on the item through setCheck and isCheck. Tapping a row opens
 * ActivityAddAskToBuy with the need id under "productid" and the flag given at construction. Every
 * checkbox change is written back to its item and reported through checkBoxChangeListener.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.activity.ActivityAddAskToBuy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.entity.CompanyNeddEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.obvimex.R;

public class CompanyNeddManageAdapter extends BaseQuickAdapter<CompanyNeddEntity.ListBean.NeedListBean> {
    private Context mContext;
    /**
     * Passed unchanged to the edit screen under the key "flag".
     */
    private int mFlag;

    public CompanyNeddManageAdapter(Context context, List<CompanyNeddEntity.ListBean.NeedListBean> data, int flag) {
        super(R.layout.recyclerview_product_manage_item, data);
        mContext = context;
        mFlag = flag;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CompanyNeddEntity.ListBean.NeedListBean s) {
        CheckBox cbCheckBox = baseViewHolder.getView(R.id.cbCheckBox);
        // Uses the shared ImageLoad instance, unlike the adapters that create a new loader for
        // each image.
        ImageLoad.getInstance().displayImage(mContext, (ImageView) baseViewHolder.getView(R.id.ivImage), s.getImg());
        baseViewHolder.setText(R.id.tvTitle, s.getTitle())
                .setText(R.id.tvContent, s.getShort_title());

        TextViewPrice textViewPrice = baseViewHolder.getView(R.id.tvmPrice);
        textViewPrice.setmPrice(s.getPrice());

        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("productid", s.getNeed_id());
                bundle.putInt("flag", mFlag);
                CommonUtil.StartActivity(mContext, ActivityAddAskToBuy.class, bundle);
            }
        });

        // The listener is attached before the stored state is applied below. So setChecked there
        // fires it whenever the recycled checkbox's state differs, writing the same value back to
        // this item and calling checkBoxChange. A listener must therefore be set before any row is
        // bound.
        cbCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                s.setCheck(true);
            } else {
                s.setCheck(false);
            }
            checkBoxChangeListener.checkBoxChange();
        });

        // Restores the item's own check state onto the recycled checkbox, so ticks follow items
        // rather than views while scrolling.
        if (s.isCheck()) {
            cbCheckBox.setChecked(true);
        } else {
            cbCheckBox.setChecked(false);
        }
    }

    /**
     * Set through setCheckBoxChangeListener. It is called on every checked-state change, including
     * changes caused by binding.
     */
    private CheckBoxChangeListener checkBoxChangeListener;

    public void setCheckBoxChangeListener(CheckBoxChangeListener checkBoxChangeListener) {
        this.checkBoxChangeListener = checkBoxChangeListener;
    }

    public interface CheckBoxChangeListener {
        void checkBoxChange();
    }
}
