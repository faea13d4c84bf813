/*
 * Plain mutable holder: checked starts false and title and group start null, and TagListView reads
 * title and checked from it.
 */
package com.custom.tagGroup;

/**
 * 一个标签: 显示的文字, 所属分组 (如搜索类型) 和是否选中。
 */
public class Tag {
    private String title;
    private String group;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
