/*
 * Wraps one member profile. It holds the avatar, name, account, company, a list of album image
 * URLs, and two flags for whether the profile is the viewer's own and whether the viewer follows
 * it. The flags are Strings from the server, so screens compare text to choose between showing a
 * follow button and an own-profile view.
 */
package com.entity;

import java.util.List;

/**
 * apps/circle/memberInfo 的返回: 会员资料和关注状态。
 */
public class FocusPersonDetailEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private MemberInfoBean memberInfo;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public static class MemberInfoBean {
            private String head_pic;
            private String name;
            private String account;
            private String company_name;
            /**
             * Image URLs as plain strings; null when absent and possibly empty, so check both
             * before building a gallery.
             */
            private List<String> album;
            /**
             * Text flag; compare it as a string, since it is not a boolean here.
             */
            private String is_myself;
            /**
             * Text flag for the follow state. After a follow or unfollow call succeeds,
             * setIs_focus can update the local copy, but this class does not pick the value.
             */
            private String is_focus;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public List<String> getAlbum() {
                return album;
            }

            public void setAlbum(List<String> album) {
                this.album = album;
            }

            public String getIs_myself() {
                return is_myself;
            }

            public void setIs_myself(String is_myself) {
                this.is_myself = is_myself;
            }

            public String getIs_focus() {
                return is_focus;
            }

            public void setIs_focus(String is_focus) {
                this.is_focus = is_focus;
            }
        }
    }
}
