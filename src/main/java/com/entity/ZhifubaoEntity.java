/*
 * Holds the payment parameters returned when an order is submitted with Alipay chosen, nested as
 * list then pay_param like the WeChat counterpart. The values are plain Strings with no defaults,
 * so list, pay_param and each field stay null until set. The price in particular stays text and is
 * never parsed here.
 */
package com.entity;

/**
 * apps/order/submit 选支付宝 (payment_id 2) 时的返回: 支付参数 pay_param。
 */
public class ZhifubaoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private PayParamBean pay_param;

        public PayParamBean getPay_param() {
            return pay_param;
        }

        public void setPay_param(PayParamBean pay_param) {
            this.pay_param = pay_param;
        }

        /**
         * Accessors spell the response keys with underscores (getOrder_total_price for
         * order_total_price). Renaming one under a name-based mapper would lose its key.
         */
        public static class PayParamBean {
            private String product_title;
            private String order_id;
            /**
             * Kept as a String, so the amount is passed on exactly as the server formatted it,
             * with no floating-point rounding in this bean.
             */
            private String order_total_price;
            private String notify_url;
            private String alipay_account;
            private String alipay_id;
            /**
             * numOrderId and order_num sit beside order_id as separate values; this bean keeps all
             * three and derives none.
             */
            private String numOrderId;
            private String order_num;

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }

            public void setOrder_total_price(String order_total_price) {
                this.order_total_price = order_total_price;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public String getAlipay_id() {
                return alipay_id;
            }

            public void setAlipay_id(String alipay_id) {
                this.alipay_id = alipay_id;
            }

            public String getNumOrderId() {
                return numOrderId;
            }

            public void setNumOrderId(String numOrderId) {
                this.numOrderId = numOrderId;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }
        }
    }
}
