/*
 * Implements IBaseView for fragments. Logging, images, toasts, toolbars, results and the loading
 * indicator are forwarded to the host activity stored in onAttach. HTTP calls go straight to
 * OkHttp with the callback that is passed in. The start-activity helpers build their intents from
 * the host activity but launch from the fragment itself.
 */
package com.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.telbelix.view.IBaseView;

import okhttp3.FormBody;

/**
 * The fragments' twin of BaseActivity: the same helpers, carried out by the host BaseActivity,
 * except that screens are started from the fragment so that their results come back to it.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    protected BaseActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity, so every host must
        // extend it. The field is only set here, so the forwarding helpers need the fragment to be
        // attached first.
        this.context = (BaseActivity) context;
    }

    @Override
    public void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        // The answer goes to the IHttpRequest argument, which is this fragment only if the caller
        // passes it.
        OkHttp.PostRequset(IHttpRequest, url, builder, mClass, swipe, type);
    }

    @Override
    public void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(IHttpRequest, url, mClass, swipe, type);
    }

    @Override
    public void Log(Object object) {
        context.Log(object);
    }

    @Override
    public void Log(String s, Object object) {
        context.Log(s, object);
    }

    @Override
    public void LoadImage(ImageView imageView, String url) {
        context.LoadImage(imageView, url);
    }

    @Override
    public void LoadImage(ImageView imageView, String url, int w, int h) {
        context.LoadImage(imageView, url, w, h);
    }

    @Override
    public void initBar(String string) {
        context.initBar(string);
    }

    @Override
    public void Toast(String string) {
        context.Toast(string);
    }

    @Override
    public void ToastComment(String string) {
        context.ToastComment(string);
    }

    @Override
    public void initToolBar(Toolbar toolbar) {
        context.initToolBar(toolbar);
    }

    @Override
    public void initToolBar(Toolbar toolbar, String name) {
        context.initToolBar(toolbar, name);
    }

    @Override
    public void initToolBar(Toolbar toolbar, String name, ImageView imageView) {
        context.initToolBar(toolbar, name, imageView);
    }

    @Override
    public void StartActivity(Class<?> cls) {
        // The host activity is the intent's context, but the fragment is the one that starts the
        // screen.
        startActivity(new Intent(context, cls));
    }

    @Override
    public void StartActivityForResult(Class<?> cls, int i) {
        startActivityForResult(new Intent(context, cls), i);
    }

    @Override
    public void StartActivityForResult(Class<?> cls, Bundle bundle, int i) {
        startActivityForResult(new Intent(context, cls).putExtras(bundle), i);
    }

    @Override
    public void StartActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(context, cls).putExtras(bundle));
    }

    @Override
    public void SetResult(int i, Bundle bundle) {
        // The result is set on the host activity, since a fragment has no result of its own.
        context.SetResult(i, bundle);
    }

    @Override
    public void startLoad(int num) {
        context.startLoad(num);
    }

    @Override
    public void stopLoad() {
        context.stopLoad();
    }
}
