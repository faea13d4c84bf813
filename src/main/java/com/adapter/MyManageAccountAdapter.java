/*
 * Lists transfer and top-up or withdrawal accounts with a checkbox per row and records which
 * accounts the user has ticked. Check state lives in positionMap, keyed by adapter position. The
 * ids of ticked accounts accumulate in the static mDataId list, which every instance of this
 * adapter shares. convert attaches the listener first and then restores the box from positionMap,
 * so the restore must not add or remove ids.
 */
package com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.MySelectAccountEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.obvimex.R;

/**
 * 类说明：转账账户及充值提现账户列表
 */
public class MyManageAccountAdapter extends BaseQuickAdapter<MySelectAccountEntity.ListBean.AccountListBean>{

    private Context mContext;
    /**
     * Static, so it outlives any one adapter. Only the checkbox listener adds or removes ids, once
     * per real state change.
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * Keyed by layout position, not by account id, so entries stay meaningful only while the list
     * order is unchanged.
     */
    public HashMap<Integer, Boolean> positionMap;

    public MyManageAccountAdapter(Context context, List<MySelectAccountEntity.ListBean.AccountListBean> datas) {
        super(R.layout.recyclerview_my_select_account_item, datas);
        this.mContext = context;
        this.mData = datas;
        positionMap = new HashMap<>();
        // Seeds every initial row as unchecked; rows bound beyond this size are seeded later in
        // convert.
        for (int i = 0; i < datas.size(); i++) {
            positionMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySelectAccountEntity.ListBean.AccountListBean item) {

     // Captured at bind time; the listener created below uses this value, not the row's position
     // at the moment it is clicked.
     final   int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_bank_name, item.getBank_card())
                .setText(R.id.tv_name, item.getTruename())
                .setText(R.id.tv_account,""+mContext.getString(R.string.tips_end_number) + item.getAccount()+")")
        ;

        CheckBox checkBox = helper.getView(R.id.cbCheckBox);
        checkBox.setVisibility(View.VISIBLE);

        // Rows with an empty account id cannot be selected, so their checkbox is hidden. Other
        // rows show it again through the VISIBLE set just above, which matters because holders are
        // reused.
        if(item.getAccount_id().equals("")){
            checkBox.setVisibility(View.GONE);
        }

        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoad.getInstance().displayImage(iv_image, item.getImg());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A change that matches the stored state is ignored, so restoring a row's state
                // leaves the list untouched.
                if (Boolean.valueOf(isChecked).equals(MyManageAccountAdapter.this.positionMap.get(position))) return;
                // Example: ticking row 2 for account "A7" stores {2:true} and appends "A7".
                // Unticking it stores {2:false} and removes one "A7".
                if(isChecked){
                    MyManageAccountAdapter.this.positionMap.put(position,true);
                    mDataId.add(item.getAccount_id());
                    Log.e("s",mDataId.toString());
                }else{
                    MyManageAccountAdapter.this.positionMap.put(position, false);
                    mDataId.remove(item.getAccount_id());
                    Log.e("s",mDataId.toString());
                }
            }
        });

        // Example: a recycled holder whose box is still checked from row 0 is bound to row 5,
        // which has no entry yet. Row 5 is seeded false, the new listener compares false with
        // false and returns, and the box is cleared without touching mDataId.
        if(positionMap.get(position)==null)
            positionMap.put(position, false);
        // Runs after the listener is attached; the listener ignores this restore because the
        // state already matches positionMap.
        checkBox.setChecked(positionMap.get(position));



    }

}
