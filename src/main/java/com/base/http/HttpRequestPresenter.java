/*
 * Holds one IHttpRequest, fixed at construction, and passes it with every call to OkHttp's static
 * GET and POST. All answers from one presenter reach that same callback, told apart only by the
 * type argument.
 */
package com.base.http;

import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.FormBody;

/**
 * Requests for classes that are no BaseActivity: the answers go to the IHttpRequest given here.
 */
public class HttpRequestPresenter {
    private final IHttpRequest mIHttpRequest;

    public HttpRequestPresenter(IHttpRequest iHttpRequest) {
        this.mIHttpRequest = iHttpRequest;
    }

    public void httpGetRequset(String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(mIHttpRequest, url, mClass, swipe, type);
    }

    public void httpPostRequset(String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        OkHttp.PostRequset(mIHttpRequest, url, builder, mClass, swipe, type);
    }
}
