/*
 * Serves two modes chosen by the type extra: with "1" it shows a password-reset form, and
 * otherwise a contact panel filled from a server GET. The reset flow validates the phone and posts
 * smsVerify (tag 1), and only on success starts a 60-second countdown. It then validates the code
 * and password and posts forgetPassword (tag 2), closing the screen on success. The background
 * thread started by getTime shares time and flag with the main-thread handler: the thread ticks
 * and posts messages, and the handler redraws the send-code button and ends the loop. Tag 0 loads
 * the company phone and email, which message 3 displays and the call row dials.
 */
package com.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.custom.CustomDialog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityForgetpasswordBinding;

@NBSInstrumented
public class ActivityForgetPassword extends BaseActivity implements IHttpRequest {
    private ActivityForgetpasswordBinding binding;
    /**
     * Seconds left on the send-code countdown. Each valid send tap resets it to 60, and only the
     * getTime thread decrements it, stopping at 1.
     */
    private int time = 60;
    private String type;
    /**
     * 1 means the password is masked and the eye button will reveal it; 0 means it is shown.
     */
    private int isEye = 1;
    /**
     * Read from the code field when the reset button is tapped and sent as the captcha form field.
     */
    private String captcha = "";
    /**
     * Company contact details from the tag 0 response; they stay null until that reply sets both
     * before message 3 is sent.
     */
    private String email;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgetpassword);
        initToolBar();
        type = getIntent().getStringExtra("type");
        // The type extra must be present, since equals is called on it directly.
        if (type.equals("1")) {//忘记密码
            binding.forgetpwdNocodeview.setVisibility(View.GONE);
            binding.forgetpwdHavecodeview.setVisibility(View.VISIBLE);
        } else {//没有账户
            // Only the contact mode fetches company details; the reset mode never calls
            // getDefaultData.
            binding.forgetpwdHavecodeview.setVisibility(View.GONE);
            binding.forgetpwdNocodeview.setVisibility(View.VISIBLE);
            //获取公司联系电话和邮箱
            getDefaultData();
        }
        initClick();
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        // 设置导航图标
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        // 设置导航图标的点击事件
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initClick() {
        binding.forgetpwdSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty phone and a malformed phone get different toasts. A valid number resets
                // time and flag, but the timer only starts once the server confirms the SMS.
                if (!CommonUtil.isEmpty(binding.forgetpwdPhone.getText().toString())) {//手机号不为空
                    if (CommonUtil.isPhone(binding.forgetpwdPhone.getText().toString())) {
                        time = 60;
                        flag = true;
                        getCode();
                    } else {
                        Toast(getString(R.string.tips_input_phone_tips_error));
                    }
                } else {
                    Toast(getString(R.string.tips_input_phone_tips));
                }

            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captcha = binding.forgetpwdCode.getText().toString();
                String registerpwd = binding.forgetpwdPwd.getText().toString();
                // Checks run in order and stop at the first failure. For example, a valid phone
                // with an empty code gets the code toast even if the password is also empty.
                // Passwords shorter than 6 characters are refused.
                if (!CommonUtil.isPhone(binding.forgetpwdPhone.getText().toString())) {//手机号格式错误
                    Toast(getString(R.string.tips_input_phone_tips_error));
                } else if (CommonUtil.isEmpty(captcha)) {
                    Toast(getString(R.string.tips_input_code_empty));
                } else if (CommonUtil.isEmpty(registerpwd)) {
                    Toast(getString(R.string.tips_input_password_empty));
                } else if (registerpwd.length() < 6) {
                    Toast(getString(R.string.tips_input_password_length));
                } else {
                    updatePassword();
                }
            }
        });

        binding.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm action sits on the negative button and cancel on the positive one.
                CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone))
                        .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // The call permission is requested only after the user confirms.
                                // On grant it dials the fetched phone with ACTION_CALL and
                                // dismisses the dialog; on denial nothing happens and the dialog
                                // stays open.
                                AndPermission.with(context)
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .callback(new PermissionListener() {
                                            @Override
                                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                                startActivity(intent);
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                            }
                                        })
                                        .start();
                            }
                        }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });

        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the visible-password and masked text input types and swaps the
                // eye icon to match the new state.
                if (isEye == 1) {
                    binding.forgetpwdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see.setBackgroundResource(R.mipmap.closeeye);
                    isEye = 0;
                } else if (isEye == 0) {
                    binding.forgetpwdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    binding.see.setBackgroundResource(R.mipmap.openeyes);
                    isEye = 1;
                }
            }
        });

        // In the contact mode this button just closes the screen.
        binding.forgetpwdNocodebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getCode() {
        String url = "apps/register/smsVerify";
        FormBody.Builder builder = new FormBody.Builder();
        // The trimmed phone goes out as mphone, and tag 1 sends the reply to the countdown branch.
        builder.add("mphone", binding.forgetpwdPhone.getText().toString().trim());
        httpPostRequset(this, url, builder, null, null, 1);
    }

    /**
     * Loop guard for the getTime thread: the send tap sets it true and handler message 2 sets it
     * false.
     */
    private boolean flag = true;

    /**
     * Starting from 60, the button shows 60 s, then a second later time is 59 and shows 59 s, down
     * to 1 s. The next tick finds time at 1 and posts message 2, which restores the label,
     * re-enables the button and sets flag false to end the loop.
     */
    public void getTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flag) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    /**
     * Message 1 shows the seconds left and disables the button. Message 2 restores the label,
     * enables the button and stops the loop. Message 3 fills the contact fields.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.forgetpwdSendcode.setText(time + " s");
                binding.forgetpwdSendcode.setClickable(false);
            }
            if (msg.what == 2) {
                binding.forgetpwdSendcode.setText(getString(R.string.tips_get_code));
                binding.forgetpwdSendcode.setClickable(true);
                flag = false;
            }
            if (msg.what == 3) {
                binding.phone.setText(phone);
                binding.email.setText(email);
                // Any contact row whose value came back empty is hidden rather than shown blank.
                if (email.equals("")) {//没有邮箱
                    binding.emailView.setVisibility(View.GONE);
                }
                if (phone.equals("")) {
                    binding.phoneView.setVisibility(View.GONE);
                }
            }
        }
    };

    //修改密码
    private void updatePassword() {
        String url = "apps/register/forgetPassword";
        FormBody.Builder builder = new FormBody.Builder();
        // Posts the trimmed phone and password with the captcha captured at tap time; tag 2 sends
        // the reply to the reset branch.
        builder.add("uid", "1");
        builder.add("mphone", binding.forgetpwdPhone.getText().toString().trim());
        builder.add("password", binding.forgetpwdPwd.getText().toString().trim());
        builder.add("captcha", captcha);
        httpPostRequset(this, url, builder, null, null, 2);

    }

    //获取公司联系方式
    private void getDefaultData() {
        // Fetches with GET the same path that updatePassword posts to; tag 0 handles the reply.
        String url = "apps/register/forgetPassword";
        httpGetRequset(this, url, null, null, 0);

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        if (type == 0) {
            try {
                JSONObject object = new JSONObject(s);
                if (object.optInt("code") == 40000) {
                    // Reads companymail and companphone from list. getString throws if either is
                    // missing, which lands in the catch and leaves the contact rows unfilled.
                    JSONObject list = object.getJSONObject("list");
                    email = list.getString("companymail");
                    phone = list.getString("companphone");
                    handler.sendEmptyMessage(3);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 1) {
            try {
                JSONObject json = new JSONObject(s);
                // Only a confirmed send starts the countdown. A failure toasts the server hint and
                // leaves the button clickable.
                if (json.optInt("code") == 40000) {
                    Toast(getString(R.string.tips_code_send_success));
                    getTime();
                } else {
                    Toast(json.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            try {
                JSONObject object = new JSONObject(s);
                // Success and failure both toast the hint, and only success closes the screen.
                if (object.optInt("code") == 40000) {
                    Toast(object.optString("hint"));
                    finish();
                } else {
                    Toast(object.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only hides the loader. No countdown starts, so the send button stays
        // enabled.
        stopLoad();
    }

}
