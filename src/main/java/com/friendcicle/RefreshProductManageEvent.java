/*
 * The flag text is stored unchanged. Receivers tell the start of a batch edit from its end only by
 * comparing it with these two strings.
 */
package com.friendcicle;

/**
 * EventBus message of product management: "VIEW_PAGER_FALSE" while rows are being batch-edited,
 * "VIEW_PAGER_TRUE" when that ends.
 */
public class RefreshProductManageEvent {
    private final String msg;

    public RefreshProductManageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
