/*
 * Base fragment for screens that share a toolbar drop-down menu, a blocking load dialog, a custom
 * toast and helpers for HTTP, logging, image loading and activity launches. onAttach stores the
 * hosting activity as context and builds the load dialog, then onActivityCreated builds the popup
 * menu, so most helpers need the fragment attached first. initToolBar wires a toolbar icon to show
 * that popup, whose items open messages, return home or offer to phone a stored number. Toast
 * routes its text through a Handler, so the toast is built and shown on the thread that created
 * the fragment.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.common.UserUtil;
import com.custom.CustomDialog;

import okhttp3.FormBody;

import org.obvaren.obvimex.R;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class BaseCompanyFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {

    /**
     * Key under which the creator's arguments Bundle carries the background color read by
     * getColor.
     */
    static final String ARG_COLOR = "arg.Color";

    /**
     * Hosting activity, set in onAttach; it is null before attachment, so every helper that builds
     * an Intent, dialog or view from it needs the fragment attached.
     */
    protected BaseActivity context;
    /**
     * Single load dialog shared by startLoad and stopLoad; a new one is built on each attach.
     */
    private Dialog dialog;
    /**
     * Built on the first toast message, then only its view is swapped, so new text replaces what
     * is shown rather than creating another Toast.
     */
    private Toast toast = null;
    private PopupWindow mPopupWindow;
    private ViewGroup viewGroup;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment, so Toast calls from any thread end up shown on that thread.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 999 is the only what code handled; Toast sets it, and any other message is ignored.
            if (msg.what == 999) {
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.setMargin(0f, 0.2f);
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
        }
    };

    /**
     * Unchecked cast to whatever type the call site assigns; a wrong type fails with
     * ClassCastException at the call site, not here.
     */
    protected <V> V findView(View view, int id) {
        return (V) view.findViewById(id);
    }

    protected int getColor() {
        final Bundle bundle = getArguments();
        // Without arguments the color is 0, which as an ARGB int is fully transparent; a Bundle
        // lacking the key also yields 0.
        return bundle != null ? bundle.getInt(ARG_COLOR) : 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the color from arguments to the root view right after it is created.
        view.setBackgroundColor(getColor());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = (BaseActivity) activity;


        // The dialog needs the activity context, so it is built only after context is assigned
        // above.
        initDialog();
    }

    /**
     * 主要是用来创建全局通用的dialog
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The popup is built here, after onAttach; the toolbar icon listener reads mPopupWindow
        // only when tapped, so taps must come after this has run.
        initViews();
    }

    private void initViews() {
        View contentView = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, even an empty one, is what lets an outside-touchable PopupWindow
        // be dismissed by touches outside it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        LinearLayout llmessage = contentView.findViewById(R.id.ll_message);
        LinearLayout llhome = contentView.findViewById(R.id.ll_home);
        LinearLayout llkefu = contentView.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the user is not logged in nothing happens and the popup stays open.
                if (UserUtil.isLogin(context)) {

                    StartActivity(ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }
            }
        });
        llhome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();
            }
        });
        llkefu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(
                        context);
                // The negative button carries the confirm label and dials; the positive button
                // carries the cancel label and only closes the dialog.
                builder.setMessage(context.getString(R.string.tips_callphone))
                        .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL places the call directly, using the number stored
                                // under callphone in LSharePreference.
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + LSharePreference.getInstance(context).getString("callphone").toString()))); //直接拨打电话
                                dialog.dismiss();
                            }
                        }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                builder.create().show();
                // The menu closes as soon as the dialog is shown, before the user answers it.
                mPopupWindow.dismiss();
            }
        });


    }

    @Override
    public void initToolBar(Toolbar mToolBar, String ss, ImageView iv) {
        mToolBar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mToolBar.setTitle(ss);
        mToolBar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the menu anchored below the tapped icon.
                mPopupWindow.showAsDropDown(v);
                mPopupWindow.isShowing();
            }
        });
    }

    /*
     * POST请求
     * */
    @Override
    public void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, final int type) {
        // Delegates entirely to OkHttp; the listener, url, form body, target class, swipe layout
        // and type are passed through unchanged.
        OkHttp.PostRequset(IHttpRequest, url, builder, mClass, swipe, type);

    }

    /*
     * GET请求
     * */
    @Override
    public void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, final int type) {

        OkHttp.GetRequset(IHttpRequest, url, mClass, swipe, type);
    }

    //   日志打印
    @Override
    public void Log(Object object) {
        // Writes only when MyApplication.isLog is on, at error level under tag LOG; concatenating
        // with an empty string turns null into the text null.
        if (MyApplication.isLog) {
            Log.e("LOG", object + "");
        }
    }

    //   日志打印
    @Override
    public void Log(String tag, Object object) {
        if (MyApplication.isLog) {
            Log.e(tag, object + "");
        }
    }


    @Override
    public void initBar(String name) {
        // Looks up the toolbar by id in the hosting activity's layout, not in this fragment's
        // view; navigation taps finish that activity.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void Toast(String info) {

        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("info", info);
        msg.setData(data);
        msg.what = 999;
        // Sent rather than shown directly, so callers on any thread reach the handler's thread.
        toasthandler.sendMessage(msg);
    }


    //  无参Activity启动
    @Override
    public void StartActivity(Class<?> mClass) {
        Intent intent = new Intent(context, mClass);
        startActivity(intent);
    }

    //  无参Activity启动
    @Override
    public void StartActivityForResult(Class<?> mClass, int requestCode) {
        Intent intent = new Intent(context, mClass);
        startActivityForResult(intent, requestCode);
    }

    // 有参Activity启动
    @Override
    public void StartActivityForResult(Class<?> mClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, mClass);
        // putExtras copies the bundle's entries into the Intent, so the target reads them as
        // extras.
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    // 有参Activity启动
    @Override
    public void StartActivity(Class<?> mClass, Bundle bundle) {
        Intent intent = new Intent(context, mClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void SetResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Sets the result on the hosting activity, which passes it back to its own caller when it
        // finishes.
        context.setResult(resultCode, intent);
    }

    /*
    *  图片加载
    * */
    @Override
    public void LoadImage(ImageView mImageView, String url) {
        // A fresh ImageLoad is built for each call; nothing is kept in this fragment between
        // loads.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(mImageView, url);
    }

    @Override
    public void LoadImage(ImageView mImageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(mImageView, url, w, h);

    }

    /*
    * dialog 的加载
    * */
    @Override
    public void startLoad(int num) {
        // Every value of num, including any outside 1 to 3, sets the same dialog_load layout.
        if (num == 1) {
            dialog.setContentView(R.layout.dialog_load);
        } else if (num == 2) {
            dialog.setContentView(R.layout.dialog_load);
        } else if (num == 3) {
            dialog.setContentView(R.layout.dialog_load);
        } else {
            dialog.setContentView(R.layout.dialog_load);
        }
        // Showing only when hidden keeps repeated startLoad calls from showing it again; a single
        // stopLoad then closes it no matter how many starts came before.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /*
    * dialog 的关闭
    * */
    @Override
    public void stopLoad() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

}
