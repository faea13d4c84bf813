/*
 * Holds a merchant's product list along with three strings, type, agent_type and price, that sit
 * on ListBean rather than on each item. Nothing has a default: every object, list and string is
 * null until set, so callers must check each level. Items carry product_id, show_reason and
 * activity_type on top of the fields of the group product item. Each item also has its own check
 * flag, which starts false.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchantsProduct/index 的返回: 商家商品列表, 以及能否发布商品 (type, agent_type, 年费 price); check 只在本地记录选中。
 */
public class ProductManageNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * type, agent_type and price are plain strings; this class fixes no set of values for
         * them, so any test on them is a string comparison made by the caller.
         */
        private String type;
        private String agent_type;
        /**
         * This ListBean price is separate from each item's price field even though both have the
         * same name.
         */
        private String price;
        private List<ProductListBean> product_list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(String agent_type) {
            this.agent_type = agent_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class ProductListBean {
            /**
             * product_id is the only identifier on an item; the otherwise similar item in
             * ProductManageGroupProductListEntity has none.
             */
            private String product_id;
            private String title;
            private String img;
            private String price;
            private String num;
            private String sale_num;
            /**
             * show_reason and activity_type stay null on any item where they were not set, so a
             * caller must check before using them.
             */
            private String show_reason;
            private String activity_type;
            /**
             * Each item keeps its own flag; selecting one leaves the others unchanged, and setting
             * every item needs a loop over product_list.
             */
            private boolean check;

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

            public String getShow_reason() {
                return show_reason;
            }

            public void setShow_reason(String show_reason) {
                this.show_reason = show_reason;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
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
