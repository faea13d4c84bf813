/*
 * Groups item types for an older home page: categories, company themes with their products, and
 * coupon entries under an activity block. HomeShopEntity, ListBean and ActivityListBean carry no
 * fields and serve only as namespaces for the nested classes. Every field starts as "" or an empty
 * list, so getters return non-null unless a setter is given null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版首页的分类、公司专题和优惠券条目。
 */
public class HomeShopEntity {

    /**
     * Has no fields of its own; the nested types are used by their full names, for example
     * HomeShopEntity.ListBean.CategoryBean.
     */
    public static class ListBean {

        /** 商品分类 */
        public static class CategoryBean {
            /**
             * All three fields default to "", so a category missing a key still yields empty text
             * instead of null.
             */
            private String category_id = "";
            private String name = "";
            private String logo = "";

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /** 公司专题 */
        public static class CompanyThemeBean {
            /**
             * company_id and logo default to "", like every String here.
             */
            private String company_id = "";
            private String logo = "";
            /**
             * Starts as an empty ArrayList, so a theme without products loops over nothing;
             * calling setProduct_list(null) would remove that guarantee.
             */
            private List<ProductListBean> product_list = new ArrayList<>();

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            /** 专题里的商品 */
            public static class ProductListBean {
                private String product_id = "";
                private String title = "";
                /**
                 * Price as text; parse it with a decimal type for any arithmetic, since values
                 * such as "9.90" are not integers.
                 */
                private String price = "";
                private String img = "";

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }
        }

        /** 活动板块 */
        public static class ActivityListBean {

            /** 优惠券 */
            public static class ContentListBean {
                /**
                 * condition, end_time, price and bgcolor are all text with "" defaults. end_time
                 * is not parsed as a date here, and bgcolor must be checked for empty before it is
                 * used as a colour.
                 */
                private String condition = "";
                private String end_time = "";
                /**
                 * Same text form as ProductListBean.price; parse it before comparing amounts.
                 */
                private String price = "";
                private String bgcolor = "";

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getBgcolor() {
                    return bgcolor;
                }

                public void setBgcolor(String bgcolor) {
                    this.bgcolor = bgcolor;
                }
            }
        }
    }
}
