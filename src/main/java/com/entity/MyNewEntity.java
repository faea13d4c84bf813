/*
 * Models a member page as nested beans: MyNewEntity holds a ListBean, which holds one
 * MemberInfoBean and a List of SectionBean. Each SectionBean in turn holds a List of
 * SectionItemsBean. Every String field starts as "" and every object or list field starts as a
 * fresh instance. A newly built or partly filled object therefore never yields null from a getter
 * unless a setter was given null. Accessors only read or write their field and hold no other
 * logic.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面 apps/member/index 的返回: 会员信息和按 section_type 排版的各模块。
 */
public class MyNewEntity {
    /**
     * Starting with a new ListBean lets callers chain getList().getMember_info() without a null
     * check on a fresh object. Calling setList(null), or a deserializer writing null, removes that
     * guarantee.
     */
    private ListBean list = new ListBean();

    public ListBean getList() {
        return list;
    }

    /**
     * Takes the reference as given, including null, so the non-null default holds only until this
     * is called.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * member_info and section both default to empty instances, so an entity whose response
         * left them out still reads as a blank member with zero sections.
         */
        private MemberInfoBean member_info = new MemberInfoBean();
        private List<SectionBean> section = new ArrayList<>();

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * this bean.
         */
        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /**
         * All nine fields are Strings that default to "". An isEmpty check therefore distinguishes
         * "not provided" from real text, but only while no setter has stored null.
         */
        public static class MemberInfoBean {
            private String username = "";
            private String head_pic = "";
            private String mobile = "";
            private String company_id = "";
            private String company_name = "";
            private String company_category = "";
            private String member_type = "";
            private String utype = "";
            /**
             * message_count is text, not a number. A badge or a comparison needs Integer.parseInt
             * or similar, and the "" default makes parseInt throw NumberFormatException. An empty
             * string must be treated as zero or skipped before parsing.
             */
            private String message_count = "";

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_category() {
                return company_category;
            }

            public void setCompany_category(String company_category) {
                this.company_category = company_category;
            }

            public String getMember_type() {
                return member_type;
            }

            public void setMember_type(String member_type) {
                this.member_type = member_type;
            }

            public String getUtype() {
                return utype;
            }

            public void setUtype(String utype) {
                this.utype = utype;
            }

            public String getMessage_count() {
                return message_count;
            }

            public void setMessage_count(String message_count) {
                this.message_count = message_count;
            }
        }

        /**
         * One section of the page; its own fields default to "" and its items to an empty
         * ArrayList. A section with no items therefore iterates zero times instead of failing.
         */
        public static class SectionBean {
            /**
             * section_type is free text with no allowed set enforced here. Code that chooses a
             * layout by it must compare strings and decide what to do with the "" default or an
             * unknown value.
             */
            private String section_type = "";
            private String section_title = "";
            private String section_sub = "";
            private String section_icon = "";
            private String section_bgimg = "";
            private String section_bottom = "";
            private String section_href = "";
            /**
             * Defaults to a new mutable ArrayList, so items can be appended straight to
             * getSection_items() on a fresh SectionBean.
             */
            private List<SectionItemsBean> section_items = new ArrayList<>();

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public String getSection_sub() {
                return section_sub;
            }

            public void setSection_sub(String section_sub) {
                this.section_sub = section_sub;
            }

            public String getSection_icon() {
                return section_icon;
            }

            public void setSection_icon(String section_icon) {
                this.section_icon = section_icon;
            }

            public String getSection_bgimg() {
                return section_bgimg;
            }

            public void setSection_bgimg(String section_bgimg) {
                this.section_bgimg = section_bgimg;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public String getSection_href() {
                return section_href;
            }

            public void setSection_href(String section_href) {
                this.section_href = section_href;
            }

            /**
             * Returns the live list; changes made through it are seen by every holder of this
             * SectionBean.
             */
            public List<SectionItemsBean> getSection_items() {
                return section_items;
            }

            public void setSection_items(List<SectionItemsBean> section_items) {
                this.section_items = section_items;
            }

            /**
             * A single entry inside a section; every field is a String defaulting to "".
             */
            public static class SectionItemsBean {
                private String title = "";
                private String icon = "";
                private String bgimg = "";
                /**
                 * num is stored as text, so a count shown as-is needs no parsing, but arithmetic
                 * on it does. The "" default must be handled before arithmetic.
                 */
                private String num = "";
                /**
                 * href and weburl are independent fields. Nothing here makes one exclusive of the
                 * other, so a reader that opens links must decide which takes precedence when both
                 * are non-empty.
                 */
                private String href = "";
                private String weburl = "";

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getBgimg() {
                    return bgimg;
                }

                public void setBgimg(String bgimg) {
                    this.bgimg = bgimg;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getWeburl() {
                    return weburl;
                }

                public void setWeburl(String weburl) {
                    this.weburl = weburl;
                }
            }
        }
    }
}
