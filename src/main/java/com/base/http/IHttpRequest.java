/*
 * Implementations get type and mClass back exactly as they were handed to the request, so one
 * callback can route several kinds of request by type.
 */
package com.base.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * Answers of OkHttp, on the main thread: the body of a successful request with the caller's type
 * and class, or the failed request.
 */
public interface IHttpRequest {
    void responseSucceed(int type, String s, Object mClass);

    void requestFailure(Request request, IOException e);
}
