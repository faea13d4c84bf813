/*
 * The three outcomes of a model request: a parsed object, raw text, or an error message.
 */
package com.telbelix;

/**
 * Model 层请求的回调: 完成 (实体), 原始返回文本, 或出错信息。
 */
public interface OnLoadCompleteListener {
    void onLoadComplete(Object entity);

    void onLoadRequest(String entity);

    void onLoadError(String msg);
}
