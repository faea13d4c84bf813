/*
 * Signs up a new account and logs it in at once. One callback serves two requests, the SMS code
 * (SEND_CODE) and the registration (REGISTER), and the request tag tells them apart. Sending a
 * code disables the button until the server replies, and on success a 60-second countdown
 * re-enables it. Registration checks the fields locally first, then posts them with the account
 * type from the two radio buttons and the option picked in AgentDialog. On success, the returned
 * token and company data are stored, RESULT_OK is set and the screen closes.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.WelcomeEntity;

import java.io.IOException;

import obvimex.fragment.AgentDialog;
import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityRegisterBinding;

/**
 * 注册: phone, SMS code (apps/register/smsVerify), password and repeat, invite code, the account
 * type and the registration option (AgentDialog); a new user is signed in at once.
 */
public class ActivityRegister extends BaseActivity implements IHttpRequest {
    /**
     * These tags are passed as the request type and come back as the type argument of
     * responseSucceed. Any tag other than SEND_CODE is handled as a registration reply.
     */
    private static final int SEND_CODE = 1, REGISTER = 2;
    private ActivityRegisterBinding mBinding;
    /**
     * Stays "" until an option is picked in the dialog. It is sent as register_id either way.
     */
    private String mRegisterId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initToolBar(mBinding.toolbar, getString(R.string.register));
        // rb1 is on by default. Each click listener clears the other button, so the two act as one
        // choice: rb2 sends type "2", anything else sends "1".
        mBinding.rb1.setChecked(true);
        mBinding.rb1.setOnClickListener(v -> mBinding.rb2.setChecked(false));
        mBinding.rb2.setOnClickListener(v -> mBinding.rb1.setChecked(false));
        mBinding.see1.setOnClickListener(v -> togglePassword(mBinding.registerPwd, mBinding.see1));
        mBinding.see2.setOnClickListener(v -> togglePassword(mBinding.registerRepeatPwd, mBinding.see2));
        mBinding.rlRr.setOnClickListener(v -> chooseRegister());
        mBinding.registerAgreement.setOnClickListener(v -> Toast(getString(R.string.register_agreement_text)));
        mBinding.registerSendcode.setOnClickListener(v -> sendCode());
        mBinding.registerBtn.setOnClickListener(v -> register());
    }

    private void togglePassword(EditText editText, ImageView eye) {
        // Only the variation bits are compared. A field in password mode is switched to visible,
        // and any other mode is switched back to a text password. For example, a field showing
        // dots becomes readable and its eye icon changes to closeeye.
        boolean hidden = (editText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        editText.setInputType(hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        eye.setBackgroundResource(hidden ? R.mipmap.closeeye : R.mipmap.openeyes);
    }

    /** 注册类型: the options of the start data's register_list. */
    private void chooseRegister() {
        // The options come from the start data cached under "homeurl". If that data is missing, or
        // has no list or no register_list, the click does nothing.
        WelcomeEntity welcome = JSON.parseObject(LSharePreference.getInstance(context).getString("homeurl"), WelcomeEntity.class);
        if (welcome == null || welcome.getList() == null || welcome.getList().getRegister_list() == null) {
            return;
        }
        new AgentDialog(context, welcome.getList().getRegister_list(), new AgentDialog.OnAgentClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick(String id, String name) {
                // The id is kept for the request, and the name is shown so the user sees what was
                // chosen.
                mRegisterId = id;
                mBinding.tvV1.setText(name);
            }
        }).show();
    }

    private void sendCode() {
        String phone = mBinding.registerPhone.getText().toString().trim();
        if (!CommonUtil.isPhone(phone)) {
            Toast(getString(R.string.tips_input_phone_tips_error));
            return;
        }
        // The button is disabled while the request runs. A failed send or a non-success reply
        // re-enables it; after a success, the countdown re-enables it.
        mBinding.registerSendcode.setClickable(false);
        httpPostRequset(this, "apps/register/smsVerify", new FormBody.Builder().add("mphone", phone), null, null, SEND_CODE);
    }

    private void register() {
        String phone = mBinding.registerPhone.getText().toString().trim();
        String code = mBinding.registerCode.getText().toString().trim();
        String password = mBinding.registerPwd.getText().toString();
        // The checks run in order and stop at the first failure: phone format, code present,
        // password of at least 6 characters, and the repeat matching. For example, a 5-character
        // password is rejected before the repeat is compared. The password is not trimmed, so
        // spaces count toward its length.
        if (!CommonUtil.isPhone(phone)) {
            Toast(getString(R.string.tips_input_phone_tips_error));
        } else if (code.isEmpty()) {
            Toast(getString(R.string.tips_input_code_empty));
        } else if (password.length() < 6) {
            Toast(getString(R.string.tips_input_password_length));
        } else if (!password.equals(mBinding.registerRepeatPwd.getText().toString())) {
            Toast(getString(R.string.register_password_differ));
        } else {
            FormBody.Builder builder = new FormBody.Builder().add("mphone", phone).add("captcha", code)
                    .add("password", password).add("invite", mBinding.registerInvite.getText().toString().trim())
                    .add("type", mBinding.rb2.isChecked() ? "2" : "1").add("register_id", mRegisterId);
            // The loading indicator is shown only for registration. stopLoad runs in both
            // callbacks, including after a code request, where it was never started.
            startLoad(1);
            httpPostRequset(this, "apps/register/index", builder, null, null, REGISTER);
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(s);
            boolean ok = json.optString("code").equals("40000");
            if (type == SEND_CODE) {
                // The hint is shown for a code request whether it succeeds or not.
                Toast(json.optString("hint"));
                if (ok) {
                    startCountDown();
                } else {
                    mBinding.registerSendcode.setClickable(true);
                }
            } else if (ok) {
                // getJSONObject throws if "list" is missing. That case ends in the load-failed
                // toast, not a login.
                JSONObject list = json.getJSONObject("list");
                UserUtil.setLogin(context, list.optString("token"), list.optString("company_id"), list.optString("company_type"));
                setResult(RESULT_OK);
                finish();
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            Toast(getString(R.string.load_failed));
        }
    }

    private void startCountDown() {
        // The timer lasts 60 s and ticks every 1 s. millisUntilFinished / 1000 truncates, so a
        // tick with 59400 ms left shows 59.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.registerSendcode.setText(getString(R.string.register_resend, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mBinding.registerSendcode.setClickable(true);
                mBinding.registerSendcode.setText(getString(R.string.tips_get_code));
            }
        }.start();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // This also runs when the registration request fails. Re-enabling the button then does no
        // harm, since the button is clickable except while a code is pending.
        mBinding.registerSendcode.setClickable(true);
        Toast(getString(R.string.load_failed));
    }
}
