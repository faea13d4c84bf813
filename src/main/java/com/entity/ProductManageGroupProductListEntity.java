/*
 * Holds the products of one merchant group: ListBean wraps a list of ProductListBean items, each
 * with display strings and a check flag. Unlike the product entities above, nothing is initialised
 * at declaration. list, product_list and every string stay null until set, so callers must check
 * for null at each level. check is a primitive boolean and starts false on each new item.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchantsProduct/index?group_id= 的返回: 一个分组里的商品; check 只在本地记录选中。
 */
public class ProductManageGroupProductListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ProductListBean> product_list;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * No product_id field exists here, unlike ProductManageNewEntity's item type, so items in
         * this list can be told apart only by position or content.
         */
        public static class ProductListBean {
            private String title;
            private String img;
            private String price;
            private String num;
            private String sale_num;
            /**
             * check changes only through setCheck, so replacing the list with newly built items
             * resets every selection to false.
             */
            private boolean check;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
