package com.common;

import android.content.Context;

import com.custom.CustomDialog;

import org.obvaren.obvimex.R;

/**
 * 钱包充值活动的说明框: 活动规则、截止时间和版权说明。
 */
public class MyWalletTopUpDialog {

    public void initShow(Context context, String copyright, String endTime, String rule) {
        // A null argument appears in the message as the text null.
        String message = rule + "\n" + context.getString(R.string.me_end_time) + endTime + "\n" + copyright;
        new CustomDialog.Builder(context)
                .setTitle(context.getString(R.string.me_activity_rule))
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
