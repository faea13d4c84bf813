/*
 * Mutable model of an order confirmation screen. The root ListBean holds one address, one
 * OrderListBean per store, the overall total, the points option and the payment choices. Each
 * OrderListBean keeps the server's store data together with per-store coupon, freight and product
 * lists. It also has extra fields the screen writes back after a user picks a coupon or types a
 * message. Money and counts are Strings throughout, so every total shown must come from parsing,
 * computing and formatting back.
 */
package com.entity;

import java.util.List;

/**
 * apps/order/confirm 的返回: 收货地址、按店铺分组的商品、运费、优惠券、积分抵扣和支付方式; couponId 以后的字段由客户端填写。
 */
public class ConfirmOrderEntity {
    /**
     * Null until bound; every accessor chain starts here.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * May be null if the response omits it, so check before reading name or phone.
         */
        private AddressBean address;
        /**
         * One entry per store; iterate it to build per-store sections and to collect each store's
         * couponId and buyer_message.
         */
        private List<OrderListBean> order_list;
        /**
         * Total as sent by the server; nothing in this class recomputes it when couponId or the
         * *_item fields change.
         */
        private String order_total_price;
        /**
         * Points option; see RadioBean.
         */
        private RadioBean radio;
        /**
         * Choices for the payment selector; null if absent.
         */
        private List<PaymentListBean> payment_list;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public String getOrder_total_price() {
            return order_total_price;
        }

        public void setOrder_total_price(String order_total_price) {
            this.order_total_price = order_total_price;
        }

        public RadioBean getRadio() {
            return radio;
        }

        public void setRadio(RadioBean radio) {
            this.radio = radio;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        /**
         * Address shown at the top; address_id is the value to send back when confirming.
         */
        public static class AddressBean {
            private String address_id;
            private String name;
            private String phone;
            /**
             * One preformatted line of text, not split into province, city or street parts.
             */
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Per-store block. The fields up to coupon_list come from the response, and the camelCase
         * or *_item fields hold the user's edits for that store.
         */
        public static class OrderListBean {
            private String company_name;
            private String company_logo;
            /**
             * Store subtotal from the server; left as is when a coupon is picked, because the
             * recomputed value goes in company_total_price_item.
             */
            private String company_total_price;
            /**
             * Shipping cost as text, for example "10.00"; parse it before adding it to the
             * subtotal.
             */
            private String company_price_kd;
            /**
             * Server discount amount; the screen's own value goes in preferential_item, so this
             * one stays as received.
             */
            private String preferential;
            private String user_service_url;
            /**
             * Coupons this store allows; empty or null means nothing to pick.
             */
            private List<CouponListBean> coupon_list;
            /**
             * Shipping options; each has its own id and price.
             */
            private List<FreightListBean> freight_list;
            private List<ProductListBean> product_list;
            /**
             * Id of the chosen CouponListBean, copied from its coupon_id; null means none chosen.
             * It is named in camelCase, unlike the snake_case response fields beside it.
             */
            private String couponId;
            /**
             * Label to show for the chosen coupon; set together with couponId so the two stay
             * consistent.
             */
            private String couponName;
            /**
             * Discount recalculated on the client, for example "5.00" after a 5-yuan coupon; kept
             * apart so preferential keeps the server value.
             */
            private String preferential_item;
            /**
             * Subtotal recalculated on the client. For example, subtotal "100.00" and coupon money
             * "5.00" give "95.00" stored here, while company_total_price stays "100.00".
             */
            private String company_total_price_item;
            /**
             * Free text typed by the buyer for this store; null until the user types something.
             */
            private String buyer_message;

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

            public String getCompany_total_price() {
                return company_total_price;
            }

            public void setCompany_total_price(String company_total_price) {
                this.company_total_price = company_total_price;
            }

            public String getCompany_price_kd() {
                return company_price_kd;
            }

            public void setCompany_price_kd(String company_price_kd) {
                this.company_price_kd = company_price_kd;
            }

            public String getPreferential() {
                return preferential;
            }

            public void setPreferential(String preferential) {
                this.preferential = preferential;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public List<FreightListBean> getFreight_list() {
                return freight_list;
            }

            public void setFreight_list(List<FreightListBean> freight_list) {
                this.freight_list = freight_list;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getPreferential_item() {
                return preferential_item;
            }

            public void setPreferential_item(String preferential_item) {
                this.preferential_item = preferential_item;
            }

            public String getCompany_total_price_item() {
                return company_total_price_item;
            }

            public void setCompany_total_price_item(String company_total_price_item) {
                this.company_total_price_item = company_total_price_item;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            /**
             * Coupon option for one store; its coupon_id is what ends up in couponId.
             */
            public static class CouponListBean {
                private String coupon_id;
                private String title;
                private String money;
                private String condition;
                /**
                 * Validity text as given; nothing here parses or checks it.
                 */
                private String effect_time;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getEffect_time() {
                    return effect_time;
                }

                public void setEffect_time(String effect_time) {
                    this.effect_time = effect_time;
                }
            }

            /**
             * Shipping option; freight_price is text and must be parsed before use in totals.
             */
            public static class FreightListBean {
                private String freight_id;
                private String freight_title;
                private String freight_price;

                public String getFreight_id() {
                    return freight_id;
                }

                public void setFreight_id(String freight_id) {
                    this.freight_id = freight_id;
                }

                public String getFreight_title() {
                    return freight_title;
                }

                public void setFreight_title(String freight_title) {
                    this.freight_title = freight_title;
                }

                public String getFreight_price() {
                    return freight_price;
                }

                public void setFreight_price(String freight_price) {
                    this.freight_price = freight_price;
                }
            }

            /**
             * Line item, whose keys (subid, goodname, gpic, unitprice) differ from the product
             * beans in the other files, so they cannot share an adapter without mapping.
             */
            public static class ProductListBean {
                private String subid;
                private String goodname;
                private String gpic;
                private String activity_img;
                /**
                 * Quantity as text; the line total is unitprice times nums after parsing both, for
                 * example "2" × "15.00" = 30.00.
                 */
                private String nums;
                /**
                 * Preformatted description of the chosen spec; shown as is.
                 */
                private String spec_info;
                private String unitprice;

                public String getSubid() {
                    return subid;
                }

                public void setSubid(String subid) {
                    this.subid = subid;
                }

                public String getGoodname() {
                    return goodname;
                }

                public void setGoodname(String goodname) {
                    this.goodname = goodname;
                }

                public String getGpic() {
                    return gpic;
                }

                public void setGpic(String gpic) {
                    this.gpic = gpic;
                }

                public String getActivity_img() {
                    return activity_img;
                }

                public void setActivity_img(String activity_img) {
                    this.activity_img = activity_img;
                }

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public void setUnitprice(String unitprice) {
                    this.unitprice = unitprice;
                }
            }
        }

        /**
         * Points deduction option from the server, made of a points figure and a price figure,
         * both as text.
         */
        public static class RadioBean {
            private String point_score;
            private String price_point;

            public String getPoint_score() {
                return point_score;
            }

            public void setPoint_score(String point_score) {
                this.point_score = point_score;
            }

            public String getPrice_point() {
                return price_point;
            }

            public void setPrice_point(String price_point) {
                this.price_point = price_point;
            }
        }

        /**
         * One payment method; payment_id is the value to send back, while title and icon are for
         * display.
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
