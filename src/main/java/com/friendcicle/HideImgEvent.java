/*
 * Exposes only getters, so a receiver reads exactly the height and id that were passed when the
 * event was built.
 */
package com.friendcicle;

/**
 * 供应列表量好高度后发出的事件 (来源页面、列表高度、分类 id), 宿主页据此调整 ViewPager 的高度。
 */
public class HideImgEvent {
    private int height;
    private String id;

    public HideImgEvent(String from, int height, String id) {
        this.height = height;
        this.id = id;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }
}
