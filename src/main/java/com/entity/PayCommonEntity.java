/*
 * Holds one payment option as three strings, the same fields as PayWayEntity's PaymentListBean but
 * with no type relation to it, so moving values between the two means copying field by field;
 * payment_id is text, so test it with equals, for example "3".equals(getPayment_id()).
 */
package com.entity;

/**
 * 支付方式一项: 由 payment_list 的 JSON 解析而来 (1 微信, 2 支付宝, 3 余额)。
 */
public class PayCommonEntity {
    private String payment_id;
    private String payment_title;
    private String payment_icon;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_title() {
        return payment_title;
    }

    public void setPayment_title(String payment_title) {
        this.payment_title = payment_title;
    }

    public String getPayment_icon() {
        return payment_icon;
    }

    public void setPayment_icon(String payment_icon) {
        this.payment_icon = payment_icon;
    }
}
