/*
 * Holds one supply or demand detail view: NeddDeatilEntity wraps a ListBean holding a DetailBean,
 * a List of image strings and a List of RecommendBean items. Nothing is initialized anywhere in
 * this file. getList, getDetail, getCarousel, getRecommend and every String getter can return null
 * until filled. Callers must null-check before each step down the chain. Accessors only read and
 * write their fields.
 */
package com.entity;

import java.util.List;

/**
 * apps/index/applyDetail 与 apps/index/needDetail 的返回: 供应/求购详情和推荐商品。
 */
public class NeddDeatilEntity {
    /**
     * Null on a fresh object, so getList().getDetail() throws NullPointerException unless list was
     * set first.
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
         * The single record shown on the page; null until set, like every field here.
         */
        private DetailBean detail;
        /**
         * A list of plain strings rather than beans. An empty list and a null field are different
         * states, and code showing the carousel must handle both.
         */
        private List<String> carousel;
        /**
         * Other items offered alongside the detail; each is a RecommendBean. This list may be null
         * or empty.
         */
        private List<RecommendBean> recommend;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Twelve String fields describing one item and the company behind it. Price, num and ctime
         * are text, so sorting or arithmetic requires parsing and a null guard first.
         */
        public static class DetailBean {
            private String title;
            private String short_title;
            private String price;
            private String num;
            private String ctime;
            private String content;
            private String company_id;
            private String company_name;
            private String company_logo;
            private String address;
            /**
             * mobile is a single String here. NearEntity instead holds a List of numbers, so code
             * shared between the two must convert one shape to the other.
             */
            private String mobile;
            /**
             * collect_code is text with no values checked in this class. Code that toggles on it
             * must compare strings and treat null as its own case.
             */
            private String collect_code;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }
        }

        /**
         * One recommended product; all five fields are Strings that stay null until set.
         */
        public static class RecommendBean {
            /**
             * product_id is the value a caller has to pass on to open this item. It is a String,
             * so equality checks use equals, not ==.
             */
            private String product_id;
            private String title;
            private String short_title;
            private String img;
            private String price;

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
        }
    }
}
