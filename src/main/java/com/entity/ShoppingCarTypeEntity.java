/*
 * Holds the spec options of one product and every spec combination. ListBean carries three string
 * lists, spec1 to spec3, plus spec_list. Each SpecListBean entry in spec_list pairs the values
 * spec1–spec3 and titles title1–title3 with a spec_id, a price, a stock count and an img. No field
 * has a default, so a list that was never set reads as null, not empty. Matching a chosen set of
 * values to an entry is left to the caller, which has to compare the entry's spec1–spec3 strings
 * itself.
 */
package com.entity;

import java.util.List;

/**
 * apps/cart/spec 的返回: 购物车里一个商品的全部规格 (最多三维) 和每个组合的价格、库存。
 */
public class ShoppingCarTypeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The three option lists are independent of spec_list; nothing checks that each entry's
         * spec values appear in them.
         */
        private List<String> spec1;
        private List<String> spec2;
        private List<String> spec3;
        private List<SpecListBean> spec_list;

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getSpec3() {
            return spec3;
        }

        public void setSpec3(List<String> spec3) {
            this.spec3 = spec3;
        }

        public List<SpecListBean> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListBean> spec_list) {
            this.spec_list = spec_list;
        }

        public static class SpecListBean {
            /**
             * spec_id is the only identifier on an entry; price, stock and img belong to each
             * combination, so they can differ between entries of the same product.
             */
            private String spec_id;
            private String spec1;
            private String spec2;
            private String spec3;
            private String title1;
            private String title2;
            private String title3;
            private String price;
            /**
             * stock is a string, so any check against a requested quantity requires the caller to
             * parse it after handling null.
             */
            private String stock;
            private String img;

            public String getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public String getSpec1() {
                return spec1;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            public String getTitle3() {
                return title3;
            }

            public void setTitle3(String title3) {
                this.title3 = title3;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
