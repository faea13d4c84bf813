/*
 * A token-based request whose outcome goes to the onMyView passed in, not to a stored field.
 */
package com.telbelix.model;

import com.telbelix.view.onMyView;

/**
 * 我的页面的 model: 请求 apps/member/index, 结果交给 onMyView。
 */
public interface MyModel {
    void getMyUrlData(String token, onMyView onMyView);
}
