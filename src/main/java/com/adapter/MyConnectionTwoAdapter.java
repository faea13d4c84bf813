/*
 * Adds nothing to MyConnectionAdapter: it has the same row layout and binding under a class of its
 * own.
 */
package com.adapter;

import android.content.Context;

import com.entity.ConnectionEntity;

import java.util.List;

/**
 * 我的人脉 (二级): 行与一级相同。
 */
public class MyConnectionTwoAdapter extends MyConnectionAdapter {

    public MyConnectionTwoAdapter(Context context, List<ConnectionEntity.ListBean.MemberListBean> data) {
        super(context, data);
    }
}
