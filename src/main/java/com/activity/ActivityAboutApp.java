package com.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.util.PhoneUtils;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.ApkUpdateTwo;
import com.custom.CustomDialog;
import com.entity.AboutAppEntity;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityActivityAboutAppBinding;

/**
 * 关于App
 */
public class ActivityAboutApp extends BaseActivity {
    private ActivityActivityAboutAppBinding mBinding = null;
    /**
     * Replaced only when the server replies with code "40000"; until then the handler and the
     * click listeners read this default-constructed instance.
     */
    private AboutAppEntity mAboutAppEntity = new AboutAppEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
        initToolBar(mBinding.toolbar);//初始化toolbar
        initData();
        initClick();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mBinding.tvVersion.setText(getString(R.string.version) + CommonUtil.getVersionName(context));
        // 启动配置的 android_code 比本机的版本号新时提示更新
        try {
            // Parses the stored "android_code" string and compares it with the installed
            // versionCode; for example, a stored "12" against an installed 10 starts the update,
            // while an equal or lower value does nothing. A non-numeric value throws
            // NumberFormatException, which is caught so the request below still runs.
            if (Integer.parseInt(LSharePreference.getInstance(context).getString("android_code"))
                    > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                new ApkUpdateTwo(context).doNewVersionUpdate();
            }
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The session token from UserUtil is appended as a query parameter to the relative path.
        String url = "apps/member/about?token=" + UserUtil.getToken(context);
        Log("url:" + url);
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String responseBody, Object mClass) {
                Log("json:" + responseBody);
                try {
                    // Only the "code" field decides the outcome; for any code other than "40000"
                    // the body is dropped and the views keep their current text. A body that is
                    // not JSON or lacks "code" throws JSONException, which is caught and printed.
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(responseBody);
                    String code = jsonObject.getString("code");
                    if (code.equals("40000")) {
                        // The whole body is parsed a second time, by fastjson, into the entity;
                        // message 1 then passes the view update to the handler instead of changing
                        // views here.
                        mAboutAppEntity = JSON.parseObject(responseBody, AboutAppEntity.class);
                        handler.sendEmptyMessage(1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
            }
        }, url, null, null, 0);

    }

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, the main
     * thread; only messages with what equal to 1 are handled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.customerTelephone.setText(mAboutAppEntity.getList().getTelephone());
                mBinding.tvCopyright.setText(mAboutAppEntity.getList().getCopyright());
            }
        }
    };

    /**
     * 点击事件
     */
    private void initClick() {
        // 使用帮助
        mBinding.rvguide.setOnClickListener(v -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("stringurl", "guide");
            // The guide is shown in ActivityAdvertisement, selected by the "stringurl" value
            // "guide".
            StartActivity(ActivityAdvertisement.class, mBundle);
        });
        // 关于我们
        mBinding.aboutUs.setOnClickListener(view -> {
            // The about-page URL comes from the most recent successful fetch.
            String web_url = mAboutAppEntity.getList().getAbout_weburl();
            Bundle mBund = new Bundle();
            mBund.putString("url", web_url);
            StartActivity(ActivityWeb.class, mBund);
        });
        // 客服电话
        mBinding.customerTel.setOnClickListener(view -> {
            // 提示给客服打电话
            CustomDialog.Builder mBuilder = new CustomDialog.Builder(context);
            mBuilder.setMessage(getString(R.string.tips_callphone))
                    .setNegativeButton(getString(R.string.confirm), (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // 跳转到拨打电话界面
                        AndPermission.with(context).permission(Manifest.permission.CALL_PHONE).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                PhoneUtils.dial(mAboutAppEntity.getList().getTelephone());
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                            }
                        }).start();
                    }).setPositiveButton(getString(R.string.cancle), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            }).create();
            mBuilder.create().show();
        });
        // 退出登录
        mBinding.btnOutLogin.setOnClickListener(view -> {
            // 弹出提示框
            CustomDialog.Builder mBuilder = new CustomDialog.Builder(context);
            mBuilder.setMessage(getString(R.string.tips_loginout))
                    .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                        // Login data is cleared before the login screen is started, and finish()
                        // removes this screen from the back stack.
                        UserUtil.OutLogin(context);// 清空登录信息
                        StartActivity(ActivityLogin.class);// 跳转到登陆界面
                        finish();
                        dialogInterface.dismiss();
                    }).setNegativeButton(getString(R.string.cancle), (dialogInterface, i) -> {
                dialogInterface.dismiss();
            }).create();
            mBuilder.create().show();
        });
        // 投诉建议
        mBinding.feedback.setOnClickListener(view -> StartActivity(ActivityFeedBack.class));
    }
}
