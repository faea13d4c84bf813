/*
 * The three outcomes of the My page request: success with type and raw text, forced logout, or
 * failure.
 */
package com.telbelix.view;

/**
 * 我的页面的回调: apps/member/index 的结果、需要退出登录、或请求失败。
 */
public interface onMyView {
    void onSuccess(int type, String response);

    void onLoginOut();

    void onError();
}
