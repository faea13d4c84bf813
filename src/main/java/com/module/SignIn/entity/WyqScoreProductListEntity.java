/*
 * Bean for the points-shop response. It holds the user's balance, a web address for the rules
 * page, a carousel list and a product list. Each carousel entry carries an id, a link, link model
 * and type strings, and an image. Each product carries ids, titles, an image and two score
 * strings. All fields start as "" or empty lists, so nothing read through the getters is null
 * unless a setter stored null.
 */
package com.module.SignIn.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城 apps/member/scoreProductList 的返回: 积分、规则网页、轮播和商品。
 */
public class WyqScoreProductListEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Balance as text, so comparing it with a product's score needs both to be parsed.
         */
        private String myScore = "";
        /**
         * Empty when the response carries no rules page address.
         */
        private String weburl = "";
        /**
         * Empty list by default, so a carousel with no entries can still be bound without a null
         * check.
         */
        private List<CarouselListBean> carouselList = new ArrayList<>();
        /**
         * Empty list by default, so the product list can be bound directly.
         */
        private List<ProductListBean> productList = new ArrayList<>();

        public String getMyScore() {
            return myScore;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public List<CarouselListBean> getCarouselList() {
            return carouselList;
        }

        public void setCarouselList(List<CarouselListBean> carouselList) {
            this.carouselList = carouselList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /** 轮播图 */
        public static class CarouselListBean {
            /**
             * Each carousel entry keeps its link details as separate strings; this bean does
             * nothing to decide where a tap should go.
             */
            private String data_id = "";
            private String href = "";
            private String href_model = "";
            private String href_type = "";
            private String img = "";

            public String getData_id() {
                return data_id;
            }

            public void setData_id(String data_id) {
                this.data_id = data_id;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getHref_model() {
                return href_model;
            }

            public void setHref_model(String href_model) {
                this.href_model = href_model;
            }

            public String getHref_type() {
                return href_type;
            }

            public void setHref_type(String href_type) {
                this.href_type = href_type;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /** 积分商品 */
        public static class ProductListBean {
            /**
             * Product id as text, "" when absent.
             */
            private String product_id = "";
            private String title = "";
            private String short_title = "";
            private String img = "";
            /**
             * Both score fields are strings and both default to "", so the caller decides which
             * one to show and parses it.
             */
            private String score = "";
            private String score_price = "";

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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getScore_price() {
                return score_price;
            }

            public void setScore_price(String score_price) {
                this.score_price = score_price;
            }
        }
    }
}
