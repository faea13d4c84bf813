/*
 * These values are fixed when the class loads; changing the property afterwards does not change
 * APP_BASE_URL.
 */
package com.common;

/**
 * 常量. The backend's base URL is the setting obvimex.base_url (a system property), by default this
 * machine's loopback address.
 */
public class Constant {
    public static final String APP_BASE_URL = System.getProperty("obvimex.base_url", "http://127.0.0.1:8080/app/");
    // 弹窗宽度占屏幕宽度的比例
    public static final double WIDTH = 0.8;
}
