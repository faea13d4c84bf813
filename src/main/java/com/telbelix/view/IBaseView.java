/*
 * Shared screen helpers, so presenters and pages can send requests, show messages, navigate and
 * toggle a loading dialog through one type.
 */
package com.telbelix.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.base.http.IHttpRequest;

import okhttp3.FormBody;

/**
 * The helpers that every screen offers: requests, logs, images, toolbars, toasts, navigation and
 * the loading dialog.
 */
public interface IBaseView {
    /**
     * The int type is the caller's own tag for the request. mClass and swipe may be null, as the
     * add-account page passes them.
     */
    void httpPostRequset(IHttpRequest IHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type);

    void httpGetRequset(IHttpRequest IHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type);

    void Log(Object object);

    void Log(String s, Object object);

    void LoadImage(ImageView imageView, String url);

    void LoadImage(ImageView imageView, String url, int w, int h);

    void initBar(String string);

    void Toast(String string);

    void ToastComment(String string);

    void initToolBar(Toolbar toolbar);

    void initToolBar(Toolbar toolbar, String name);

    void initToolBar(Toolbar toolbar, String name, ImageView imageView);

    void StartActivity(Class<?> cls);

    void StartActivityForResult(Class<?> cls, int i);

    void StartActivityForResult(Class<?> cls, Bundle bundle, int i);

    void StartActivity(Class<?> cls, Bundle bundle);

    void SetResult(int i, Bundle bundle);

    /**
     * Paired with stopLoad. The add-account page shows loading before a save and stops it on any
     * reply or failure.
     */
    void startLoad(int num);

    void stopLoad();
}
