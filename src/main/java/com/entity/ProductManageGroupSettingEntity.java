/*
 * Holds a merchant's product groups: ListBean wraps a list of GroupListBean, each with an id, a
 * title, a product count and a check flag. No field has a default, so the list and its strings are
 * null until set, while check starts false on every new item.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchantsProduct/groupList 的返回: 商品分组; check 只在本地记录选中。
 */
public class ProductManageGroupSettingEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<GroupListBean> group_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public static class GroupListBean {
            private String group_id;
            private String title;
            /**
             * product_num is a string, so totals or comparisons need parsing by the caller, and a
             * null value must be handled first.
             */
            private String product_num;
            private boolean check;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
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
