/*
 * Models the product index response: a wrapper around ListBean, which holds three independent
 * lists of products, carousel entries and categories. As in ProductDetailEntity, every list and
 * bean is created at declaration and every string defaults to "". A new or partly filled instance
 * has no null fields unless a setter is given null. Getters return the stored lists themselves, so
 * edits through them change this object.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/product/index 的返回: 商品列表、轮播图和搜索用的分类。
 */
public class ProductEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The three lists have no link to each other; an empty list means that section has no
         * entries, and the getters return null only after a setter received null.
         */
        private List<ProductListBean> product_list = new ArrayList<>();
        private List<CarouselBean> carousel = new ArrayList<>();
        private List<CategoryBean> category = new ArrayList<>();

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * This ProductListBean has sale_num, which ProductListEntity's nested class of the same
         * name lacks; the two are distinct types and cannot be assigned to each other.
         */
        public static class ProductListBean {
            private String product_id = "";
            private String title = "";
            private String short_title = "";
            private String img = "";
            private String price = "";
            private String sale_num = "";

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

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }

        /**
         * Unlike the bare strings in ProductDetailEntity's carousel, each entry here pairs a
         * thumbnail with a url.
         */
        public static class CarouselBean {
            private String thumbnail = "";
            private String url = "";

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * id and name have the same two-string shape as SearchBean's type and typeName.
         */
        public static class CategoryBean {
            private String id = "";
            private String name = "";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
