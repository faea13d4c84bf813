/*
 * Models a product search result as one list of ProductListBean inside ListBean, with the same
 * eager empty defaults as ProductEntity, so an empty result reads as an empty list rather than
 * null. Its item type has the same five fields as ProductEntity's item but lacks sale_num.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * apps/product/index 的返回, 搜索结果中的商品列表。
 */
public class ProductListEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * getProduct_list returns this list itself, so a caller that appends to it changes this
         * instance directly.
         */
        private List<ProductListBean> product_list = new ArrayList<>();

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class ProductListBean {
            private String product_id = "";
            private String title = "";
            private String short_title = "";
            private String img = "";
            private String price = "";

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
