/*
 * Shows the base URL and the current token in editable fields and in a text line. The button saves
 * the trimmed token text to preferences under UserUtil.TOKEN, then redraws the text line.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.common.Constant;
import com.common.LSharePreference;
import com.common.UserUtil;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityTest2Binding;

/**
 * 测试页 (搜索页的隐藏入口): 显示服务器地址和当前 token, 可以换一个 token。
 */
public class TestActivity extends BaseActivity {
    private ActivityTest2Binding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test2);
        mBinding.etYuming.setText(Constant.APP_BASE_URL);
        mBinding.etToken.setText(UserUtil.getToken(context));
        showInfo();
        mBinding.btnToken.setOnClickListener(v -> {
            // The value is trimmed before it is saved. showInfo then reads it back through
            // UserUtil.getToken, so the text line shows what that method now returns.
            LSharePreference.getInstance(context).setString(UserUtil.TOKEN, mBinding.etToken.getText().toString().trim());
            showInfo();
        });
    }

    private void showInfo() {
        mBinding.mTvtest.setText(Constant.APP_BASE_URL + "\ntoken: " + UserUtil.getToken(context));
    }
}
