/*
 * Describes one order's detail response as a tree. The outer object keeps a ListBean with status
 * text, a payment_id, one LogisticsInfoBean, one AddressInfoBean, a list of order_info strings and
 * one OrderDetailBean. That OrderDetailBean holds shop fields plus lists of OtherInfoBean rows and
 * ProductListBean lines. Every value is a String or a list of them, and every reference is null
 * until a setter runs, so readers must check each level. The nested AddressInfoBean, OtherInfoBean
 * and ProductListBean are also superclasses of types in PaySuccessOrderDetailsEntity, so adding or
 * removing a field here changes those types too.
 */
package com.entity;

import java.util.List;

/**
 * apps/order/detail (买家) 和 apps/merchantsOrder/detail (商家) 的返回: 订单状态、物流、地址、店铺和商品。
 */
public class OrderDetailsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The four order_status fields are independent strings. Nothing here ties the pic or the
         * first and second texts to the status value, so any of them may be null on its own.
         */
        private String order_status;
        private String order_status_pic;
        private String order_status_first;
        private String order_status_second;
        /**
         * Held as text, so a test against a payment type compares strings, for example
         * "1".equals(getPayment_id()). Using == would test String identity, not content.
         */
        private String payment_id;
        /**
         * Logistics and address are single objects rather than lists, so this response holds at
         * most one logistics entry and one address. Either reference can be null.
         */
        private LogisticsInfoBean logistics_info;
        private AddressInfoBean address_info;
        /**
         * order_info is a flat list of strings with no keys, so its meaning rests on each string's
         * own text and on the list order. In PaySuccessOrderDetailsEntity a field of the same name
         * sits inside each per-shop OrderDetailBean instead.
         */
        private List<String> order_info;
        /**
         * A single OrderDetailBean, unlike the list of them in PaySuccessOrderDetailsEntity, so
         * this type carries one shop's part of an order.
         */
        private OrderDetailBean order_detail;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_pic() {
            return order_status_pic;
        }

        public void setOrder_status_pic(String order_status_pic) {
            this.order_status_pic = order_status_pic;
        }

        public String getOrder_status_first() {
            return order_status_first;
        }

        public void setOrder_status_first(String order_status_first) {
            this.order_status_first = order_status_first;
        }

        public String getOrder_status_second() {
            return order_status_second;
        }

        public void setOrder_status_second(String order_status_second) {
            this.order_status_second = order_status_second;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * Three strings stored as given. The time is text and is not parsed here, so any sorting
         * or formatting of it happens in the reader.
         */
        public static class LogisticsInfoBean {
            private String logistics_message;
            private String logistics_time;
            private String logistics_icon;

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }

            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }

            public String getLogistics_icon() {
                return logistics_icon;
            }

            public void setLogistics_icon(String logistics_icon) {
                this.logistics_icon = logistics_icon;
            }
        }

        /**
         * Only a title and a detail string. The subclass in PaySuccessOrderDetailsEntity adds
         * nothing, so both responses read the address through these two getters.
         */
        public static class AddressInfoBean {
            private String address_title;
            private String address_detail;

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }
        }

        /**
         * Holds the shop fields, the reason, score_info, mobile and remark strings, and two lists.
         * The per-shop OrderDetailBean in PaySuccessOrderDetailsEntity repeats the shop fields and
         * the lists but has none of reason, score_info, mobile or remark.
         */
        public static class OrderDetailBean {
            private String company_id;
            private String company_name;
            private String company_logo;
            private String user_service_url;
            private String reason;
            private String score_info;
            private String mobile;
            private String remark;
            /**
             * Both lists are stored by reference with no copy and can be null or empty. Handle
             * both the null case and the empty case before iterating.
             */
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

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getScore_info() {
                return score_info;
            }

            public void setScore_info(String score_info) {
                this.score_info = score_info;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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
             * One row of paired left and right text, each with its own color string. The color is
             * kept as text and is not checked or parsed here, so a malformed value only fails
             * where a caller turns it into a color.
             */
            public static class OtherInfoBean {
                private String other_left;
                private String other_left_color;
                private String other_right;
                private String other_right_color;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_left_color() {
                    return other_left_color;
                }

                public void setOther_left_color(String other_left_color) {
                    this.other_left_color = other_left_color;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }

                public String getOther_right_color() {
                    return other_right_color;
                }

                public void setOther_right_color(String other_right_color) {
                    this.other_right_color = other_right_color;
                }
            }

            /**
             * One product line, reused unchanged by PaySuccessOrderDetailsEntity. Every field,
             * nums and unitprice included, is a String, so arithmetic needs parsing first. For
             * example, Integer.parseInt("2") gives 2, while Integer.parseInt("2.0") throws
             * NumberFormatException at the caller.
             */
            public static class ProductListBean {
                /**
                 * goodid is present here but absent from OrderEntity's product line, so only the
                 * detail responses carry it for each line.
                 */
                private String goodid;
                private String goodname;
                private String gpic;
                private String nums;
                private String spec_info;
                private String unitprice;

                public String getGoodid() {
                    return goodid;
                }

                public void setGoodid(String goodid) {
                    this.goodid = goodid;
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
    }
}
