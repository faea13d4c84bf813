/*
 * Models a coupon list as three nested plain beans: MyCouponEntity holds one ListBean, which holds
 * a List of CouponListBean records with six String fields. Every method only stores or returns its
 * field. No field is initialized, so each getter returns null until a setter or a deserializer
 * fills it. A caller walking from list to coupon_list to a single coupon has to null-check each
 * level.
 */
package com.entity;

import java.util.List;

/**
 * 优惠券列表: 我的优惠券, 也是可领取的优惠券 (ActivityGetCoupon)。
 */
public class MyCouponEntity {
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

        /**
         * Every value here, including money, condition and effect_time, is a raw String. Code that
         * compares amounts or times must parse them itself and handle a null or malformed value;
         * for example, a money value of null makes any parse throw before a comparison can happen.
         */
        public static class CouponListBean {
            private String coupon_id;
            private String company_id;
            private String title;
            private String money;
            private String condition;
            private String effect_time;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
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
    }
}
