/*
 * Validates the input, posts the login form and, on success, records the session and returns
 * RESULT_OK to the caller. Registration is started for result, so its success closes this screen
 * the same way. Failure codes show the server's hint; unreadable bodies and network errors show a
 * generic load-failure message.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 登录: phone and password, posted to apps/login/index; the answer's token, company id and type are
 * kept by UserUtil, and the screen goes back to the one that asked.
 */
public class ActivityLogin extends BaseActivity implements IHttpRequest {
    private EditText mPhone;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolBar(findViewById(R.id.toolbar), getString(R.string.login));
        mPhone = findViewById(R.id.et_phone);
        mPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_forget).setOnClickListener(v -> {
            // 1: 忘记密码
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            StartActivity(ActivityForgetPassword.class, bundle);
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> StartActivityForResult(ActivityRegister.class, 1));
    }

    private void login() {
        String phone = mPhone.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent exactly as typed.
        String password = mPassword.getText().toString();
        // Both fields must be non-empty; if either is empty a tip is shown and no request is sent.
        if (phone.isEmpty() || password.isEmpty()) {
            Toast(getString(R.string.login_empty));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder().add("mobile", phone).add("password", password);
        // The loader is closed in both responseSucceed and requestFailure.
        startLoad(1);
        httpPostRequset(this, "apps/login/index", builder, null, null, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功即已登录
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Passes the registration success on, so the screen that opened login sees RESULT_OK
            // just as after a normal login.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(s);
            if (json.optString("code").equals("40000")) {
                // getJSONObject throws when "list" is missing. That lands in the catch and shows
                // the load-failure message instead of finishing.
                JSONObject list = json.getJSONObject("list");
                UserUtil.setLogin(context, list.optString("token"), list.optString("company_id"), list.optString("company_type"));
                setResult(RESULT_OK);
                finish();
            } else {
                Toast(json.optString("hint"));
            }
        } catch (org.json.JSONException e) {
            Toast(getString(R.string.load_failed));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(getString(R.string.load_failed));
    }
}
