/*
 * Factory that builds the friend-circle list adapter, passing the context, the item list and the
 * presenter straight to the FriendCircleAdapter constructor with no other setup.
 */
package com.friendcicle.utils;

import android.content.Context;

import com.entity.FriendCicleItemEntity;
import com.friendcicle.adapter.FriendCircleAdapter;
import com.friendcicle.mvp.presenter.DynamicPresenterImpl;

import java.util.List;

/**
 * 行业圈动态列表的 adapter 工厂。
 */
public class FriendCircleAdapterUtil {

    public static FriendCircleAdapter getAdapter(Context context, List<FriendCicleItemEntity> list, DynamicPresenterImpl presenter) {
        return new FriendCircleAdapter(context, list, presenter);
    }
}
