/*
 * Shows one text line per order-info string and puts a copy button only on a line holding the
 * order-number label; tapping it copies that line's value to the clipboard and shows a
 * confirmation toast.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;

import java.util.List;

import org.obvaren.obvimex.R;

public class OrderDetails3Adapter extends BaseQuickAdapter<String> {
    private Context mContext;
    public OrderDetails3Adapter(Context context, List<String> data) {
        super(R.layout.recycleview_orderdetails3_item, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String s) {
        baseViewHolder.setText(R.id.tv_other_left,s);
        Button button  = baseViewHolder.getView(R.id.btn_copy);
        // Visibility is set in both branches because RecyclerView reuses row views, so a shown or
        // hidden state left by an earlier item must be overwritten.
        if(s.contains("订单编号")){
            button.setVisibility(View.VISIBLE);
        }else {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Strips the label together with its full-width colon, so "订单编号：123" copies "123";
                // if the line uses another colon, nothing is stripped and the whole line is
                // copied.
                String content = s.replace("订单编号：","");
                CommonUtil.copy(content, mContext);
                CommonUtil.Toast(mContext,mContext.getString(R.string.tips_copy_success));
            }
        });

    }
}
