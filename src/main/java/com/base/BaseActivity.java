/*
 * Abstract activity base that gives subclasses the IBaseView helpers: in onCreate it registers
 * itself with MyApplication and sets up the immersion status bar and a loading dialog, then it
 * offers toolbar setup, activity launching, image loading, logging, HTTP calls passed to OkHttp
 * and custom toasts. Toast calls become Handler messages, so the custom toast view is inflated and
 * shown on the thread that created the activity. The context field is set in onCreate and every
 * helper that inflates views or builds dialogs reads it, so none of them may run before onCreate.
 * onDestroy undoes the registration, hides the loading dialog and releases the immersion bar, and
 * onActivityResult passes successful results to the multi-image presenter.
 */
package com.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.SystemBarTintManager;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IBaseView;
import com.view.barlibrary.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import okhttp3.FormBody;

import org.obvaren.obvimex.R;

/**BaseActivity类是于扩展请求接口的
 * 扩展
 * 网络请求接口
 * 加载动画+自定义Toast
 * 扩展公用方法实现
 * 扩展初始化ToolBar
 * 扩展跳转请求接口
 * 扩展设置跳转
 * */
public abstract class BaseActivity extends BaseBackActiviy implements IBaseView {
    private TextView title;
    /**
     * Loading dialog built once in onCreate and reused; startLoad shows it and stopLoad hides it.
     */
    protected Dialog dialog;
    /**
     * Set to this in onCreate and null before that, so the handler, the dialog and the helpers
     * below depend on onCreate having run.
     */
    protected Activity context;
    private ImmersionBar mImmersionBar;
    // popupwindow弹窗
    private PopupWindow mPopupWindow;
    /**
     * One Toast reused for every message: gravity and duration are set only when it is first
     * created, and later messages just swap in a freshly inflated view.
     */
    protected Toast toast=null;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the activity; Toast and ToastComment post to it, so a caller on another thread
     * still gets the toast shown on that thread.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 999 is sent by Toast and uses the toast_layout view.
            if (msg.what == 999) {
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
            // What 888 is sent by ToastComment and uses the toast layout; it shares the same toast
            // object with the 999 branch, so whichever branch runs first creates it.
            if (msg.what == 888) {
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
                    TextView title = view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
                    TextView title = view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面添加，可以关闭掉
        MyApplication.getInstance().addActivity(this);
        // Dark status bar icons on a black bar; init applies these settings and destroy in
        // onDestroy releases them.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.black);
        mImmersionBar.init();
        // Must be assigned before initDialog, which builds the Dialog from context.
        context = this;
        // 初始化dialog
        initDialog();

    }
    /**
     * popupwindow弹窗布局
     * */
    private void initViews() {
        // A new popup is built on every call and stored in mPopupWindow, so the listeners below
        // dismiss the instance that is currently shown.
        View view = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable set together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout llmessage = view.findViewById(R.id.ll_message);
        LinearLayout llhome = view.findViewById(R.id.ll_home);
        LinearLayout llkefu = view.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(view1 -> {
            // When the user is not logged in nothing happens and the popup stays open.
            if(UserUtil.isLogin(context)){
                StartActivity(ActivityMyMessage.class);
                mPopupWindow.dismiss();
            }
        });
        llhome.setOnClickListener(view12 -> {
            // Opens ActivityMainHome and finishes this activity, so it is not left behind the home
            // screen.
            StartActivity(ActivityMainHome.class);
            mPopupWindow.dismiss();
            finish();
        });
        llkefu.setOnClickListener(view13 -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(context.getString(R.string.tips_callphone))
                    .setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                        dialog.dismiss();
                        // 判断权限
                        AndPermission.with(context)
                                .permission(Manifest.permission.CALL_PHONE)
                                .callback(new PermissionListener() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                        // Runs only once CALL_PHONE is granted; the number is read
                                        // from LSharePreference under the callphone key, and
                                        // ACTION_CALL dials it directly.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + LSharePreference.getInstance(context).getString("callphone").toString()));
                                        startActivity(intent);
                                    }
                                    @Override
                                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                    }
                                }).start();
                    }).setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
            builder.create().show();
            mPopupWindow.dismiss();

        });
    }

    @Override
    public void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        // Passes every argument straight to OkHttp.PostRequset and adds no handling of its own.
        OkHttp.PostRequset(IHttpRequest, url, builder, mClass, swipe, type);
    }
    @Override
    public void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(IHttpRequest, url, mClass, swipe, type);
    }

    /**
     * 加载动画
     */
    private void initDialog() {
        // Uses the dialog_load style and layout; setCanceledOnTouchOutside(false) keeps it open
        // when the user taps outside it.
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void initTop() {
        // Status bar tinting is applied only from API 19 up; lower versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.app_toolbar);
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit changes: |= sets it and &= ~bits clears it, and every
        // other window flag keeps its value.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void Log(Object object) {
        if (MyApplication.isLog) {
            // Output is gated by MyApplication.isLog; concatenating with an empty string turns a
            // null object into the text null.
            Log.e("LOG", "" + object);
        }
    }

    @Override
    public void Log(String s, Object object) {
        if (MyApplication.isLog) {
            Log.e(s, "" + object);
        }
    }

    @Override
    public void LoadImage(ImageView imageView, String url) {
        // A new ImageLoad is created for each call with the activity context; no loader is kept
        // between calls.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    @Override
    public void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    @Override
    public void initBar(String string) {
        // Expects a view with id toolbar in the current layout; the navigation click finishes the
        // activity, but unlike initToolBar no navigation icon is set here.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(string);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public void Toast(String string) {
        // The text travels in the message bundle under info, the key the handler reads, and what
        // 999 selects the toast_layout branch.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 999;
        toasthandler.sendMessage(message);
    }
    @Override
    public void ToastComment(String string) {
        // Same as Toast, except that what 888 selects the branch using the toast layout.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 888;
        toasthandler.sendMessage(message);

    }

    @Override
    public void initToolBar(Toolbar toolbar) {
        // Sets the app bar color and the back icon; tapping the icon finishes the activity.
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initToolBar(Toolbar toolbar, String name) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(name);
        // Adds a title and its text color on top of the same bar setup.
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initToolBar(Toolbar toolbar, String name, ImageView imageView) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The image acts as a menu button: each tap rebuilds the popup through initViews and shows
        // it below the tapped view.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViews();
                // 将popupwindow显示在Anchor组件的下边
                mPopupWindow.showAsDropDown(view);
            }
        });
    }

    @Override
    public void StartActivity(Class<?> cls) {
        // Logs the target class through Loger before launching; every launcher below does the
        // same.
        Loger.e("跳转类名-----"+cls);
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    @Override
    public void StartActivityForResult( Class<?> cls, int i) {
        Loger.e("跳转类名-----"+cls);
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent ,i);

    }

    @Override
    public void StartActivityForResult( Class<?> cls, Bundle bundle, int i) {
        Loger.e("跳转类名-----"+cls);
        Intent intent = new Intent(context, cls);
        // The bundle entries become intent extras for the started activity, and the request code i
        // returns in onActivityResult.
        intent.putExtras(bundle);
        startActivityForResult(intent, i);
    }

    @Override
    public void StartActivity( Class<?> cls, Bundle bundle) {
        Loger.e("跳转类名-----"+cls);
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void SetResult(int i, Bundle bundle) {
        // Builds an intent whose only content is the bundle's extras and sets it with result code
        // i, which the caller receives when this activity finishes.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(i, intent);
    }

    @Override
    public void startLoad(int num) {
        // The content is reset to dialog_load on every call, and the dialog is shown only when it
        // is not already visible, so repeated calls do not stack.
        dialog.setContentView(R.layout.dialog_load);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // 页面移除
        MyApplication.getInstance().finishActivity(this);
        super.onDestroy();
        // Runs after super.onDestroy to dismiss the loading dialog if it is still showing;
        // mImmersionBar is checked for null before it is released.
        stopLoad();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void stopLoad() {
        // Only a dialog that is showing is dismissed and cancelled; on a hidden dialog the call
        // does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach GetMultiImagePresenter, together with their request code;
        // cancelled results are dropped here after the super call.
        if (resultCode == RESULT_OK) {
            // 多图选择集合
            GetMultiImagePresenter.getBaseActivityRequestCodeAndData(requestCode, data);
        }
    }
}
