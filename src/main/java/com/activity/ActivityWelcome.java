/*
 * Runs the splash screen: it asks for runtime permissions, then fetches the app's start data from
 * apps/start/index whether or not they were granted. A successful response is cached and parsed,
 * and its fields are copied into shared preferences. The advertisement screen then opens 1.5 s
 * later with the JSON, and this one closes. A failed request or an unexpected code shows a retry
 * layout whose button repeats the request, and the dialog callbacks open network settings or close
 * the screen.
 */
package com.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.swipeback.SwipeBackLayout;
import com.blankj.utilcode.util.NetworkUtils;
import com.common.LSharePreference;
import com.custom.ACache;
import com.custom.DialogTool;
import com.telbelix.view.IDialogTool;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;
import com.view.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityWelcomeBinding;

@NBSInstrumented
public class ActivityWelcome extends BaseActivity implements IDialogTool, IHttpRequest {
    private ActivityWelcomeBinding mBinding = null;
    //实例化Dialog
    private DialogTool mDialogTool = null;
    //定义Cache保存http请求数据
    private ACache mACache = null;
    /**
     * Requested together at startup; the result only decides whether a toast appears, since both
     * callbacks continue the same way.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.INTERNET
    };
    private SwipeBackLayout mSwip;

    /**
     * Swipe-back is turned off so the splash cannot be dismissed by gesture, and the wxpay flag is
     * reset to "1" on each launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        ImmersionBar.with(this)
                .transparentBar()
                .init();

        // Both the granted and the denied callback start the monitoring agent and analytics, then
        // load data and wire the retry button, so startup never waits on a grant.
        AndPermission.with(this)
                .permission(needPermissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY")
                                .withLocationServiceEnabled(true)
                                .start(getApplicationContext());
                        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
                        initData();
                        initClick();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY")
                                .withLocationServiceEnabled(true)
                                .start(getApplicationContext());
                        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
                        initData();
                        initClick();
                        Toast("请授予相应权限");
                    }
                })
                .start();

        mSwip = getSwipeBackLayout();
        mSwip.setEnableGesture(false);

        LSharePreference.getInstance(context).setString("wxpay","1");
        mDialogTool = new DialogTool(context, this);
        mACache = ACache.get(context);
    }

    private void initClick() {
        // The retry button shows the loading view and sends the start request again.
        mBinding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                startLoad(1);
                initData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initData() {
        //获取网络请求获取app的首页信息
        startLoad(1);
        // Request type 0 tags this call; the answer arrives through responseSucceed or
        // requestFailure.
        httpGetRequset(this,"apps/start/index", null, null, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getApplicationContext().getPackageName().toString());
        MobclickAgent.onResume(getApplicationContext());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getApplicationContext().getPackageName().toString());
        MobclickAgent.onPause(getApplicationContext());
    }

    /**
     * The positive dialog button opens the system wireless settings; cancel closes the splash.
     */
    @Override
    public void onDialogOkClick() {
        //打开网络设置界面
        NetworkUtils.openWirelessSettings();
    }

    @Override
    public void onDialogCancelClick() {
        this.finish();
    }


    /**
     * 解析启动数据
     */
    private void initGetData(String mAcacheData) {
        // Only a code of "40000" continues to the home flow; any other or missing code shows the
        // retry layout, and malformed JSON is only logged, leaving the screen as it is.
        try {
            JSONObject josn = NBSJSONObjectInstrumentation.init(mAcacheData);
            if (josn.optString("code").equals("40000")) {
                JSONObject list = josn.getJSONObject("list");
                // The payment private key stays off the device: it is kept neither on its own nor
                // in the start data that is stored and handed on.
                list.remove("alipay_private_key");
                // The text is rebuilt after the removal, so homeurl and the bundle passed on both
                // carry the trimmed JSON.
                mAcacheData = josn.toString();
                // optString returns an empty string for a missing key, so absent fields are stored
                // as empty values rather than skipped.
                String callphone = list.optString("companphone");
                String index_template = list.optString("index_template");
                String sms_flag = list.optString("sms_flag");
                String distribution_flag = list.optString("distribution_flag");
                String android_code = list.optString("android_code");
                String download_android = list.optString("download_android");
                String update_msg = list.optString("update_msg");
                LSharePreference.getInstance(context).setString("callphone", callphone);
                LSharePreference.getInstance(context).setString("index_template", index_template);
                LSharePreference.getInstance(context).setString("sms_flag", sms_flag);
                LSharePreference.getInstance(context).setString("distribution_flag", distribution_flag);
                LSharePreference.getInstance(context).setString("android_code", android_code);
                LSharePreference.getInstance(context).setString("update_msg", update_msg);
                LSharePreference.getInstance(context).setString("download_android", download_android);

                LSharePreference.getInstance(context).setString("has_qq", list.optString("has_qq"));
                LSharePreference.getInstance(context).setString("has_weixin", list.optString("has_weixin"));
                LSharePreference.getInstance(context).setString("homeurl", mAcacheData);
                LSharePreference.getInstance(context).setString("company_flag", list.optString("company_flag"));
                LSharePreference.getInstance(context).setString("acitve_version", list.optString("acitve_version"));
                toHome(mAcacheData);
            } else {
                mBinding.include.layout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts on the calling thread's looper; after 1500 ms the advertisement screen receives the
     * JSON under stringurl and this activity finishes, so back does not return to the splash.
     */
    private void toHome(String mAcacheData) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("stringurl", mAcacheData);
                StartActivity(ActivityAdvertisement.class, bundle);
                finish();
            }
        }, 1500); //1.5秒后执行
    }

    /**
     * Hides the retry layout and the loading view, caches the response text under the key
     * ActivityWelcome, then parses it.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mACache.put("ActivityWelcome", s);
        initGetData(s);
    }

    /**
     * Any network failure stops the loading view and shows the retry layout.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }
}
