/*
 * Turns post actions into form POSTs and reports each server answer back to the DynamicView
 * through one callback per action. Every request carries the login token, read through the view's
 * own context. Every reply passes through Answer, which pulls out code and hint before the
 * action-specific code runs. The view must be either a support Fragment or itself a Context.
 */
package com.friendcicle.mvp.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.UserUtil;
import com.entity.FriendCicleItemEntity;
import com.friendcicle.mvp.view.DynamicView;
import com.friendcicle.widget.commentwidget.CommentWidget;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态的 presenter: 点赞 (apps/circle/praiseAdd|praiseDel)、收藏 (apps/general/collectAdd|collectDel,
 * 类别 5 行业圈)、评论 (apps/circle/comment|commentDel), 结果交回 DynamicView。
 * 每个请求记住自己的动态位置, 先后发出的请求互不覆盖。
 */
public class DynamicPresenterImpl {
    /**
     * Sent by both collect and un-collect, so both act on the same category.
     */
    private static final String FAVORITE_CATEGORY = "5";
    private DynamicView mView;

    public DynamicPresenterImpl(DynamicView view) {
        mView = view;
    }

    /**
     * 页面本身 (Activity) 或其宿主 (Fragment) 作为取 token 的上下文。
     */
    private Context getContext() {
        // A Fragment is not a Context, so its Activity is used instead. Any other view is cast
        // directly and must therefore be a Context.
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getActivity();
        }
        return (Context) mView;
    }

    private String getToken() {
        return UserUtil.getToken(getContext());
    }

    /**
     * 点赞
     *
     * @param from              来源: 1 列表, 2 详情
     * @param currentDynamicPos 动态位置
     * @param id                动态 id
     */
    public void addPraise(int from, int currentDynamicPos, String id) {
        // The literal "true" or "false" tells refreshPraiseData whether this answer belongs to
        // adding or to removing a praise.
        praise("apps/circle/praiseAdd", currentDynamicPos, id, "true");
    }

    /**
     * 取消点赞, 参数同 addPraise
     */
    public void cancelPraise(int from, int currentDynamicPos, String id) {
        praise("apps/circle/praiseDel", currentDynamicPos, id, "false");
    }

    private void praise(String url, final int pos, String id, final String state) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", id);
        builder.add("token", getToken());
        OkHttp.PostRequset(new Answer() {
            @Override
            void onAnswer(String code, String hint, JSONObject object) {
                // The answer is forwarded whatever its code, so the view decides between success
                // and failure.
                mView.refreshPraiseData(pos, code, hint, state);
            }
        }, url, builder, null, null, 0);
    }

    /**
     * 收藏
     *
     * @param title 收藏标题 (动态内容的开头)
     */
    public void addCollect(final int currentDynamicPos, String title, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", title);
        builder.add("favorite_category", FAVORITE_CATEGORY);
        builder.add("aid", id);
        builder.add("token", getToken());
        OkHttp.PostRequset(new Answer() {
            @Override
            void onAnswer(String code, String hint, JSONObject object) {
                mView.refreshCollectData(currentDynamicPos, code, hint, "true");
            }
        }, "apps/general/collectAdd", builder, null, null, 0);
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(final int currentDynamicPos, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("aid", id);
        builder.add("favorite_category", FAVORITE_CATEGORY);
        builder.add("token", getToken());
        OkHttp.PostRequset(new Answer() {
            @Override
            void onAnswer(String code, String hint, JSONObject object) {
                mView.refreshCollectData(currentDynamicPos, code, hint, "false");
            }
        }, "apps/general/collectDel", builder, null, null, 0);
    }

    /**
     * 评论动态或回复评论; 成功时 list 里是新评论。
     *
     * @param replyId 被回复的评论 id, 评论动态本身时为 ""
     */
    public void addComment(final int currentDynamicPos, String id, String replyId, String content) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", id);
        builder.add("content", content);
        // cid is always sent. An empty replyId makes this a comment on the post itself rather than
        // a reply.
        builder.add("cid", replyId);
        builder.add("token", getToken());
        OkHttp.PostRequset(new Answer() {
            @Override
            void onAnswer(String code, String hint, JSONObject object) {
                FriendCicleItemEntity.CommentBean bean = null;
                String commentId = "";
                // After a failed request Answer passes an empty JSONObject, so list is null here
                // and the view receives a null bean with an empty commentId.
                JSONObject list = object.optJSONObject("list");
                if (list != null) {
                    // The list object is turned back into text and parsed by fastjson into a
                    // CommentBean, whose comment_id is the id delComment later takes.
                    bean = JSON.parseObject(list.toString(), FriendCicleItemEntity.CommentBean.class);
                    commentId = bean.getComment_id();
                }
                mView.refreshCommentData(currentDynamicPos, code, hint, "add", commentId, bean);
            }
        }, "apps/circle/comment", builder, null, null, 0);
    }

    /**
     * 删除评论
     */
    public void delComment(final int currentDynamicPos, final String commentId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", commentId);
        builder.add("token", getToken());
        OkHttp.PostRequset(new Answer() {
            @Override
            void onAnswer(String code, String hint, JSONObject object) {
                // The deleted id comes from the caller, not from the reply, so the view still
                // learns which comment was targeted when the request fails.
                mView.refreshCommentData(currentDynamicPos, code, hint, "del", commentId, null);
            }
        }, "apps/circle/commentDel", builder, null, null, 0);
    }

    /**
     * 列表里点了评论按钮或某条评论
     */
    public void showInputBox(int currentDynamicPos, CommentWidget commentWidget, FriendCicleItemEntity.CommentBean commentBean) {
        // A pure pass-through to the view; nothing is sent to the server here.
        mView.showInputBox(currentDynamicPos, commentWidget, commentBean);
    }

    /**
     * 列表里点了图片
     */
    public void showPhoto(ArrayList<String> photoAddress, int curSelectedPos) {
        mView.showPhoto(photoAddress, curSelectedPos);
    }

    /**
     * 一次请求的回答: 读出 code 和 hint 后交给 onAnswer; 网络失败时当作 code "" 处理。
     */
    private abstract static class Answer implements IHttpRequest {
        abstract void onAnswer(String code, String hint, JSONObject object);

        @Override
        public void responseSucceed(int type, String s, Object mClass) {
            try {
                // A body that isn't valid JSON is only logged, and onAnswer is not called for it.
                JSONObject object = new JSONObject(s);
                // optString yields "" for a missing key, so an answer without a code looks to the
                // view like a network failure.
                onAnswer(object.optString("code"), object.optString("hint"), object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void requestFailure(Request request, IOException e) {
            // Network failures reuse the success path with code "" and an empty object, so no
            // onAnswer needs a separate failure branch.
            onAnswer("", "请求失败", new JSONObject());
        }
    }
}
