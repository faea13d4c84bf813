/*
 * Holds the bank names offered when adding a withdrawal account, reached as list, then detail,
 * then bank_list. Each level is created eagerly and bank_list starts empty, so a reader can
 * iterate it without null checks even when the response omits it.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加提现账户 apps/member/withdrawalsAccountAdd 的返回: 可选的开户银行。
 */
public class WithdrawalsAccountEntity {
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail = new DetailBean();

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            private List<String> bank_list = new ArrayList<>();

            public List<String> getBank_list() {
                return bank_list;
            }

            public void setBank_list(List<String> bank_list) {
                this.bank_list = bank_list;
            }
        }
    }
}
