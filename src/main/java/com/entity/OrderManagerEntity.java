/*
 * Models the merchant's order list response. The outer object holds a ListBean with order_list and
 * order_close_reason_list. Each OrderListBean holds the buyer list's fields plus mobile, etime,
 * remark, pay_price and freight_price, and has a product_list whose element type reuses the buyer
 * line by inheritance. OrderListBean itself does not extend OrderEntity's OrderListBean, so the
 * two order types are unrelated even where their fields match.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchantsOrder/index 的返回: 商家订单列表和关闭交易的原因。
 */
public class OrderManagerEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<OrderListBean> order_list;
        /**
         * A plain list of strings that comes alongside the orders rather than inside each one, so
         * one set of reasons serves every order in this response. It may be null or empty.
         */
        private List<String> order_close_reason_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public List<String> getOrder_close_reason_list() {
            return order_close_reason_list;
        }

        public void setOrder_close_reason_list(List<String> order_close_reason_list) {
            this.order_close_reason_list = order_close_reason_list;
        }

        public static class OrderListBean {
            private String order_id;
            private String state;
            private String status;
            private String company_name;
            private String mobile;
            /**
             * etime is kept as received text, with no parsing or format check here.
             */
            private String etime;
            private String remark;
            /**
             * pay_price and freight_price are strings, so arithmetic on them needs parsing. For
             * example, new BigDecimal("12.50").add(new BigDecimal("6")) gives 18.50, and text that
             * is not a number throws NumberFormatException.
             */
            private String pay_price;
            private String freight_price;
            private String order_bottom;
            private List<ProductListBean> product_list;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEtime() {
                return etime;
            }

            public void setEtime(String etime) {
                this.etime = etime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPay_price() {
                return pay_price;
            }

            public void setPay_price(String pay_price) {
                this.pay_price = pay_price;
            }

            public String getFreight_price() {
                return freight_price;
            }

            public void setFreight_price(String freight_price) {
                this.freight_price = freight_price;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            /**
             * The element type is the subclass. A List of it cannot be passed where a List of
             * OrderEntity's ProductListBean is expected, because Java generics are invariant,
             * though each element can be.
             */
            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /** A product line of an order: the same fields as the buyer's order list. */
            public static class ProductListBean extends OrderEntity.ListBean.OrderListBean.ProductListBean {
            }
        }
    }
}
