/*
 * Builds a dialog of stacked text rows and tappable rows once, at construction, and show and
 * dismiss only drive that prepared Dialog. Rows are appended in order to one vertical
 * LinearLayout, with a one-pixel divider before every button that is not the first child. A tap
 * dismisses the dialog first and then reports the button's position to the listener, passing this
 * AlertView as the first argument.
 */
package com.view.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUtil;

import org.obvaren.obvimex.R;

/**
 * 选项对话框: 标题、说明, 然后依次是 destructive、highlight、others 三组按钮, 最后是 cancel 按钮。
 * 按钮的 position 按这个顺序从 0 数起; cancel 按钮的 position 是 -1。Alert 居中, ActionSheet 在底部。
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    /**
     * Position reported for the cancel row; it also gives that row its lighter text color.
     */
    public static final int CANCELPOSITION = -1;

    private final Context mContext;
    private final Style mStyle;
    private final OnItemClickListener mOnItemClickListener;
    private final Dialog mDialog;
    private final LinearLayout mContent;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] highlight, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mContext = context;
        mStyle = style;
        mOnItemClickListener = onItemClickListener;

        // mContext and mContent must be set before addText and addButton run, because both append
        // to this layout.
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(ContextCompat.getColor(context, R.color.app_backgroud_white));
        if (title != null) {
            addText(title, 17);
        }
        if (msg != null) {
            addText(msg, 14);
        }
        // One counter runs across all three groups, and a null group is skipped. For example,
        // destructive {"Delete"}, highlight null and others {"Share","Copy"} give Delete 0, Share
        // 1 and Copy 2, while cancel always reports -1.
        int position = 0;
        for (String[] group : new String[][]{destructive, highlight, others}) {
            if (group == null) {
                continue;
            }
            for (String text : group) {
                addButton(text, position++);
            }
        }
        if (cancel != null) {
            addButton(cancel, CANCELPOSITION);
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContent);
        // A tap outside closes the dialog without calling the listener, because only button taps
        // reach it.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background means only the content's own background color is
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            // Alert takes four fifths of the screen width, for example 864 px on a 1080 px screen.
            // ActionSheet spans the full width.
            window.setLayout(style == Style.Alert ? CommonUtil.getScreenWidth(context) * 4 / 5 : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int getGravity() {
        return mStyle == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM;
    }

    private void addText(String text, int size) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_dark));
        int padding = CommonUtil.dip2px(mContext, 12);
        textView.setPadding(padding, padding, padding, padding);
        mContent.addView(textView);
    }

    private void addButton(String text, final int position) {
        // No divider goes above the first row, so a dialog with neither title nor message starts
        // directly with a button.
        if (mContent.getChildCount() > 0) {
            View line = new View(mContext);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_lin));
            mContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(mContext, position == CANCELPOSITION ? R.color.app_text_b3 : R.color.app_text_dark));
        button.setOnClickListener(v -> {
            dismiss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(AlertView.this, position);
            }
        });
        mContent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(mContext, 48)));
    }

    public void show() {
        mDialog.show();
        // The animation is chosen by gravity, and -1 from AlertAnimateUtil means no animation is
        // started.
        int anim = AlertAnimateUtil.getAnimationResource(getGravity(), true);
        if (anim != -1) {
            mContent.startAnimation(AnimationUtils.loadAnimation(mContext, anim));
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
