/*
 * Each order row shows the shop name, status and footer text, plus a nested list of its products.
 * It also shows delete or confirm-receipt buttons, chosen by the order state. Both buttons send a
 * form POST with the token and the order id through an HttpRequestPresenter whose answers come
 * back to this adapter. responseSucceed toasts the server's hint and, when the code is "40000",
 * asks the registered RefreshData to reload. A tap on the row or on any product opens the order
 * details screen.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.activity.ActivityOrderDetails;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.entity.OrderEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;

/**
 * 我的订单 (买家) 的列表: 每行一个店铺的订单和它的商品; 点一行看订单详情, 可直接删除订单或确认收货,
 * 成功后通过 RefreshData 让列表重新加载。
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean> implements IHttpRequest {
    private Context mContext;
    private RefreshData mRefreshData;
    private HttpRequestPresenter mHttpRequest;

    /** 订单有变化时让列表刷新 */
    public interface RefreshData {
        void refreshData();
    }

    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recycleview_order_item, data);
        this.mContext = context;
        // The presenter is built with this adapter as its callback, so every request sent from
        // here answers to responseSucceed or requestFailure below.
        mHttpRequest = new HttpRequestPresenter(this);
    }

    /**
     * Without a listener, successful requests still toast, but the list is not reloaded.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.mRefreshData = refreshData;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity.ListBean.OrderListBean item) {
        helper.setText(R.id.group_name, item.getCompany_name())
                .setText(R.id.tv_status, item.getStatus())
                .setText(R.id.tv_bottom, item.getOrder_bottom());
        RecyclerView rvView = helper.getView(R.id.rv_view);
        // A new layout manager and a new nested adapter are set on each bind, so a recycled row
        // never shows the products of the order it held before.
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        rvView.setAdapter(new BaseQuickAdapter<OrderEntity.ListBean.OrderListBean.ProductListBean>(R.layout.recycleview_confirm_order_shop_item, item.getProduct_list()) {
            @Override
            protected void convert(BaseViewHolder holder, OrderEntity.ListBean.OrderListBean.ProductListBean product) {
                holder.setText(R.id.child_name, product.getGoodname())
                        .setText(R.id.child_type, product.getSpec_info())
                        .setText(R.id.child_price, "\u00A5 " + product.getUnitprice())
                        .setText(R.id.child_count, "x" + product.getNums());
                ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.img_child), product.getGpic());
                // Both null and empty activity_img skip the activity image load.
                if (product.getActivity_img() != null && !product.getActivity_img().equals("")) {
                    ImageLoad.getInstance().displayImage((ImageView) holder.getView(R.id.iv_image), product.getActivity_img());
                }
                // A product tap opens the order, not the product, just as a tap on the row does.
                holder.getConvertView().setOnClickListener(v -> openDetails(item));
            }
        });
        helper.getConvertView().setOnClickListener(v -> openDetails(item));

        // 0 待付款、3 待评价、5 已关闭、8 已完成、9 可删除; 2 待收货可确认收货 (与订单详情的按钮一致)
        String state = item.getState() == null ? "" : item.getState();
        Button btnDelete = helper.getView(R.id.btn_delete);
        Button btnReceive = helper.getView(R.id.btn_receive);
        // Visibility is set in both directions on every bind, so a recycled row never keeps
        // buttons from another order's state.
        btnDelete.setVisibility(state.equals("0") || state.equals("3") || state.equals("5") || state.equals("8") || state.equals("9") ? View.VISIBLE : View.GONE);
        btnReceive.setVisibility(state.equals("2") ? View.VISIBLE : View.GONE);
        // Deleting asks for confirmation first; confirm-receipt below posts at once.
        btnDelete.setOnClickListener(v -> {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage(mContext.getString(R.string.tips_confirm_delete_order))
                    .setNegativeButton(mContext.getString(R.string.confirm), (DialogInterface dialog, int which) -> {
                        // The dialog closes right after the request is queued; the answer arrives
                        // later through responseSucceed.
                        post("apps/order/del", item.getOrder_id());
                        dialog.dismiss();
                    })
                    .setPositiveButton(mContext.getString(R.string.cancle), (DialogInterface dialog, int which) -> dialog.dismiss());
            builder.create().show();
        });
        btnReceive.setOnClickListener(v -> post("apps/order/receive", item.getOrder_id()));
    }

    /**
     * Only the order id goes to ActivityOrderDetails, under the key "id".
     */
    private void openDetails(OrderEntity.ListBean.OrderListBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getOrder_id());
        CommonUtil.StartActivity(mContext, ActivityOrderDetails.class, bundle);
    }

    /**
     * Both endpoints pass type 0 and a null class, so responseSucceed cannot tell a delete answer
     * from a receipt answer and treats them the same way.
     */
    private void post(String url, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(mContext));
        builder.add("id", id);
        mHttpRequest.httpPostRequset(url, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            CommonUtil.Toast(mContext, jsonObject.optString("hint"));
            if (jsonObject.optString("code").equals("40000") && mRefreshData != null) {
                mRefreshData.refreshData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
