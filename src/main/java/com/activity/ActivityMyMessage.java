/*
 * Shows the message hub, whose entry opens the system news messages. onCreate stores this instance
 * in the static field, so other screens can reach its bound views through mBindng.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyMessageBinding;

/**
 * 我的消息
 */
public class ActivityMyMessage extends BaseActivity {
    // 系统消息页读它来隐藏未读提示
    public static ActivityMyMessage activityMyMessage;
    public ActivityMyMessageBinding mBindng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMyMessage = this;
        mBindng = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        initToolBar(mBindng.toolbar, getString(R.string.popup_message));
        mBindng.newsMessage.setOnClickListener(v -> StartActivity(ActivityNewsMessage.class));
    }
}
