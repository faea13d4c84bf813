/*
 * Receivers branch on the msg text, so sender and receiver must agree on the exact string, case
 * included.
 */
package com.friendcicle;

/**
 * EventBus message that asks screens to refresh or switch: its text says what to do.
 */
public class RefreshFriendCircleEvent {
    private final String msg;

    public RefreshFriendCircleEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
