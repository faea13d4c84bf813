/*
 * Uploads one base64-encoded image with its file suffix as a form POST and hands the returned
 * image URLs back through the IGetUploadBackImgUrl callback. uploadImage stores the context and
 * view, which the two response callbacks later use for toasts and to stop the loading indicator,
 * so it must run before any response arrives. A reply whose code is 40000 has its list.imgUrl
 * array turned into both a list and one comma-joined string; any other code stops loading and
 * shows the server's hint.
 */
package com.telbelix.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.entity.GetImageUrlEntity;
import com.telbelix.view.IBaseView;
import com.telbelix.view.IGetUploadBackImgUrl;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取多图图片返回的url
 */
@NBSInstrumented
public class GetMultiImageModel extends BaseActivity implements IHttpRequest {
    private IGetUploadBackImgUrl iGetUploadBackImgUrl;
    private Context mContext;
    private IBaseView view;

    public GetMultiImageModel(IGetUploadBackImgUrl iGetUploadBackImgUrl) {
        this.iGetUploadBackImgUrl = iGetUploadBackImgUrl;
    }

    /**
     * baseb4 is sent as img_stream and suffix as suffix, and the request is tagged 0, the only
     * type responseSucceed acts on.
     */
    public void uploadImage(String baseb4, String suffix, Context context, IBaseView view) {
        mContext = context;
        this.view = view;
        String url_image = "apps/general/uploadImage";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("img_stream", baseb4);
        builder.add("suffix", suffix);
        httpPostRequset(this, url_image, builder, null, null, 0);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops the loading indicator first; the toast is skipped when the exception carries no
        // message.
        view.stopLoad();
        if (e.getMessage() != null) {
            CommonUtil.Toast(mContext, e.getMessage());
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 0) {
            Log(s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optString("code").equals("40000")) {
                    GetImageUrlEntity imageUrlEntity = JSON.parseObject(s, GetImageUrlEntity.class);
                    JSONArray array = jsonObject.optJSONObject("list").optJSONArray("imgUrl");
                    String mCarouselUrl = "";
                    List<String> mData = new ArrayList<String>();
                    // Appends a comma after every item except the last, so [a, b, c] gives "a,b,c"
                    // and mData [a, b, c]; an empty array leaves "" and an empty list.
                    for (int i = 0; i < array.length(); i++) {
                        if (i == array.length() - 1) {
                            mCarouselUrl = mCarouselUrl + array.get(i).toString();
                        } else {
                            mCarouselUrl = mCarouselUrl + array.get(i).toString() + ",";
                        }
                        mData.add(array.get(i).toString());
                    }
                    iGetUploadBackImgUrl.getbackImageUrl(mData,mCarouselUrl);
                } else {
                    view.stopLoad();
                    // A body that fails to parse as JSON lands in the catch below, which only
                    // prints the trace and neither stops loading nor shows a toast.
                    CommonUtil.Toast(mContext, jsonObject.optString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
