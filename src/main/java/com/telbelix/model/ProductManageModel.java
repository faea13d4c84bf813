/*
 * Sends product management actions (putting on sale, taking off sale, deleting, moving to a group,
 * moving to the storehouse and adding stock) as form POSTs that carry the product id and the
 * user's token, then reads the JSON reply. Each action method stores the caller's list position in
 * a field before posting. responseSucceed later hands that stored position to the view, so a reply
 * is always paired with the position of the most recently issued action. A reply whose "code"
 * equals "40000" shows its hint and asks the view to refresh; any other code only shows the hint.
 */
package com.telbelix.model;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.telbelix.presenter.ProductManagePresenter;
import com.telbelix.view.ProductManageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ProductManageModel extends BaseActivity implements IHttpRequest {
    private Context context;
    private ProductManageView mView;
    private ProductManagePresenter mPresenter;
    private String url = "";
    private int type;
    /**
     * Row index of the item being acted on; overwritten by every action call and read back only in
     * responseSucceed.
     */
    private int position;

    public ProductManageModel(Context context, ProductManagePresenter mPresenter, ProductManageView mView) {
        this.mView = mView;
        this.context = context;
        this.mPresenter = mPresenter;
    }

    /**
     * TYPE goes to httpPostRequset as the request type, and positions is kept for the refresh that
     * follows a "40000" reply.
     */
    public void upSale(int TYPE, int positions, String ids) {
        this.type = TYPE;
        position = positions;
        url = "apps/merchantsProduct/shelves";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", ids);
        builder.add("token", UserUtil.getToken(context));
        // Posts with this object as the IHttpRequest handler, so the reply is processed by the
        // methods at the end of this class.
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
     * Unlike the other actions, the form also carries "group_id" with the caller's value as given.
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
     * Posts to the same endpoint with the same fields as downSale; only the TYPE the caller passes
     * tells the two replies apart.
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
     * nums is sent as the "num" field exactly as given, with no check on its value.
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

    /**
     * 刷新适配器
     */
    public void refreshAdapter(boolean flag) {
        mView.refreshAdapter(flag);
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
