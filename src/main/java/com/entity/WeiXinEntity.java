/*
 * Holds the payment parameters returned when an order is submitted with WeChat chosen, nested as
 * list then pay_param to follow the response. Every value, timestamp included, is kept as the
 * String received; nothing is parsed or checked here. Neither list nor pay_param has a default, so
 * both stay null until set, and a reader must check each before reaching into it.
 */
package com.entity;

/**
 * apps/order/submit 选微信 (payment_id 1) 时的返回: 支付参数 pay_param。
 */
public class WeiXinEntity {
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
         * Accessor names spell the response keys with their underscores (getOrder_id for order_id,
         * getPay_param for pay_param). Under a mapper that binds by property name, renaming an
         * accessor would detach it from its key.
         */
        public static class PayParamBean {
            /**
             * Three order identifiers arrive side by side: order_id, numOrderId and order_num.
             * Each is stored on its own, and none is derived from another.
             */
            private String order_id;
            private String appid;
            private String weixin_appsecret;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String noncestr;
            /**
             * timestamp stays a String, so any arithmetic on it needs the caller to parse it
             * first.
             */
            private String timestamp;
            private String numOrderId;
            private String order_num;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getWeixin_appsecret() {
                return weixin_appsecret;
            }

            public void setWeixin_appsecret(String weixin_appsecret) {
                this.weixin_appsecret = weixin_appsecret;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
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
