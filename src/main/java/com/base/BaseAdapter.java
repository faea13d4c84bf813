/*
 * Abstract list adapter base that gives subclasses the same helpers as the activity base: HTTP
 * calls passed to OkHttp, logging gated by MyApplication.isLog, image loading, a custom toast
 * posted through a Handler, activity launching through the stored context and a loading dialog
 * with three layouts. The context and the dialog are set only by the BaseAdapter method, so it
 * must be called before any helper that uses them. The default list methods report no rows, so a
 * subclass has to override them to show anything.
 */
package com.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.ImageLoad;

import okhttp3.FormBody;

import org.obvaren.obvimex.R;

/**BaseAdapter类是于扩展请求接口的
 * 扩展
 * 网络请求接口
 * 加载动画+自定义Toast
 * 扩展公用方法实现
 * 扩展设置跳转
 * */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    /**
     * Null until BaseAdapter(context) is called; the toast, the dialog and the launchers all use
     * it.
     */
    protected Context context;
    private Dialog dialog;
    private Toast toast = null;
    /**
     * Bound to the looper of the thread that creates the adapter; only messages with what 999 are
     * handled.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 999) {
                if (toast == null) {
                    View view = View.inflate(context, R.layout.toast_layout, null);
                    TextView title = view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    // A vertical margin of 0.2, a fraction of the container height, shifts the
                    // centered toast; it is set only when the toast is first created.
                    toast.setMargin(0, (float) 0.2);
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
     * Subclasses call this to store the context and build the loading dialog; until it runs,
     * context and dialog are null.
     */
    protected void BaseAdapter(Context context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getCount() {
        // Returns zero by default, so the list shows no rows until a subclass overrides it.
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // The item is the position itself, boxed as an Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Returns the recycled view unchanged, which may be null.
        return view;
    }

    /** 网络请求接口 */
    protected void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.PostRequset(IHttpRequest, url, builder, mClass, swipe, type);
    }

    protected void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(IHttpRequest, url, mClass, swipe, type);
    }

    protected void Log(Object object) {
        if (MyApplication.isLog) {
            Log.e("LOG", "" + object);
        }
    }

    protected void Log(String s, Object object) {
        if (MyApplication.isLog) {
            Log.e(s, "" + object);
        }
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    protected void Toast(String string) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 999;
        toasthandler.sendMessage(message);
    }

    protected void StartActivity(Class<?> cls) {
        // Launches through the stored context, so context must already be set.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    protected void StartActivity( Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected void startLoad(int num) {
        // num picks the layout: 1 gives dialog_load, 2 gives dialog_loadone and 3 gives
        // dialog_loadtwo; any other value, such as 0 or 5, falls back to dialog_loadone.
        if (num == 1) {
            dialog.setContentView(R.layout.dialog_load);
        } else if (num == 2) {
            dialog.setContentView(R.layout.dialog_loadone);
        } else if (num == 3) {
            dialog.setContentView(R.layout.dialog_loadtwo);
        } else {
            dialog.setContentView(R.layout.dialog_loadone);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void stopLoad() {
        // Only a dialog that is showing is dismissed and cancelled; on a hidden dialog the call
        // does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
