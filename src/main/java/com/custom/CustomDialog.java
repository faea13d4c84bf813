/*
 * Builds a rounded white dialog in code: an optional title, a message, a 1 px divider and a row of
 * up to two equal-width buttons. The Builder only collects values; create() assembles the views,
 * connects each button to its listener and sizes the window, and the caller then shows the dialog.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框: 标题(可无)、消息和两个按钮 (positive 在左, negative 在右).
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Context context) {
        super(context);
        // Must come before setContentView, which create() calls later; requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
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

        // 视图 id 沿用系统约定: android.R.id.title / message / button1(positive) / button2(negative)
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            int pad = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            root.setBackground(bg);

            // A null or empty title adds no view; the message keeps its own top padding either
            // way.
            if (title != null && title.length() > 0) {
                TextView tvTitle = text(android.R.id.title, title, 18, Color.BLACK);
                tvTitle.setPadding(pad, pad, pad, 0);
                root.addView(tvTitle);
            }
            TextView tvMessage = text(android.R.id.message, message, 15, Color.DKGRAY);
            tvMessage.setPadding(pad, pad, pad, pad);
            root.addView(tvMessage);

            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            // A plain 1-pixel line, not scaled by density.
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Positive is added first, so it sits on the left; a button with null text is skipped,
            // and the other one then fills the whole row through its weight.
            addButton(dialog, buttons, android.R.id.button1, positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            addButton(dialog, buttons, android.R.id.button2, negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            root.addView(buttons);

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded corners of bg show instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 80% of the screen width; e.g. a screen 1080 px wide gives a dialog 864 px wide.
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout parent, int id, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                return;
            }
            TextView button = text(id, text, 16, Color.parseColor("#333333"));
            button.setPadding(0, dp(12), 0, dp(12));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the click does not dismiss the dialog, so the listener must
                    // call dismiss itself; without one, the click just closes it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally among the buttons present.
            parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        private TextView text(int id, String s, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setId(id);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private int dp(float dp) {
            // Rounds to the nearest pixel: 16 dp at density 2.75 is 44.0 + 0.5, which casts to 44.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
