/*
 * Shows a range-entry dialog from the dialog_tool2 layout, pinned to the top of the screen, with
 * min and max text fields and confirm and cancel buttons. dialogShow inflates, binds, shows and
 * wires the buttons, and returns this for chaining. Confirm calls IDialogTool.onDialogOkClick with
 * no values, then passes both field texts to the On11DialogClickListener. Cancel calls both cancel
 * callbacks, and either button then dismisses the dialog.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.telbelix.view.IDialogTool;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogTool2Binding;

public class DialogTool2 {
    private Context mContext;
    private DialogTool2Binding mBinding = null;
    private View mDialogView = null;
    private Dialog mDialog = null;
    private IDialogTool mIDialogTool = null;
    private On11DialogClickListener mOnDialogClickListener = null;

    public DialogTool2(Context mContext) {
        this.mContext = mContext;
    }

    public DialogTool2(Context mContext, IDialogTool mIDialogTool) {
        this.mContext = mContext;
        this.mIDialogTool = mIDialogTool;
    }

    public DialogTool2 setOnDialogClickListener(On11DialogClickListener mOnDialogClickListener) {
        this.mOnDialogClickListener = mOnDialogClickListener;
        return this;
    }

    /**
     * 初始化dialog
     *
     */
    public DialogTool2 dialogShow() {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool2, null);
        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView)
                .create();
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        // Gravity.TOP moves the dialog from the default center to the top edge of the screen.
        mDialog.getWindow().setGravity(Gravity.TOP);
        onClick();
        return this;
    }

    /**
     * 点击事件
     */
    private void onClick() {
        // 确定按钮的点击
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The IDialogTool callback gets no values; only the listener receives the entered
                // texts.
                if (mIDialogTool != null) {
                    mIDialogTool.onDialogOkClick();
                }
                if (mOnDialogClickListener != null) {
                    // min is trimmed but max is not: an entry of " 5 " reaches the listener as "5"
                    // for min and " 5 " for max, and either may be an empty string.
                    mOnDialogClickListener.onDialogOkClick(mBinding.min.getText().toString().trim(),mBinding.max.getText().toString());
                }
                // Dismissal follows both callbacks, so the fields are read while the dialog is
                // still intact.
                mDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 取消按钮的点击
        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Cancel notifies both callbacks when set, then closes the dialog.
                if (mIDialogTool != null) {
                    mIDialogTool.onDialogCancelClick();
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogCancelClick();
                }
                mDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public interface On11DialogClickListener {
        /**
         * Receives the raw field text; any parsing to numbers or min-max ordering is up to the
         * implementer.
         */
        void onDialogOkClick(String min,String max);

        void onDialogCancelClick();
    }
}
