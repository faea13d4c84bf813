/*
 * Posts a collect or uncollect form through OkHttp with itself as the callback. The action type
 * goes along as the request type, so the reply handler knows which state to report. The context
 * from the latest collect call is kept for the toasts shown on a reply or a failure.
 */
package com.common;

import android.content.Context;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 收藏与取消收藏 (apps/general/collectAdd / collectDel); 成功后把新的 collect_code 交给监听者。
 */
public class Collects implements IHttpRequest {
    /** 未收藏 */
    public static final String NOT_COLLECTED = "40005";
    /** 已收藏 */
    public static final String COLLECTED = "40006";

    /**
     * 收藏状态变化: collectCode 是 40006 (已收藏) 或 40005 (未收藏)。
     */
    public interface OnCollectListener {
        void onCollectChanged(String collectCode);
    }

    private final OnCollectListener mListener;
    private Context mContext;

    public Collects(OnCollectListener listener) {
        mListener = listener;
    }

    /**
     * @param title             收藏时的标题, 取消时为 null
     * @param favorite_category 1 资讯 2 商品 3 企业 4 求购 5 行业圈 6 供应 7 拼团
     * @param type              1 收藏, 2 取消收藏
     */
    public void collect(Context context, String url, String title, String favorite_category, String aid, int type) {
        mContext = context;
        FormBody.Builder builder = new FormBody.Builder();
        // The title is sent only when it is non-null, so removal requests carry just the category,
        // id and token.
        if (title != null) {
            builder.add("title", title);
        }
        builder.add("favorite_category", favorite_category);
        builder.add("aid", aid);
        builder.add("token", UserUtil.getToken(context));
        OkHttp.PostRequset(this, url, builder, null, null, type);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The server's hint is always shown, whatever the code.
            CommonUtil.Toast(mContext, jsonObject.optString("hint"));
            if (jsonObject.optString("code").equals("40000") && mListener != null) {
                // Only code "40000" reports a change: type 1 becomes COLLECTED and any other type
                // NOT_COLLECTED. A reply that is not JSON is only logged, and the listener is not
                // called.
                mListener.onCollectChanged(type == 1 ? COLLECTED : NOT_COLLECTED);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        CommonUtil.Toast(mContext, mContext.getString(R.string.load_failed));
    }
}
