/*
 * Models the response shown after payment. The outer object holds a ListBean, which holds one
 * OrderDetailBean with address_detail, address_consignee and price strings, and a product_list of
 * ProductListBean items with their own id, titles, img, price and sale_num. All fields start as
 * null. The order part and the product list are independent, so either may be present without the
 * other.
 */
package com.entity;

import java.util.List;

/**
 * apps/order/orderinfo 的返回: 订单的收货信息和金额, 以及推荐商品 (分页)。
 */
public class PaySuccessEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A single order_detail object, whereas PaySuccessOrderDetailsEntity holds a list of them.
         * The two OrderDetailBean types share no fields.
         */
        private OrderDetailBean order_detail;
        private List<ProductListBean> product_list;

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class OrderDetailBean {
            private String address_detail;
            private String address_consignee;
            /**
             * price is text in both nested classes, so the order price and each product price must
             * be parsed, for example with new BigDecimal("99.00"), before comparing or adding
             * them.
             */
            private String price;

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public String getAddress_consignee() {
                return address_consignee;
            }

            public void setAddress_consignee(String address_consignee) {
                this.address_consignee = address_consignee;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * These items use product_id, title and img instead of the goodid, goodname and gpic of
         * the order product lines. They are a separate type and cannot stand in for
         * OrderDetailsEntity's ProductListBean. title and short_title are independent, and either
         * may be null.
         */
        public static class ProductListBean {
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            private String price;
            private String sale_num;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }
    }
}
