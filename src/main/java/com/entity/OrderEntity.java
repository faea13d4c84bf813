/*
 * Models the buyer's order list response. The outer object holds a ListBean, the ListBean holds
 * order_list, and each OrderListBean holds id, state and status strings, a company_name, an
 * order_bottom string and its own product_list. All fields are null until a setter runs and lists
 * are passed by reference, so an absent key leaves order_list null rather than empty.
 */
package com.entity;

import java.util.List;

/**
 * apps/order/index 的返回: 买家的订单列表 (按状态, 分页)。
 */
public class OrderEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            private String order_id;
            /**
             * state and status are two separate strings, and no link between them is enforced
             * here. Compare them with equals, since == on String checks identity.
             */
            private String state;
            private String status;
            private String company_name;
            /**
             * order_bottom is a single string, not a list, and is stored as received.
             */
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

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /**
             * This product line lacks the goodid that OrderDetailsEntity's line has and adds
             * activity_img. OrderManagerEntity's ProductListBean extends this class, so changing a
             * field here changes the merchant list too.
             */
            public static class ProductListBean {
                private String goodname;
                private String gpic;
                private String activity_img;
                private String nums;
                private String spec_info;
                private String unitprice;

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
    }
}
