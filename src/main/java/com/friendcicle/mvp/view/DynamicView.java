/*
 * Contract the feed screen implements to receive results from the feed logic. Praise, collect and
 * comment results arrive with the list position of the item, the server code and hint, and a state
 * or type string that says which way the change went. Two further calls open the comment input box
 * and the photo viewer.
 */
package com.friendcicle.mvp.view;

import android.support.annotation.NonNull;

import com.entity.FriendCicleItemEntity;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.util.ArrayList;

/**
 * 动态 (行业圈) 页面: 点赞、收藏、评论的结果, 以及输入框和看大图。
 */
public interface DynamicView {

    /**
     * @param state "true" 点赞, "false" 取消点赞
     */
    void refreshPraiseData(int currentDynamicPos, String praisecode, String hint, String state);

    /**
     * @param state "true" 收藏, "false" 取消收藏
     */
    void refreshCollectData(int currentDynamicPos, String collectcode, String hint, String state);

    /**
     * @param type        "add" 评论, "del" 删除评论
     * @param commentid   评论 id
     * @param commentList 新发的评论 (删除时为 null)
     */
    void refreshCommentData(int currentDynamicPos, String code, String hint, String type, String commentid, FriendCicleItemEntity.CommentBean commentList);

    /**
     * 显示输入框; commentWidget 与 commentBean 为 null 时是评论动态本身。
     */
    void showInputBox(int currentDynamicPos, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean);

    void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos);
}
