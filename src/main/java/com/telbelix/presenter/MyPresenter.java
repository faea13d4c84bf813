/*
 * Only the token is passed in. Where the result goes is up to the implementation.
 */
package com.telbelix.presenter;

/**
 * 我的页面的 presenter: 用登录 token 加载我的页面数据。
 */
public interface MyPresenter {
    void getMyUrlData(String token);
}
