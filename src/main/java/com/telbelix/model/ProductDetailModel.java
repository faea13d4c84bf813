/*
 * Loads one product's details and adds that product to the cart, reporting both through an
 * OnLoadCompleteListener that each call stores before sending. loadData issues a GET with the
 * constructor's product id and the user's token as request type 0; addShop posts the cart form as
 * type 1. responseSucceed routes code 40000 of either type to onLoadRequest with the raw body,
 * code 40004 to onLoadError("40004") after a hint toast, and any other code to onLoadError("")
 * after a hint toast.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.telbelix.OnLoadCompleteListener;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情Model层
 */
@NBSInstrumented
public class ProductDetailModel extends BaseActivity implements BaseModel, IHttpRequest, AddProductToShop {
    private Context context;
    OnLoadCompleteListener onLoadCompleteListener;
    private String mProductId = "";

    public ProductDetailModel(Context context, String id) {
        this.context = context;
        this.mProductId = id;
    }

    @Override
    public void loadData(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        String url = "apps/product/detail?id=" + mProductId + "&token=" + UserUtil.getToken(context);
        // The logged URL leaves out the token that the sent URL carries.
        Log("url------" + "apps/product/detail?id=" + mProductId);
        httpGetRequset(this, url, null, null, 0);
    }

    @Override
    public void LoadAllOrder(OnLoadCompleteListener onLoadCompleteListener) {

    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                // Both types pass the raw body to the same onLoadRequest, so the listener must
                // tell a detail reply from a cart reply by its content.
                if (type == 0) {
                    onLoadCompleteListener.onLoadRequest(s);
                } else if (type == 1) {
                    onLoadCompleteListener.onLoadRequest(s);
                }
            } else if (jsonObject.optString("code").equals("40004")) {
                CommonUtil.Toast(context, jsonObject.optString("hint").toString());
                onLoadCompleteListener.onLoadError("40004");
            } else {
                CommonUtil.Toast(context, jsonObject.optString("hint").toString());
                onLoadCompleteListener.onLoadError("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Uses the listener stored by the latest loadData or addShop, so one of them must have run
        // before any failure can be reported.
        onLoadCompleteListener.onLoadError("");
    }

    @Override
    public void addShop(OnLoadCompleteListener onLoadCompleteListener, HashMap<String, String> map) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        String url = "apps/cart/add";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        // The map must hold id, nums and spec_id; spec_id is sent under the form name specid.
        builder.add("id", map.get("id"));
        builder.add("nums", map.get("nums"));
        builder.add("specid", map.get("spec_id"));
        httpPostRequset(this, url, builder, null, null, 1);
    }
}
