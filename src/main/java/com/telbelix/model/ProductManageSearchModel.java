/*
 * Runs the same product actions for the search results screen: each method stores the caller's
 * list position, builds a form with the product id and the user token, and posts it to a product
 * endpoint. The JSON reply is handled in responseSucceed, which toasts the server's "hint" and,
 * only when "code" is "40000", tells the search view to refresh the item at the stored position.
 * Because position is a single field, the refresh uses whatever position the most recent call set,
 * even if an earlier request's reply arrives later.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.telbelix.presenter.ProductManageSearchPresenter;
import com.telbelix.view.ProductManageSearchView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ProductManageSearchModel extends BaseActivity implements IHttpRequest {
    private Context context;
    private ProductManageSearchView mView;
    private ProductManageSearchPresenter mPresenter;
    private String url = "";
    private String id = "";
    private int type;
    /**
     * Set by each action method just before posting; read only in responseSucceed.
     */
    private int position;

    public ProductManageSearchModel(Context context, ProductManageSearchPresenter mPresenter, ProductManageSearchView mView) {
        this.mView = mView;
        this.mPresenter = mPresenter;
        this.context = context;
    }

    /**
     * positions is remembered for the view refresh, and TYPE is handed to httpPostRequset as the
     * request type.
     */
    public void upSale(int TYPE, int positions, String ids) {
        this.type = TYPE;
        position = positions;
        url = "apps/merchantsProduct/shelves";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        // This object is the IHttpRequest handler for the reply.
        httpPostRequset(this, url, builder, null, null, TYPE);
    }

    public void downSale(int TYPE, int positions, String ids) {
        this.type = TYPE;
        position = positions;
        url = "apps/merchantsProduct/discarded";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, TYPE);
    }

    public void delete(int TYPE, int positions, String ids) {
        this.type = TYPE;
        position = positions;
        url = "apps/company/productDel";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, TYPE);

    }

    /**
     * The form carries "group_id" in addition to the id and token the other actions send.
     */
    public void addGroup(int TYPE, int positions, String ids, String groupids) {
        this.type = TYPE;
        position = positions;
        url = "apps/merchantsProduct/moveGroup";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", ids);
        builder.add("group_id", groupids);
        httpPostRequset(this, url, builder, null, null, TYPE);
    }

    /**
     * Same endpoint and form fields as downSale; the caller's TYPE is what distinguishes the two
     * replies.
     */
    public void moveStoreHouse(int TYPE, int positions, String ids) {
        this.type = TYPE;
        position = positions;
        url = "apps/merchantsProduct/discarded";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        httpPostRequset(this, url, builder, null, null, TYPE);

    }

    /**
     * The "num" field is sent unchanged from nums, with no range check.
     */
    public void addStock(int TYPE, int positions, String ids, String nums) {
        this.type = TYPE;
        position = positions;
        url = "apps/merchantsProduct/stockAdd";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        builder.add("num", nums);
        httpPostRequset(this, url, builder, null, null, TYPE);
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("code").equals("40000")) {
                CommonUtil.Toast(context, jsonObject.getString("hint"));
                mView.refreshData(type, position);
            } else {
                CommonUtil.Toast(context, jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
