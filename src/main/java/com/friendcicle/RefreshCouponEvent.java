/*
 * A single immutable string payload; receivers get the sender's exact text, unparsed.
 */
package com.friendcicle;

/**
 * EventBus message that asks the coupon lists to reload (sent after a coupon is saved).
 */
public class RefreshCouponEvent {
    private final String msg;

    public RefreshCouponEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
