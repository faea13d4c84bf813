/*
 * A reusable two-button confirm dialog built from the dialog_tool layout. It comes in three forms:
 * title and content; title and content with custom button labels; or content alone with the title
 * hidden. Each dialogShow call inflates a fresh view, shows the dialog, fills in the text and
 * wires the buttons, then returns this so calls can be chained. A press on either button notifies
 * the IDialogTool passed to the constructor and the OnDialogClickListener from
 * setOnDialogClickListener, whichever are non-null, and then dismisses the dialog.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.telbelix.view.IDialogTool;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogToolBinding;

public class DialogTool {
    private Context mContext;
    private DialogToolBinding mBinding = null;
    private View mDialogView = null;
    private Dialog mDialog = null;
    /**
     * Optional; only the two-argument constructor sets it, and it is called before
     * mOnDialogClickListener.
     */
    private IDialogTool mIDialogTool = null;
    private OnDialogClickListener mOnDialogClickListener = null;

    public DialogTool(Context mContext) {
        this.mContext = mContext;
    }

    public DialogTool(Context mContext, IDialogTool mIDialogTool) {
        this.mContext = mContext;
        this.mIDialogTool = mIDialogTool;
    }

    /**
     * May be set before or after dialogShow, because the click handlers read this field when a
     * button is pressed.
     */
    public DialogTool setOnDialogClickListener(OnDialogClickListener mOnDialogClickListener) {
        this.mOnDialogClickListener = mOnDialogClickListener;
        return this;
    }

    /**
     * 初始化dialog
     *
     * @param title   标题内容
     * @param content 显示内容
     */
    public DialogTool dialogShow(String title, String content) {
        // Every dialogShow builds a new view and dialog, replacing the fields; an earlier dialog
        // is not dismissed here.
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool, null);
        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView)
                .create();
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        // Text is set after show; the views are already bound, so the visible dialog updates.
        mBinding.title.setText(title);
        mBinding.content.setText(content);
        onClick();
        return this;
    }

    /**
     * 初始化dialog
     *
     * @param title   标题内容
     * @param content 显示内容
     * @param cancel  左边说明
     * @param ok      右边说明
     */

    public DialogTool dialogShow(String title, String content, String cancel, String ok) {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool, null);
        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView)
                .create();
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        mBinding.title.setText(title);
        mBinding.content.setText(content);
        // Replaces the layout's default labels: cancel goes on the cancle button and ok on
        // confirm.
        mBinding.cancle.setText(cancel);
        mBinding.confirm.setText(ok);

        onClick();
        return this;
    }


    /**
     * 初始化dialog
     *
     * @param content 显示内容
     */
    public DialogTool dialogShow(String content) {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool, null);
        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView)
                .create();
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        // GONE removes the title from the layout instead of leaving a blank line; the buttons keep
        // their default labels.
        mBinding.title.setVisibility(View.GONE);
        mBinding.content.setText(content);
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
                // If both callbacks are set, both fire, the IDialogTool one first.
                if (mIDialogTool != null) {
                    mIDialogTool.onDialogOkClick();
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogOkClick();
                }
                // Dismissal comes after the callbacks, so any dialog a callback opens appears
                // while this one is still up.
                mDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 取消按钮的点击
        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (mIDialogTool != null) {
                    mIDialogTool.onDialogCancelClick();
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onDialogCancelClick();
                }
                // Cancel follows the same order: both callbacks, then dismiss.
                mDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Callback used through setOnDialogClickListener when the caller does not pass an IDialogTool.
     */
    public interface OnDialogClickListener {
        void onDialogOkClick();

        void onDialogCancelClick();
    }
}
