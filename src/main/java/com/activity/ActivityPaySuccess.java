/*
 * Shows the result page after payment: it reads an order id from the launching intent, requests
 * that order's info with the user token and a page number, and fills the address, consignee and
 * price views plus a two-column product grid. The page field is shared by the request builder and
 * the response and failure callbacks. Pull-to-refresh resets it to 1, load-more increments it, and
 * a failed request steps it back. A first-page response replaces the grid data and attaches the
 * adapter. Later pages append, and an empty page ends loading by adding a footer view.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.adapter.PaySuccessAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.Loger;
import com.entity.PaySuccessEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityPaySuccessBinding;

/**
 * 支付成功
 *
 */
public class ActivityPaySuccess extends BaseActivity implements IHttpRequest, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityPaySuccessBinding mBinding = null;
    /**
     * initData completes this query by appending the order id, then token and page, e.g. order 12
     * on page 2 gives order_id=12&token=<token>&page=2.
     */
    private static final String MURL = "apps/order/orderinfo?order_id=";
    /**
     * Stays empty when the intent has no extras; if extras exist without an "id" key, getString
     * returns null and string concatenation puts "null" into the URL.
     */
    private String mOrderId = "";
    private PaySuccessAdapter mAdapter = null;
    private PaySuccessEntity mEntity = null;
    /**
     * Page to request next; 1 means the first page, whose response replaces the list rather than
     * appending to it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_success);
        initToolBar(mBinding.toolbar, "支付成功", mBinding.ivImg);
        // The order id must be read before initData builds the URL, and initView must create the
        // adapter before any response can reach it.
        initBundle();
        initView();
        initData();
        initClick();
    }

    /**
     * 事件监听
     */
    private void initClick() {
        mBinding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
            }
        });
        mBinding.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityOrder.class);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        httpGetRequset(this, MURL + mOrderId + "&token=" + UserUtil.getToken(context) + "&page=" + page, null, null, 0);
    }

    /**
     * 接收数据
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString("id");
        }
    }

    /**
     * 内容初始化
     */
    private void initView() {
        mEntity = new PaySuccessEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        //初始化
        mBinding.rvView.setLayoutManager(new FullyGridLayoutManager(context, 2));
        // Created with no data; it is attached to the RecyclerView only when the first page
        // arrives.
        mAdapter = new PaySuccessAdapter(context, null);
        mAdapter.setOnLoadMoreListener(this);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // Stops the refresh spinner whatever the outcome, including a non-success code.
        mBinding.swipe.setRefreshing(false);
        Loger.e(s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only the code "40000" counts as success; any other code shows the server's hint text
            // as a toast.
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(s, PaySuccessEntity.class);
                // Page 1 (initial load or pull-to-refresh) rewrites the header views, replaces the
                // grid contents and drops any end-of-list footer left by earlier paging.
                if (page == 1) {
                    //填充订单详情
                    mBinding.tvAddress.setText(mEntity.getList().getOrder_detail().getAddress_detail());
                    mBinding.tvConsignee.setText(mEntity.getList().getOrder_detail().getAddress_consignee());
                    mBinding.tvPrice.setText(mEntity.getList().getOrder_detail().getPrice());
                    //填充订单列表
                    mAdapter.setNewData(mEntity.getList().getProduct_list());
                    mBinding.rvView.setAdapter(mAdapter);
                    //释放footer
                    mAdapter.removeAllFooterView();
                } else {
                    mAdapter.addData(mEntity.getList().getProduct_list());
                    // An empty page marks the end: loading stops and an item_head view is appended
                    // as a footer, e.g. page 3 returning no products leaves page at 3.
                    if (mEntity.getList().getProduct_list().size() == 0) {
                        mAdapter.loadComplete();
                        View view = View.inflate(context, R.layout.item_head, null);
                        mAdapter.addFooterView(view);
                    }
                }
            } else {
                Toast(jsonObject.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.swipe.setRefreshing(false);
        // Only pages past the first are rolled back, so a failed first load leaves page at 1.
        if (page > 1) {
            page --;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request; a failed request rolls it back, so the next attempt asks
        // for the same page again.
        page ++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response take the replace branch.
        page = 1;
        initData();
    }
}
