/*
 * Lists the user's shipping addresses and lets them set the default, edit, delete or add one; when
 * opened with a "flag" extra it also acts as a picker. This class is the IHttpRequest callback for
 * every request it makes: list loads carry TYPE_LIST, while set-default and delete posts carry
 * TYPE_ACTION, and responseSucceed tells them apart by that type. Every action reloads the list.
 * onResume reloads it as well, so returning from ActivityAddressEdit shows the change.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.UserUtil;
import com.custom.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.obvimex.R;

/**
 * 收货地址列表 (apps/Address/index): 新增、编辑 (ActivityAddressEdit)、删除、设为默认;
 * 带 "flag" 打开时是选择地址, 点一个地址把 address_id 交回 (结果码 0)。
 */
public class ActivityAddress extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request-type tags passed to httpGetRequset and httpPostRequset and handed back to
     * responseSucceed, which uses them to pick the branch.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_ACTION = 1;

    private SwipeRefreshLayout mSwipe;
    private TextView mTvEmpty;
    private BaseQuickAdapter<AddressBean> mAdapter;
    /** 是否是选择地址 (确认订单打开) */
    private boolean mSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initToolBar(findViewById(R.id.toolbar), getString(R.string.order_title_address));
        Bundle bundle = getIntent().getExtras();
        // Only presence matters: any non-null "flag" string turns on select mode, whatever its
        // value.
        mSelect = bundle != null && bundle.getString("flag") != null;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从编辑页回来时重新加载
        initData();
    }

    private void initView() {
        mSwipe = findViewById(R.id.swipe);
        mTvEmpty = findViewById(R.id.tv_empty);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        RecyclerView rvView = findViewById(R.id.rv_view);
        rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseQuickAdapter<AddressBean>(R.layout.recycleview_address_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, final AddressBean item) {
                helper.setText(R.id.tv_name_phone, item.getName() + "   " + item.getPhone())
                        .setText(R.id.tv_address, item.getAddress());
                final CheckBox cbDefault = helper.getView(R.id.cb_default);
                // The server sends is_default as a string. Only "1" counts as the default; null or
                // any other value shows the box unchecked.
                cbDefault.setChecked("1".equals(item.getIs_default()));
                cbDefault.setOnClickListener(v -> {
                    // Tapping the default address would uncheck its box, so the box is checked
                    // again and no request is sent. A default can't be cleared here, only replaced
                    // by setting another address.
                    if ("1".equals(item.getIs_default())) {
                        cbDefault.setChecked(true);
                    } else {
                        post("apps/Address/setDefault", item.getAddress_id());
                    }
                });
                helper.getView(R.id.tv_edit).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getAddress_id());
                    StartActivity(ActivityAddressEdit.class, bundle);
                });
                helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage(getString(R.string.order_address_confirm_delete))
                            .setNegativeButton(getString(R.string.confirm), (dialog, which) -> {
                                dialog.dismiss();
                                post("apps/Address/del", item.getAddress_id());
                            })
                            .setPositiveButton(getString(R.string.cancle), (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                });
                helper.getView(R.id.ll_address).setOnClickListener(v -> {
                    if (mSelect) {
                        // 选中的地址交回确认订单
                        Intent intent = new Intent();
                        intent.putExtra("address_id", item.getAddress_id());
                        // Result code 0 equals Activity.RESULT_CANCELED, so the caller must read
                        // the address_id extra rather than test for RESULT_OK.
                        setResult(0, intent);
                        finish();
                    }
                });
            }
        };
        rvView.setAdapter(mAdapter);
        // 新增: 不带参数打开编辑页
        findViewById(R.id.btn_add).setOnClickListener(v -> StartActivity(ActivityAddressEdit.class));
    }

    private void initData() {
        // Always reloads the whole list; the token rides in the query string.
        httpGetRequset(this, "apps/Address/index?token=" + UserUtil.getToken(context), null, mSwipe, TYPE_LIST);
    }

    private void post(String url, String id) {
        // Shows the loading indicator before posting; responseSucceed and requestFailure both stop
        // it.
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", id);
        httpPostRequset(this, url, builder, null, null, TYPE_ACTION);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // The spinner and the loading indicator are both stopped before parsing, so a body that
        // fails to parse still leaves the screen idle.
        mSwipe.setRefreshing(false);
        JSONObject json;
        try {
            json = JSON.parseObject(s);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (type == TYPE_LIST) {
            // "40000" is the success code. Any other code shows the server's hint and leaves the
            // current list as it is.
            if (!"40000".equals(json.getString("code"))) {
                Toast(json.getString("hint"));
                return;
            }
            JSONObject list = json.getJSONObject("list");
            // A missing list object or address_list array yields an empty list rather than null.
            // The adapter is then cleared and the empty label shown.
            List<AddressBean> data = list == null || list.getJSONArray("address_list") == null ? new ArrayList<AddressBean>()
                    : JSON.parseArray(list.getJSONArray("address_list").toJSONString(), AddressBean.class);
            mAdapter.setNewData(data);
            mTvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            // Action replies always show the hint and reload, whether the server reported success
            // or not, so the list reflects what the server holds.
            Toast(json.getString("hint"));
            initData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mSwipe.setRefreshing(false);
        Toast(getString(R.string.order_network_error));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * 一个收货地址; is_default 为 "1" 是默认地址 (确认订单不选地址时用它)
     */
    public static class AddressBean {
        /**
         * Field names match the JSON keys, which fastjson maps onto this bean through its setters.
         */
        private String address_id;
        private String name;
        private String phone;
        private String address;
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
