/*
 * Sends news-comment actions (posting, deleting, liking and unliking) as form POSTs carrying the
 * user's token, and reports each success to an optional IInformationsRefesh listener. Each action
 * tags its request with its own type: 0 post, 1 like, 2 unlike, 3 delete. The like, unlike and
 * delete calls first store the list index in mPosition, which responseSucceed passes on together
 * with the type. Request failures are not reported to anyone.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.telbelix.view.IInformationsRefesh;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 资讯评论与点赞
 *
 */
public class InformationsModel extends BaseActivity implements IHttpRequest {
    private static final String URLCOMMENT = "apps/news/comment";
    private static final String URLCOMMENTDEL = "apps/news/commentDel";
    private static final String URLPRAISEADD = "apps/news/commentPraiseAdd";
    private static final String URLPRAISEEDL = "apps/news/commentPraiseDel";
    private Context mContext;

    private IInformationsRefesh mRefesh = null;


    /**
     * With this constructor no listener is set, so requests are still sent but their responses are
     * ignored.
     */
    public InformationsModel(Context context) {
        mContext = context;

    }

    public InformationsModel(Context context, IInformationsRefesh refesh) {
        mContext = context;
        mRefesh = refesh;
    }

    /**
     * 发表评论
     */
    public void sendComment(String content, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", id);
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("content", content);
        httpPostRequset(this, URLCOMMENT, builder, null, null, 0);

    }

    /**
     * Shared by the three index-taking calls and holds only the latest index; sendComment leaves
     * it unchanged, so a comment reply reports whatever index was stored before.
     */
    private int mPosition;

    /**
     * 点赞
     */
    public void praiseAdd(String id, int index) {
        mPosition = index;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", id);
        builder.add("token", UserUtil.getToken(mContext));
        httpPostRequset(this, URLPRAISEADD, builder, null, null, 1);
    }

    /**
     * 取消点赞
     */
    public void praiseDel(String id, int index) {
        mPosition = index;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pid", id);
        builder.add("token", UserUtil.getToken(mContext));
        httpPostRequset(this, URLPRAISEEDL, builder, null, null, 2);
    }

    /**
     * 删除评论
     */
    public void commentDel(String id, int index) {
        mPosition = index;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("token", UserUtil.getToken(mContext));
        httpPostRequset(this, URLCOMMENTDEL, builder, null, null, 3);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The body is not parsed, so every reply that reaches this callback is reported with its
        // type, whatever code the server returned.
        if (mRefesh != null) {
            mRefesh.onRefeshs(type, mPosition);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }


}
