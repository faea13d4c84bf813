/*
 * Contacts list in a form that never starts with nulls. The root, the total, the member list and
 * each member's strings are initialised to empty values. Screens can read
 * getList().getMember_list().size() or a member's username at once, without null checks. This
 * holds only until a setter stores null, or a mapper writes an explicit null from the JSON.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的人脉 apps/member/connection 的返回: 贡献总额和成员列表。
 */
public class ConnectionEntity {
    /**
     * Starts as an empty ListBean, so getList() is non-null even before any response is bound.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Defaults to "", so a view can show it directly; parse it before any arithmetic.
         */
        private String contribute_total = "";
        /**
         * Starts as an empty ArrayList, so iteration works with zero members. setMember_list
         * replaces this list rather than copying into it.
         */
        private List<MemberListBean> member_list = new ArrayList<>();

        public String getContribute_total() {
            return contribute_total;
        }

        public void setContribute_total(String contribute_total) {
            this.contribute_total = contribute_total;
        }

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        public static class MemberListBean {
            /**
             * All four member fields default to "", so a missing key leaves an empty string rather
             * than null; contribute and ctime stay unparsed text.
             */
            private String head_pic = "";
            private String username = "";
            private String ctime = "";
            private String contribute = "";

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getContribute() {
                return contribute;
            }

            public void setContribute(String contribute) {
                this.contribute = contribute;
            }
        }
    }
}
