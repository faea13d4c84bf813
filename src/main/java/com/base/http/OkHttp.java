/*
 * Sends requests to the base URL through one shared OkHttpClient with a 10 s connect timeout and a
 * 20 s read timeout, queued asynchronously. On OkHttp's thread, the callback reads the whole body
 * and the status and closes the response. It then posts to a main-looper Handler, which stops the
 * refresh indicator and calls the callback. A 2xx status counts as success; any other status, and
 * any I/O failure, goes to requestFailure.
 */
package com.base.http;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.common.Constant;
import com.custom.Loger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求: every request goes to Constant.APP_BASE_URL plus the relative path, and answers on the
 * main thread through IHttpRequest; a swipe refresh that was handed in is stopped either way.
 */
public class OkHttp {
    /**
     * One client serves every request, so its connection pool and dispatcher are shared.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static String url(String path) {
        // One leading slash is dropped, so "/apps/order/del" and "apps/order/del" both become
        // APP_BASE_URL + "apps/order/del".
        return Constant.APP_BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static void GetRequset(IHttpRequest iHttpRequest, String url, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        enqueue(new Request.Builder().url(url(url)).get().build(), iHttpRequest, mClass, swipe, type);
    }

    public static void PostRequset(IHttpRequest iHttpRequest, String url, FormBody.Builder builder, Class<?> mClass, SwipeRefreshLayout swipe, int type) {
        // A null builder still sends a POST, with an empty form body.
        FormBody body = (builder == null ? new FormBody.Builder() : builder).build();
        enqueue(new Request.Builder().url(url(url)).post(body).build(), iHttpRequest, mClass, swipe, type);
    }

    private static void enqueue(final Request request, final IHttpRequest iHttpRequest, final Class<?> mClass,
                                final SwipeRefreshLayout swipe, final int type) {
        Loger.e("请求-----" + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> {
                    stopRefresh(swipe);
                    iHttpRequest.requestFailure(request, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body blocks, so it happens here on OkHttp's thread, and the response
                // is closed before the main-thread hand-off.
                final String body = response.body().string();
                final int code = response.code();
                response.close();
                handler.post(() -> {
                    stopRefresh(swipe);
                    // For example, 200 passes the body to responseSucceed, while 404 calls
                    // requestFailure with IOException("HTTP 404") and drops the body.
                    if (code >= 200 && code < 300) {
                        iHttpRequest.responseSucceed(type, body, mClass);
                    } else {
                        iHttpRequest.requestFailure(request, new IOException("HTTP " + code));
                    }
                });
            }
        });
    }

    /**
     * A null swipe is ignored, which lets callers pass no refresh view.
     */
    private static void stopRefresh(SwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
