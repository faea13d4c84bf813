/*
 * Builds three reusable dialogs once per presenter: change price, close with reason, and one text
 * field shared by remark and refund amount. Each show call resets the dialog's texts and replaces
 * its confirm listener, so the latest TYPE, position and id are captured. Confirm handlers go
 * through protected delegation methods. The public constructor routes these to OrderManageModel,
 * and subclasses override them for their own model. The change-price dialog keeps its total live
 * with one TextWatcher on both inputs, and amounts are formatted to two decimals through df.
 */
package com.telbelix.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.adapter.OrderManageCloseReasonSelectAdapter;
import com.common.CommonUtil;
import com.custom.CustomDialog;
import com.telbelix.model.OrderManageModel;
import com.telbelix.view.OrderManageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogOrderManageChangepriceBinding;
import org.obvaren.obvimex.databinding.DialogOrderManageClosereasonBinding;
import org.obvaren.obvimex.databinding.DialogProductAddEditBinding;

/**
 * 商家订单的操作: 改价、关闭交易(选原因)、备注、退款金额、同意退款的弹框, 以及提醒买家。
 * 确认后交给 OrderManageModel, 成功后 model 调 view 的 refreshData()。
 * TYPE 是调用方给的操作码 (1 改价, 2 关闭, 3 备注, 5 同意退款, 7 提醒, 8 退款金额), 原样交给 model。
 * 详情页和搜索页的 presenter 用同样的弹框, 只换成各自的 model。
 */
public class OrderManagePresenter {
    protected Context context;
    /**
     * Set only by the public constructor. The protected constructor leaves it null, so a subclass
     * must override tips and every delegation method below.
     */
    private OrderManageModel mModel;
    /**
     * Gives at least one integer digit and exactly two decimals, so 5 becomes 5.00 and 0.5 becomes
     * 0.50.
     */
    private final DecimalFormat df = new DecimalFormat("######0.00");

    //改价
    private Dialog dialog_price;
    private DialogOrderManageChangepriceBinding priceBinding;
    //关闭交易
    private Dialog dialog_close;
    private DialogOrderManageClosereasonBinding closeBinding;
    //备注、退款金额: 一个输入框
    private Dialog dialog_edit;
    private DialogProductAddEditBinding editBinding;

    public OrderManagePresenter(OrderManageView mView, Context context) {
        // Builds the dialogs first, then attaches the model that receives every confirmed action.
        this(context);
        mModel = new OrderManageModel(context, mView);
    }

