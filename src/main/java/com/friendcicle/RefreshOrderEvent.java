/*
 * Receivers compare msg as text, so a variant spelling such as "Order" matches none of the three
 * values listed above.
 */
package com.friendcicle;

/**
 * EventBus message for the order screens: "ORDER" reloads the buyer's order tab,
 * "FRAGMENT_REFRESH" the merchant's, "vip" tells a screen waiting for a fee payment that it is paid.
 */
public class RefreshOrderEvent {
    private final String msg;

    public RefreshOrderEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
