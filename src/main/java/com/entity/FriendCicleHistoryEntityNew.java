/*
 * Models a member's post history grouped by day. list holds circle, and each CircleBean carries
 * its day and month as text, plus that day's posts in data. Reading it means walking circle and
 * then each group's data list. No field has a default, so an absent key reads as null at every
 * level, and both loops need a null guard.
 */
package com.entity;

import java.util.List;

/**
 * apps/circle/history 的返回: 一个会员按日分组的动态。
 */
public class FriendCicleHistoryEntityNew {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CircleBean> circle;

        public List<CircleBean> getCircle() {
            return circle;
        }

        public void setCircle(List<CircleBean> circle) {
            this.circle = circle;
        }

        /**
         * One day bucket; day and month are separate Strings, so each can be shown on its own
         * without parsing a date.
         */
        public static class CircleBean {
            private String day;
            private String month;
            /**
             * That day's posts; null when the key is absent, so the inner loop must guard against
             * it.
             */
            private List<DataBean> data;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * A post summary lighter than DetailBean: pictures come under img rather than image,
             * and there are no author, comment or praise fields. circle_id uses the same key name
             * as the detail payload.
             */
            public static class DataBean {
                private String circle_id;
                private String content;
                private List<String> img;
                /**
                 * Kept as text; parse it before any numeric use, and guard against null.
                 */
                private String total;
                private String share_model;
                private String share_image;
                private String share_title;

                public String getCircle_id() {
                    return circle_id;
                }

                public void setCircle_id(String circle_id) {
                    this.circle_id = circle_id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getShare_model() {
                    return share_model;
                }

                public void setShare_model(String share_model) {
                    this.share_model = share_model;
                }

                public String getShare_image() {
                    return share_image;
                }

                public void setShare_image(String share_image) {
                    this.share_image = share_image;
                }

                public String getShare_title() {
                    return share_title;
                }

                public void setShare_title(String share_title) {
                    this.share_title = share_title;
                }
            }
        }
    }
}
