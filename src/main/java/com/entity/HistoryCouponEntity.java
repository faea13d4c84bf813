/*
 * Models the spent or expired coupons: list holds coupon_list, and each entry has a title, money,
 * condition and effect_time, all as text. There are no defaults, so a missing key reads null.
 */
package com.entity;

import java.util.List;

/**
 * 已失效 (用过或过期) 的优惠券列表。
 */
public class HistoryCouponEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public static class CouponListBean {
            private String title;
            /**
             * Money as text; parse it with a decimal type before comparing or adding amounts,
             * since a value like "10.5" is not an int.
             */
            private String money;
            /**
             * condition is also a String and is not parsed here.
             */
            private String condition;
            /**
             * Kept as the server's text; nothing here parses it as a date.
             */
            private String effect_time;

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
    }
}
