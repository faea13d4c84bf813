/*
 * Shows one merchant order's details and the actions allowed for its status. onCreate resolves the
 * button labels and runs initView, which reads the order id and the other extras from the
 * launching intent; onResume and refreshData then call initData, so the id must be set before the
 * first request goes out. responseSucceed parses the reply, fills the header views and three
 * lists, and builds the action-button row for the order status. The parsed entity, order id,
 * payment id and company id and name are kept in static fields, which outlive this activity and
 * are replaced on each accepted response. finish posts a FRAGMENT_REFRESH event, which
 * ActivityOrderManager handles by reloading its visible tab.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderManageDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.entity.OrderDetailsEntity;
import com.friendcicle.RefreshOrderEvent;
import com.telbelix.presenter.OrderManageDetailPresenter;
import com.telbelix.view.OrderManageDetailView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderManageDetailBinding;

public class ActivityOrderManageDetail extends BaseActivity implements IHttpRequest, OrderManageDetailView {
    private ActivityOrderManageDetailBinding mBinding = null;
    /**
     * Replaced only by a response that passes the null checks in responseSucceed; a rejected
     * response leaves the previous order's data here and on screen.
     */
    public static OrderDetailsEntity mEntity = new OrderDetailsEntity();
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;
    private OrderManageDetailsAdapter mAdapter4 = null;
    /**
     * Set in initView from the "id" extra and appended to every detail request, so it must be
     * filled before initData runs.
     */
    public static String mId = "";//订单id
    public static String payment_id = "";//付款id
    public static String mCompanyId = "";//公司id
    public static String mCompanyName = "";//公司名

    /**
     * Action-button labels for order statuses "0" to "9": status n uses listn, and the array
     * length becomes the grid's column count so all buttons share one row. For example, status "1"
     * uses list1 with three labels, giving a three-column grid.
     */
    private String[] list0;
    private String[] list1;
    private String[] list2;
    private String[] list3;
    private String[] list4;
    private String[] list5;
    private String[] list6;
    private String[] list7;
    private String[] list8;
    private String[] list9;

    private String mToolbarName;
    private OrderManageDetailPresenter mPresenter;
    /**
     * These three values come from intent extras and are passed unchanged to each new action
     * adapter; getStringArrayListExtra and getStringExtra return null when the extra is absent.
     */
    private List<String> reasonlist = new ArrayList<>();
    private String contactState;
    private String freight_price = "";
    private String pay_price = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_detail);
        mToolbarName = getString(R.string.title_order_details);
        // Labels are resolved here, after the layout is set and before onResume can trigger the
        // first request whose reply reads them.
        list0 = new String[]{getString(R.string.tips_changeprice), getString(R.string.tips_close), getString(R.string.tips), getString(R.string.tips_contact_kefu)};
        list1 = new String[]{getString(R.string.delivery), getString(R.string.tips), getString(R.string.tips_contact_kefu)};
        list2 = new String[]{getString(R.string.tips), getString(R.string.tips_logistics), getString(R.string.tips_contact_kefu)};
        list3 = new String[]{getString(R.string.tips), getString(R.string.tips_remind_buyer), getString(R.string.tips_logistics)};
        list4 = new String[]{getString(R.string.tips_contact_kefu), getString(R.string.tips_logistics)};
        list5 = new String[]{getString(R.string.tips), getString(R.string.tips_see_reason)};
        list6 = new String[]{getString(R.string.tips_agree_refund), getString(R.string.tips_refuse_refund), getString(R.string.tips_look_reason), getString(R.string.tips_logistics)};
        list7 = new String[]{getString(R.string.tips_contact_kefu), getString(R.string.tips_see_reason)};
        list8 = new String[]{getString(R.string.tips), getString(R.string.tips_logistics)};
        list9 = new String[]{getString(R.string.tips), getString(R.string.tips_see_reason)};
        initView();
        initToolBar(mBinding.toolbar, mToolbarName);
        initClick();
    }

    private void initClick() {
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The customer-service screen opens with an empty "url" value, and only when the
                // user is logged in; otherwise the tap does nothing here.
                if (UserUtil.isLogin(context)) {//判断登录状态
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "");
                    StartActivity(CustomerServiceWebActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Shows the loading indicator; responseSucceed and requestFailure hide it.
        startLoad(1);
        // No entity class is passed, so the raw reply string is parsed by hand in responseSucceed.
        httpGetRequset(this, "apps/merchantsOrder/detail" +
                "?token=" + UserUtil.getToken(context) +
                "&id=" + mId, null, null, 0);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // initData reads mId, so this has to run before the first request, which onResume starts
        // after onCreate finishes.
        mId = getIntent().getExtras().getString("id");
        reasonlist = getIntent().getStringArrayListExtra("reasonlist");
        freight_price = getIntent().getStringExtra("freight_price");
        pay_price = getIntent().getStringExtra("pay_price");
        // The adapters start with no data and are filled on each successful response.
        mAdapter1 = new OrderDetails1Adapter(context, null);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(context, null);

        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));

        // Companies whose type is "1" do not get the contact button.
        if (UserUtil.getCompanyType(context).equals("1")){
            mBinding.btnRelation.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        // On a null entity, list or order detail the method returns before any view or static
        // field changes, so the screen keeps whatever an earlier load showed.
        OrderDetailsEntity entity = (OrderDetailsEntity) JSON.parseObject(s, OrderDetailsEntity.class);
        if (entity == null || entity.getList() == null || entity.getList().getOrder_detail() == null) {
            return;
        }
        mEntity = entity;
        payment_id = mEntity.getList().getPayment_id();
        mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();
        mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();


        //物流提示信息为空时，不显示
        if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
            mBinding.llAddress.setVisibility(View.GONE);
        }
        // The message text is set even when the row has just been hidden because it is empty.
        mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
        mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());

        if (!mEntity.getList().getLogistics_info().getLogistics_icon().equals("")) {
            mBinding.iviamge.setVisibility(View.VISIBLE);
            LoadImage(mBinding.iviamge, mEntity.getList().getLogistics_info().getLogistics_icon());
        }
        mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
        mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());
        LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());
        mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());

        LoadImage(mBinding.ivImge, mEntity.getList().getOrder_status_pic());
        mBinding.tvFirst.setText(mEntity.getList().getOrder_status_first());
        mBinding.tvSecond.setText(mEntity.getList().getOrder_status_second());

        mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
        mBinding.rvView1.setAdapter(mAdapter1);

        mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
        mBinding.rvView2.setAdapter(mAdapter2);

        mAdapter3.setNewData(mEntity.getList().getOrder_info());
        mBinding.rvView3.setAdapter(mAdapter3);

        // The presenter and action adapter are rebuilt on every accepted response, so the buttons
        // are bound to the current order detail, id and intent extras.
        mPresenter = new OrderManageDetailPresenter(this, context);
        mAdapter4 = new OrderManageDetailsAdapter(context, null, mPresenter, mEntity.getList().getOrder_detail(), mId,reasonlist,freight_price,pay_price);
        // Status strings pick the label array. For example, "6" selects list6 with four buttons in
        // a four-column grid. A status outside "0" to "9" leaves rvView4 with whatever adapter it
        // already had.
        if (mEntity.getList().getOrder_status().equals("0")) {//未付款
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list0.length));
            mAdapter4.setNewData(Arrays.asList(list0));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("1")) {//待发货
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list1.length));
            mAdapter4.setNewData(Arrays.asList(list1));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("2")) {//待收货
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list2.length));
            mAdapter4.setNewData(Arrays.asList(list2));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("3")) {//待评价
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list3.length));
            mAdapter4.setNewData(Arrays.asList(list3));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("4")) {//退货中
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list4.length));
            mAdapter4.setNewData(Arrays.asList(list4));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("5")) {//订单关闭
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list5.length));
            mAdapter4.setNewData(Arrays.asList(list5));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("6")) {//退款审核中
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list6.length));
            mAdapter4.setNewData(Arrays.asList(list6));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("7")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list7.length));
            mAdapter4.setNewData(Arrays.asList(list7));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("8")) {//已完成
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list8.length));
            mAdapter4.setNewData(Arrays.asList(list8));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("9")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list9.length));
            mAdapter4.setNewData(Arrays.asList(list9));
            mBinding.rvView4.setAdapter(mAdapter4);
        }

    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure only hides the loading indicator, so the views keep their previous content.
        stopLoad();
    }

    @Override
    public void refreshData() {
        // Reloads the same order id, using the same path as onResume.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including the first time after
        // onCreate, so changes made on other screens show up.
        initData();
    }


    @Override
    public void finish() {
        super.finish();
        // The event is posted after the activity starts finishing; ActivityOrderManager reloads
        // its current tab when it receives it.
        EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
    }
}
