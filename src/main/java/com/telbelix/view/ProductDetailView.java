/*
 * Callbacks a product detail presenter uses to pass back the raw detail response, errors, toasts,
 * finishing, and navigation by class with optional extras.
 */
package com.telbelix.view;

import android.os.Bundle;

/**
 * 商品详情页, ProductDetailPresenter 通过它刷新界面和跳转。
 */
public interface ProductDetailView {
    /** 详情接口的原始返回 */
    void getRefreshView(String response);

    void error(String text);

    void gotofinish();

    void gotoshops();

    /** 联系客服 (拨打客服电话) */
    void call();

    void goActivity(Class<?> cls);

    void goActivity(Class<?> cls, Bundle bundle);

    void ToastMsg(String msg);
}
