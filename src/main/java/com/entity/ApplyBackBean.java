/*
 * A one-flag message: the constructor sets the flag and the setter lets a receiver change it
 * later.
 */
package com.entity;

/**
 * EventBus 事件: 公司资料提交成功后通知公司首页刷新。
 */
public class ApplyBackBean {
    private boolean status;

    public ApplyBackBean(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
