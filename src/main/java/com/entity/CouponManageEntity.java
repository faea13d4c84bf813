/*
 * Holds one list of a merchant's coupons. Each entry mixes server fields (id, title, amounts,
 * counts) with a check flag that only the app sets. Selection state lives inside each
 * CouponListBean, so replacing the list or rebinding a response drops every selection.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchants/couponList 的返回: 商家一种状态的优惠券; check 只在本地记录选中。
 */
public class CouponManageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null when the key is absent; treat that as no coupons.
         */
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * One coupon row; the server fields are Strings, the selection is a primitive boolean.
         */
        public static class CouponListBean {
            private String coupon_id;
            private String title;
            private String money;
            private String condition;
            /**
             * Number of coupons claimed, kept as text and independent of use_num; a ratio or
             * comparison needs both parsed.
             */
            private String receive_num;
            private String use_num;
            /**
             * Primitive boolean, so a fresh object starts unchecked (false); a freshly bound list
             * shows no selection.
             */
            private boolean check;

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

            public String getReceive_num() {
                return receive_num;
            }

            public void setReceive_num(String receive_num) {
                this.receive_num = receive_num;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }

            /**
             * Named getCheck rather than the usual isCheck; tools that expect boolean getters to
             * begin with "is" may not see it as a bean property.
             */
            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
