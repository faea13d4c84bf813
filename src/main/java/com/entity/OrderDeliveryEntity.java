/*
 * Models the list of delivery choices: the outer object wraps a ListBean, which holds
 * express_list, whose ExpressListBean entries pair an express_id with a title and a check flag.
 * All references start as null until a setter runs.
 */
package com.entity;

import java.util.List;

/**
 * apps/merchantsOrder/expressList 的返回: 可选的快递公司; check 只在本地记录选中。
 */
public class OrderDeliveryEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ExpressListBean> express_list;

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public static class ExpressListBean {
            private String express_id;
            private String title;
            /**
             * A primitive boolean, so a new entry starts as false and is never null. Nothing here
             * keeps only one entry checked, so code that selects an entry has to clear the others
             * itself.
             */
            private boolean check;

            public String getExpress_id() {
                return express_id;
            }

            public void setExpress_id(String express_id) {
                this.express_id = express_id;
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
