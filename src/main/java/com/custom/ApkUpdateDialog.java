/*
 * Builder for an AlertDialog with a title, a message and optional positive and negative buttons.
 * The setters only store values; create() applies them to a new dialog, which the caller must
 * still show.
 */
package com.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 版本更新提示框: 标题 (新版本号)、更新说明和两个按钮; 点外面不会关闭。
 */
public class ApkUpdateDialog extends AlertDialog {

    private ApkUpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public ApkUpdateDialog create() {
            ApkUpdateDialog dialog = new ApkUpdateDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // A button is added only when its text was set. AlertDialog closes the dialog after a
            // button click even when the listener is null.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // Touching outside does not close it; this does not change cancelling with the back
            // key.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
