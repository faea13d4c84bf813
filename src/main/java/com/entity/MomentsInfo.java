/*
 * Wraps one ListBean that pairs a count kept as a String with a List of FriendCicleItemEntity
 * items. No field is initialized, so getList, getCircle_num and getCircle_list all return null
 * until set, and callers must check each step.
 */
package com.entity;

import java.util.List;

/**
 * apps/circle/indexNew 的返回: 行业圈动态列表和新动态提示。
 */
public class MomentsInfo {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String circle_num;
        private List<FriendCicleItemEntity> circle_list;

        public String getCircle_num() {
            return circle_num;
        }

        public void setCircle_num(String circle_num) {
            this.circle_num = circle_num;
        }

        public List<FriendCicleItemEntity> getCircle_list() {
            return circle_list;
        }

        public void setCircle_list(List<FriendCicleItemEntity> circle_list) {
            this.circle_list = circle_list;
        }
    }
}
