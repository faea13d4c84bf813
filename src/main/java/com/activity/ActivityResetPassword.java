/*
 * Changes the signed-in user's password after local checks, posting the token, the old password
 * and the new password. The result hint is always shown, and only success closes the screen. The
 * loading indicator shown before the request is cleared in both callbacks.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityResetPasswordBinding;

/**
 * 修改密码: the old password, the new one twice, posted to apps/member/changePassword.
 */
public class ActivityResetPassword extends BaseActivity implements IHttpRequest {
    private ActivityResetPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        initToolBar(mBinding.toolbar, getString(R.string.reset_password));
        mBinding.submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Neither password is trimmed, so leading or trailing spaces are sent as typed.
        String old = mBinding.loginPwdOld.getText().toString();
        String password = mBinding.loginPwdNew.getText().toString();
        // The checks run in order: both fields filled, the new password at least 6 characters, and
        // the confirmation equal to it. An empty old password and a 3-character new one stop at
        // the first message.
        if (old.isEmpty() || password.isEmpty()) {
            Toast(getString(R.string.tips_input_password_empty));
        } else if (password.length() < 6) {
            Toast(getString(R.string.tips_input_password_length));
        } else if (!password.equals(mBinding.loginPwdNewConfirm.getText().toString())) {
            Toast(getString(R.string.register_password_differ));
        } else {
            FormBody.Builder builder = new FormBody.Builder().add("token", UserUtil.getToken(context))
                    .add("old_password", old).add("password", password);
            startLoad(1);
            httpPostRequset(this, "apps/member/changePassword", builder, null, null, 0);
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(s);
            // The hint is shown before the code is checked, so the user sees the server's message
            // on both success and failure.
            Toast(json.optString("hint"));
            if (json.optString("code").equals("40000")) {
                finish();
            }
        } catch (JSONException e) {
            Toast(getString(R.string.load_failed));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(getString(R.string.load_failed));
    }
}
