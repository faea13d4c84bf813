/*
 * Models a paid order split by shop. The outer object holds a ListBean with one AddressInfoBean, a
 * total_price string and a list of OrderDetailBean. Each OrderDetailBean keeps shop fields, its
 * own order_info strings, other_info rows and product lines. The address, row and product types
 * are empty subclasses of those in OrderDetailsEntity, so they have exactly those fields and
 * change whenever that class changes.
 */
package com.entity;

import java.util.List;

/**
 * apps/order/detailNew 的返回: 收货信息、总价和按店铺分的订单。
 */
public class PaySuccessOrderDetailsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private AddressInfoBean address_info;
        /**
         * One total for the whole response, held as text. Nothing here checks it against the
         * per-shop products, so parse it, for example with new BigDecimal("25.80"), before any
         * arithmetic.
         */
        private String total_price;
        /**
         * A list, so several shops can appear at once, unlike the single OrderDetailBean in
         * OrderDetailsEntity. It may be null or empty.
         */
        private List<OrderDetailBean> order_detail;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * The subclass adds no field, so an instance can be handed to any code that takes
         * OrderDetailsEntity's AddressInfoBean.
         */
        public static class AddressInfoBean extends OrderDetailsEntity.ListBean.AddressInfoBean {
        }

        public static class OrderDetailBean {
            private String company_id;
            private String company_name;
            private String company_logo;
            private String user_service_url;
            /**
             * order_info sits in each shop's entry here, rather than at the ListBean level as in
             * OrderDetailsEntity.
             */
            private List<String> order_info;
            private List<OtherInfoBean> other_info;
            private List<ProductListBean> product_list;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public List<String> getOrder_info() {
                return order_info;
            }

            public void setOrder_info(List<String> order_info) {
                this.order_info = order_info;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * Java generics are invariant, so a List of this subclass is not a List of the parent
             * type and cannot be passed across without copying or a wildcard type, though each
             * element can be passed. The same holds for the product lines below.
             */
            public static class OtherInfoBean extends OrderDetailsEntity.ListBean.OrderDetailBean.OtherInfoBean {
            }

            public static class ProductListBean extends OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean {
            }
        }
    }
}
