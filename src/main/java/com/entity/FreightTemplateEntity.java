/*
 * Holds the freight template list: list wraps freight_list, and each entry has an id, a title and
 * a check flag kept only on the device. Nothing has a default, so any key the response leaves out
 * stays null, and the wrapper and the list must be checked before use.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchants/freightList 的返回: 运费模板列表; check 只在本地记录选中。
 */
public class FreightTemplateEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<FreightListBean> freight_list;

        public List<FreightListBean> getFreight_list() {
            return freight_list;
        }

        public void setFreight_list(List<FreightListBean> freight_list) {
            this.freight_list = freight_list;
        }

        public static class FreightListBean {
            private String freight_id;
            private String title;
            /**
             * Starts false on every new entry, so templates begin unselected until setCheck marks
             * one. Nothing here clears the other entries, so keeping a single choice is up to the
             * caller.
             */
            private boolean check;

            public String getFreight_id() {
                return freight_id;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
