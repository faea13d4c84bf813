/*
 * Holds a fee amount and the payment methods offered for it. ListBean pairs one price string with
 * a list of PaymentListBean entries, each made of an id, a title and an icon string. No field has
 * a default, so list, payment_list and all strings are null until set.
 */
package com.entity;

import java.util.List;

/**
 * apps/company/release_fee 的返回: 发布商品的年费和支付方式。
 */
public class ReleaseFeeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String price;
        private List<PaymentListBean> payment_list;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        /**
         * payment_id, payment_title and payment_icon are independent strings; nothing here keeps
         * the ids unique or non-null.
         */
        public static class PaymentListBean {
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
    }
}