    /**
     * Builds the dialogs only; a subclass supplies its own model.
     */
    protected OrderManagePresenter(Context context) {
        this.context = context;

        // Created once and reused on every show call. Outside taps do not close it, so the cancel
        // button is the way out.
        View priceView = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_changeprice, null);
        priceBinding = DataBindingUtil.bind(priceView);
        dialog_price = new AlertDialog.Builder(context).setView(priceView).create();
        dialog_price.setCanceledOnTouchOutside(false);
        // The total follows both inputs: goods price plus freight.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit of either field, including the setText calls made in
                // showDialogChangePrice.
                priceBinding.totalprice.setText(context.getString(R.string.merchant_total_price, getTotal()));
            }
        };
        // One watcher instance is attached to both fields, so a change in either one recomputes
        // the sum of both.
        priceBinding.etPrice.addTextChangedListener(totalWatcher);
        priceBinding.etFreight.addTextChangedListener(totalWatcher);
        priceBinding.cancle.setOnClickListener(v -> dialog_price.dismiss());

        View closeView = LayoutInflater.from(context).inflate(R.layout.dialog_order_manage_closereason, null);
        closeBinding = DataBindingUtil.bind(closeView);
        dialog_close = new AlertDialog.Builder(context).setView(closeView).create();
        dialog_close.setCanceledOnTouchOutside(false);
        // The same string is also the toast shown when confirm finds no reason.
        closeBinding.title.setText(context.getString(R.string.merchant_close_reason));
        closeBinding.recyclerviewClosereason.setLayoutManager(new LinearLayoutManager(context));
        closeBinding.cancle.setOnClickListener(v -> dialog_close.dismiss());

        // One layout serves both remark and refund. Each show method resets the title, input type,
        // hint and text before showing it.
        View editView = LayoutInflater.from(context).inflate(R.layout.dialog_product_add_edit, null);
        editBinding = DataBindingUtil.bind(editView);
        dialog_edit = new AlertDialog.Builder(context).setView(editView).create();
        dialog_edit.setCanceledOnTouchOutside(false);
        editBinding.cancle.setOnClickListener(v -> dialog_edit.dismiss());
    }

    /**
     * 改价: price is the goods price without freight; the new pay_price sent is goods plus freight.
     */
    public void showDialogChangePrice(int TYPE, int position, String id, String price, String freight_price, String pay_price) {
        priceBinding.title.setText(context.getString(R.string.tips_changeprice));
        priceBinding.oldPrice.setText(context.getString(R.string.merchant_old_price, price));
        priceBinding.oldFreight.setText(context.getString(R.string.merchant_old_freight, freight_price));
        // Both setText calls fire the watcher, which writes getTotal. The next line then
        // overwrites that with the pay_price passed in, so the dialog opens on the caller's figure
        // until the user edits a field.
        priceBinding.etPrice.setText(price);
        priceBinding.etFreight.setText(freight_price);
        priceBinding.totalprice.setText(context.getString(R.string.merchant_total_price, pay_price));
        // Replaced on every show, so the click acts on this call's order rather than an earlier
        // one.
        priceBinding.confirm.setOnClickListener(v -> {
            String freight = priceBinding.etFreight.getText().toString().trim();
            // Only emptiness is checked. Text that does not parse still passes and counts as 0 in
            // the total.
            if (priceBinding.etPrice.getText().toString().trim().equals("") || freight.equals("")) {
                CommonUtil.Toast(context, context.getString(R.string.tips_input_money));
            } else {
                // Sends the computed sum as pay_price and the trimmed freight as typed. Goods 100
                // and freight 10 send 110.00 and 10.
                changePrice(TYPE, position, id, getTotal(), freight);
                dialog_price.dismiss();
            }
        });
        dialog_price.show();
    }

    /**
     * 关闭交易: one reason must be picked from the list.
     */
    public void showDialogClose(int TYPE, int position, String id, List<String> list) {
        // A null list is replaced by an empty one, which makes confirm show the reason toast.
        final OrderManageCloseReasonSelectAdapter adapter = new OrderManageCloseReasonSelectAdapter(context, list == null ? new ArrayList<String>() : list);
        closeBinding.recyclerviewClosereason.setAdapter(adapter);
        closeBinding.confirm.setOnClickListener(v -> {
            if (adapter.list.size() == 0) {
                CommonUtil.Toast(context, context.getString(R.string.merchant_close_reason));
            } else {
                // The first entry of the adapter's list is sent as the reason.
                close(TYPE, position, id, adapter.list.get(0));
                dialog_close.dismiss();
            }
        });
        dialog_close.show();
    }

    /**
     * 备注: the current remark is shown for editing; an empty remark is allowed.
     */
    public void showDialogEdit(int TYPE, int position, String id, String remark) {
        editBinding.title.setText(context.getString(R.string.tips));
        // Plain text input for the remark. The refund dialog switches this same field to decimal
        // numbers.
        editBinding.etGroupName.setInputType(InputType.TYPE_CLASS_TEXT);
        editBinding.etGroupName.setHint(context.getString(R.string.merchant_input_remark));
        editBinding.etGroupName.setText(remark == null ? "" : remark);
        editBinding.confirm.setOnClickListener(v -> {
            // Sent untrimmed and possibly empty, so a remark can be cleared.
            edit(TYPE, position, id, editBinding.etGroupName.getText().toString());
            dialog_edit.dismiss();
        });
        dialog_edit.show();
    }

    /**
     * 退款金额: starts at the paid price, and the amount typed is sent as the refund.
     */
    public void showDialogEditRefund(int TYPE, int position, String id, Double price) {
        editBinding.title.setText(context.getString(R.string.merchant_refund_money));
        editBinding.etGroupName.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editBinding.etGroupName.setHint(context.getString(R.string.tips_input_money));
        // The starting amount is formatted through df, so 88.5 appears as 88.50.
        editBinding.etGroupName.setText(df.format(price));
        editBinding.confirm.setOnClickListener(v -> {
            String money = editBinding.etGroupName.getText().toString().trim();
            // Only emptiness is checked. The amount is sent as typed after trimming, and it is not
            // reformatted.
            if (money.equals("")) {
                CommonUtil.Toast(context, context.getString(R.string.tips_input_money));
            } else {
                agreeEdit(TYPE, position, id, money);
                dialog_edit.dismiss();
            }
        });
        dialog_edit.show();
    }

    /**
     * 同意退款: asks once more; msg replaces the default question when it is not empty.
     */
    public void showDialogTips(int TYPE, int position, String id, String msg) {
        // A msg that CommonUtil.isEmpty rejects falls back to the default question. The confirm
        // label sits on the negative button, whose handler dismisses and then calls agree, while
        // the positive button carries cancel.
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setTitle(context.getString(R.string.tips_agree_refund))
                .setMessage(CommonUtil.isEmpty(msg) ? context.getString(R.string.merchant_agree_refund_ask) : msg)
                .setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    agree(TYPE, position, id);
                })
                .setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss())
                .create();
        customDialog.show();
    }

    //提醒买家
    public void tips(int TYPE, int position, String id) {
        // Acts at once, with no dialog.
        mModel.tips(TYPE, position, id);
    }

    //以下交给 model; 子类换成自己的 model
    protected void changePrice(int TYPE, int position, String id, String pay_price, String freight_price) {
        mModel.changePrice(TYPE, position, id, pay_price, freight_price);
    }

    protected void close(int TYPE, int position, String id, String reason) {
        mModel.close(TYPE, position, id, reason);
    }

    protected void edit(int TYPE, int position, String id, String remark) {
        mModel.edit(TYPE, position, id, remark);
    }

    protected void agree(int TYPE, int position, String id) {
        mModel.agree(TYPE, position, id);
    }

    protected void agreeEdit(int TYPE, int position, String id, String money) {
        mModel.agreeEdit(TYPE, position, id, money);
    }

    /**
     * Goods price plus freight from the change-price inputs; an unreadable input counts as 0.
     */
    private String getTotal() {
        // Reads both inputs at call time. 12.5 and 3 give 15.50, and abc with 3 gives 3.00.
        return df.format(toDouble(priceBinding.etPrice.getText().toString()) + toDouble(priceBinding.etFreight.getText().toString()));
    }

    private double toDouble(String s) {
        try {
            // Trims before parsing. Empty or non-numeric text throws NumberFormatException and
            // returns 0.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
