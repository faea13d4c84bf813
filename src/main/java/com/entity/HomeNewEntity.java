/*
 * Models the home page payload as a tree with defaults. list holds navigation, which is the
 * background colour plus the top bar's cells, and section, which is the page's blocks, each with
 * its title settings and data items. Every object and list field starts as a new instance and
 * every String as "", so the tree is complete even when the response leaves keys out. Getters
 * return non-null unless a setter is given null. Lists keep the order they are set with.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 apps/index/index 的返回: 顶部导航和按页给出的板块列表。
 */
public class HomeNewEntity {
    /**
     * Starts as an empty ListBean, so getList().getSection() works on a fresh object; only an
     * explicit setList(null) undoes that.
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
         * Default navigation has no items and an empty bgcolor, so code that turns bgcolor into a
         * colour must skip an empty value first.
         */
        private NavigationBean navigation = new NavigationBean();
        /**
         * An empty ArrayList by default, so a page with no sections loops zero times instead of
         * failing on null.
         */
        private List<SectionBean> section = new ArrayList<>();

        public NavigationBean getNavigation() {
            return navigation;
        }

        public void setNavigation(NavigationBean navigation) {
            this.navigation = navigation;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /** 顶部导航栏 */
        public static class NavigationBean {
            private String bgcolor = "";
            /**
             * Cells in display order; the default empty list gives a top bar with no cells.
             */
            private List<NavigationItemsBean> navigation_items = new ArrayList<>();

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public List<NavigationItemsBean> getNavigation_items() {
                return navigation_items;
            }

            public void setNavigation_items(List<NavigationItemsBean> navigation_items) {
                this.navigation_items = navigation_items;
            }

            /** 导航栏的一格: 0 定位, 1 标题或搜索, 2 消息或签到 */
            public static class NavigationItemsBean {
                /**
                 * type is a String, so the cases must be matched as text: a switch on getType()
                 * with case "1" picks the title or search cell, while an int switch would not
                 * compile against it.
                 */
                private String type = "";
                private String text = "";
                /**
                 * text_color and bg_color are colour texts with "" defaults, like bgcolor above.
                 */
                private String text_color = "";
                private String bg_color = "";
                /**
                 * icon and sub_icon hold image references as text, with "" when none is set.
                 */
                private String icon = "";
                private String sub_icon = "";
                private String href_model = "";
                /**
                 * Kept as text; numeric use needs parsing first, and the "" default makes
                 * Integer.parseInt throw, so check for empty beforehand.
                 */
                private String remind = "";

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getText_color() {
                    return text_color;
                }

                public void setText_color(String text_color) {
                    this.text_color = text_color;
                }

                public String getBg_color() {
                    return bg_color;
                }

                public void setBg_color(String bg_color) {
                    this.bg_color = bg_color;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getSub_icon() {
                    return sub_icon;
                }

                public void setSub_icon(String sub_icon) {
                    this.sub_icon = sub_icon;
                }

                public String getHref_model() {
                    return href_model;
                }

                public void setHref_model(String href_model) {
                    this.href_model = href_model;
                }

                public String getRemind() {
                    return remind;
                }

                public void setRemind(String remind) {
                    this.remind = remind;
                }
            }
        }

        /** 首页板块: section_type 决定布局 */
        public static class SectionBean {
            /**
             * Layout key as a String; compare it with equals, and give absent or unknown types a
             * fallback branch, since the default is "".
             */
            private String section_type = "";
            /**
             * section_top and section_bottom are values sent as text; parse them first, so "10"
             * becomes 10, and guard the "" default.
             */
            private String section_top = "";
            private String section_bottom = "";
            /**
             * A String, so whether the title shows is a text test, not a boolean one.
             */
            private String section_title_show = "";
            private String section_title_text = "";
            private String section_title_sub = "";
            /**
             * section_title_arrow, _href and _icon are title-bar settings kept as text, all
             * defaulting to "".
             */
            private String section_title_arrow = "";
            private String section_title_href = "";
            private String section_title_icon = "";
            /**
             * Text with a "" default; nothing in this class reads it.
             */
            private String section_magic = "";
            /**
             * Items in display order; the default empty list makes a section without data yield no
             * items instead of failing on null.
             */
            private List<SectionDatasBean> section_datas = new ArrayList<>();

            public String getSection_type() {
                return section_type;
            }

            public void setSection_type(String section_type) {
                this.section_type = section_type;
            }

            public String getSection_top() {
                return section_top;
            }

            public void setSection_top(String section_top) {
                this.section_top = section_top;
            }

            public String getSection_bottom() {
                return section_bottom;
            }

            public void setSection_bottom(String section_bottom) {
                this.section_bottom = section_bottom;
            }

            public String getSection_title_show() {
                return section_title_show;
            }

            public void setSection_title_show(String section_title_show) {
                this.section_title_show = section_title_show;
            }

            public String getSection_title_text() {
                return section_title_text;
            }

            public void setSection_title_text(String section_title_text) {
                this.section_title_text = section_title_text;
            }

            public String getSection_title_sub() {
                return section_title_sub;
            }

            public void setSection_title_sub(String section_title_sub) {
                this.section_title_sub = section_title_sub;
            }

            public String getSection_title_arrow() {
                return section_title_arrow;
            }

            public void setSection_title_arrow(String section_title_arrow) {
                this.section_title_arrow = section_title_arrow;
            }

            public String getSection_title_href() {
                return section_title_href;
            }

            public void setSection_title_href(String section_title_href) {
                this.section_title_href = section_title_href;
            }

            public String getSection_title_icon() {
                return section_title_icon;
            }

            public void setSection_title_icon(String section_title_icon) {
                this.section_title_icon = section_title_icon;
            }

            public String getSection_magic() {
                return section_magic;
            }

            public void setSection_magic(String section_magic) {
                this.section_magic = section_magic;
            }

            public List<SectionDatasBean> getSection_datas() {
                return section_datas;
            }

            public void setSection_datas(List<SectionDatasBean> section_datas) {
                this.section_datas = section_datas;
            }

            /** 板块里的一项: href_model 决定点击去向, href_type "2" 为原生页面 */
            public static class SectionDatasBean {
                /**
                 * Every field defaults to "", so an item built from a sparse response still
                 * returns non-null text from each getter.
                 */
                private String data_id = "";
                private String href = "";
                /**
                 * Chooses the tap target together with href_type; both are Strings, so dispatching
                 * on them takes an equals chain or a String switch.
                 */
                private String href_model = "";
                /**
                 * Compared as text: "2".equals(getHref_type()) picks the native page and still
                 * works after setHref_type(null), while getHref_type().equals("2") would throw in
                 * that case.
                 */
                private String href_type = "";
                private String img = "";
                private String title = "";
                private String sub_title = "";
                /**
                 * The server's text; nothing here parses it as a date.
                 */
                private String time = "";
                /**
                 * Price as text; show it as given, or parse it with a decimal type for any
                 * arithmetic.
                 */
                private String price = "";
                /**
                 * radius and line_height are numbers sent as text; parse them, so "8" becomes 8,
                 * and guard the "" default before doing so.
                 */
                private String radius = "";
                private String line_height = "";

                public String getData_id() {
                    return data_id;
                }

                public void setData_id(String data_id) {
                    this.data_id = data_id;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getHref_model() {
                    return href_model;
                }

                public void setHref_model(String href_model) {
                    this.href_model = href_model;
                }

                public String getHref_type() {
                    return href_type;
                }

                public void setHref_type(String href_type) {
                    this.href_type = href_type;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRadius() {
                    return radius;
                }

                public void setRadius(String radius) {
                    this.radius = radius;
                }

                public String getLine_height() {
                    return line_height;
                }

                public void setLine_height(String line_height) {
                    this.line_height = line_height;
                }
            }
        }
    }
}
