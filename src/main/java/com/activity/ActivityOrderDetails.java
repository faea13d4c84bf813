/*
 * Shows one order's full details: each onResume fetches the order by the id from the intent, then
 * fills the status header, address, logistics line, merchant, the product, extra-info and
 * order-info lists, and a row of action buttons chosen by order status. The parsed order and
 * several of its fields are copied into public static fields, so they keep the last loaded values
 * after this screen closes and can be read without an instance. Finishing the screen always posts
 * an "ORDER" refresh event.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderDetails4Adapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.entity.OrderDetailsEntity;
import com.friendcicle.RefreshOrderEvent;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOrderDetailsBinding;

/**
 * 订单详情
 */

public class ActivityOrderDetails extends BaseActivity implements IHttpRequest
{
	private ActivityOrderDetailsBinding mBinding = null;
	private String mToolbarName;

	private OrderDetails1Adapter mAdapter1 = null;
	private OrderDetails2Adapter mAdapter2 = null;
	private OrderDetails3Adapter mAdapter3 = null;
	private OrderDetails4Adapter mAdapter4 = null;

	/**
	 * Action labels per order status, built in onCreate from string resources; the status-to-array
	 * mapping in responseSucceed is not in index order, for example status "6" uses list8 and "8"
	 * uses list6.
	 */
	private String[] list;
	private String[] list1;
	private String[] list2;
	private String[] list3;
	private String[] list4;
	private String[] list5;
	private String[] list6;
	private String[] list7;
	private String[] list8;
	private String[] list9;

	/**
	 * Starts as an empty entity so the field itself is never null; responseSucceed replaces it
	 * only with a parsed entity whose list section is present.
	 */
	public static OrderDetailsEntity mEntity = new OrderDetailsEntity();
	/**
	 * Set from the intent in initView and used for every detail request; being static, a later
	 * instance of this screen overwrites it.
	 */
	public static String mId = "";
	public static String payment_id = "";
	public static String mCompanyId = "";
	public static String mCompanyName = "";
	public static String mReason = "";
	public static String mUserServiceUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
		// initView runs before the toolbar setup and reads the required "id" extra; getExtras()
		// must return a bundle, so callers have to start this screen with extras.
		initView();
		mToolbarName = getString(R.string.title_order_details);
		initToolBar(mBinding.toolbar, mToolbarName, mBinding.ivImg);//设置标题栏
		list = new String[]{
				getString(R.string.tips_contact_shop),
				getString(R.string.tips_delete_order),
				getString(R.string.tips_pay),
		};
		list1 = new String[]{
				getString(R.string.tips_contact_shop),
				getString(R.string.tips_refund),
				getString(R.string.tips_delivery),
		};
		list2 = new String[]{
				getString(R.string.tips_refund),
				getString(R.string.tips_logistics),
				getString(R.string.tips_confirm_receipt),
		};
		list3 = new String[]{
				getString(R.string.tips_delete_order),
				getString(R.string.tips_logistics),
				getString(R.string.tips_comment),
		};
		list4 = new String[]{
				getString(R.string.tips_contact_shop),
				getString(R.string.tips_pay_money),
		};
		list5 = new String[]{
				getString(R.string.tips_delete_order),
		};
		list6 = new String[]{
				getString(R.string.tips_delete_order),
				getString(R.string.tips_logistics),
		};
		list7 = new String[]{
				getString(R.string.tips_contact_shop),
				getString(R.string.tips_delete_order),
		};
		list8 = new String[]{
				getString(R.string.tips_contact_shop),
				getString(R.string.tips_refund_cancle),
		};
		list9 = new String[]{
				getString(R.string.tips_look_reason),
				getString(R.string.tips_refund),
				getString(R.string.tips_refund_cancle),
		};
		initClick();//点击事件
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Loading on every resume, not in onCreate, means the first load happens here and the
		// details are fetched again each time the user returns to this screen.
		initData();
	}

	private void initClick()
	{
		mBinding.llCompany.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Bundle bundle = new Bundle();
				// Uses the last loaded entity, so the merchant opened is the one from the most
				// recent reply.
				bundle.putString("id", mEntity.getList().getOrder_detail().getCompany_id());
				GoToActivity.gotoCompany(context, bundle);
			}
		});
		mBinding.btnRelation.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// When the user is not logged in, the tap does nothing here.
				if (UserUtil.isLogin(context)) {
					Bundle bundle = new Bundle();
					bundle.putString("url", mEntity.getList().getOrder_detail().getUser_service_url());
					StartActivity(CustomerServiceWebActivity.class, bundle);
				}
			}
		});
	}

	private void initData()
	{
		// The loading indicator started here is stopped in both responseSucceed and
		// requestFailure.
		startLoad(1);
		httpGetRequset(this, "apps/order/detail?token=" + UserUtil.getToken(context) + "&id=" + mId, null, null, 0);
	}

	private void initView()
	{
		mId = getIntent().getExtras().getString("id");
		// Adapters start with no data and are filled on each reply; rvView4 gets its layout
		// manager later because its column count depends on the chosen button set.
		mAdapter1 = new OrderDetails1Adapter(context, null);
		mAdapter2 = new OrderDetails2Adapter(null);
		mAdapter3 = new OrderDetails3Adapter(context, null);
		mAdapter4 = new OrderDetails4Adapter(context, null);
		mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
		mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
		mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));
	}

	@Override
	public void responseSucceed(int type, String json, Object mClass)
	{
		stopLoad();
		// Unlike the delivery screen, there is no check of a response code here; a body without
		// the list section is ignored, and the other nested fields are read directly.
		OrderDetailsEntity entity = JSON.parseObject(json, OrderDetailsEntity.class);
		if (entity == null || entity.getList() == null) {
			return;
		}
		mEntity = entity;
		payment_id = mEntity.getList().getPayment_id();
		mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();
		mUserServiceUrl = mEntity.getList().getOrder_detail().getUser_service_url();
		mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();
		mReason = mEntity.getList().getOrder_detail().getReason();
		// The address block is only hidden here, never made visible again, so once an empty
		// logistics message hides it, it stays hidden for this screen's life even if a reload
		// brings a message.
		if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
			mBinding.llAddress.setVisibility(View.GONE);
		}
		// Unlike the address block, the points row is shown or hidden on every reload.
		if (mEntity.getList().getOrder_detail().getScore_info().equals("")) {
			mBinding.llIntegral.setVisibility(View.GONE);
		} else {
			mBinding.llIntegral.setVisibility(View.VISIBLE);
			mBinding.tvIntegral.setText(mEntity.getList().getOrder_detail().getScore_info());
		}
		mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
		mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
		// The logistics icon is shown only when a value is present; an empty value leaves the view
		// as it was.
		if (!mEntity.getList().getLogistics_info().getLogistics_icon().equals("")) {
			mBinding.iviamge.setVisibility(View.VISIBLE);
			LoadImage(mBinding.iviamge, mEntity.getList().getLogistics_info().getLogistics_icon());
		}
		mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
		mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());
		LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());//商家头像
		mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());//商家名字
		LoadImage(mBinding.ivImge,mEntity.getList().getOrder_status_pic());
		mBinding.tvFirst.setText(mEntity.getList().getOrder_status_first());
		mBinding.tvSecond.setText(mEntity.getList().getOrder_status_second());
		mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
		mBinding.rvView1.setAdapter(mAdapter1);
		mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
		mBinding.rvView2.setAdapter(mAdapter2);
		mAdapter3.setNewData(mEntity.getList().getOrder_info());
		mBinding.rvView3.setAdapter(mAdapter3);
		//按订单状态显示底部按钮
		if (mEntity.getList().getOrder_status().equals("0")) {
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list.length));
			mAdapter4.setNewData(Arrays.asList(list));
			mBinding.rvView4.setAdapter(mAdapter4);
		} else if (mEntity.getList().getOrder_status().equals("1")) {
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list1.length));
			mAdapter4.setNewData(Arrays.asList(list1));
			mBinding.rvView4.setAdapter(mAdapter4);
		} else if (mEntity.getList().getOrder_status().equals("2")) {
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list2.length));
			mAdapter4.setNewData(Arrays.asList(list2));
			mBinding.rvView4.setAdapter(mAdapter4);
		} else if (mEntity.getList().getOrder_status().equals("3")) {
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list3.length));
			mAdapter4.setNewData(Arrays.asList(list3));
			mBinding.rvView4.setAdapter(mAdapter4);
		} else if (mEntity.getList().getOrder_status().equals("5")) {
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list5.length));
			mAdapter4.setNewData(Arrays.asList(list5));
			mBinding.rvView4.setAdapter(mAdapter4);
		} else if (mEntity.getList().getOrder_status().equals("4")){
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list4.length));
			mAdapter4.setNewData(Arrays.asList(list4));
			mBinding.rvView4.setAdapter(mAdapter4);
		}else if (mEntity.getList().getOrder_status().equals("8")){
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list6.length));
			mAdapter4.setNewData(Arrays.asList(list6));
			mBinding.rvView4.setAdapter(mAdapter4);
		}else if (mEntity.getList().getOrder_status().equals("9")){
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list7.length));
			mAdapter4.setNewData(Arrays.asList(list7));
			mBinding.rvView4.setAdapter(mAdapter4);
		}else if (mEntity.getList().getOrder_status().equals("6")){
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list8.length));
			mAdapter4.setNewData(Arrays.asList(list8));
			mBinding.rvView4.setAdapter(mAdapter4);
		}else if (mEntity.getList().getOrder_status().equals("7")){
			mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list9.length));
			mAdapter4.setNewData(Arrays.asList(list9));
			mBinding.rvView4.setAdapter(mAdapter4);
		}
	}

	@Override
	public void requestFailure(Request request, IOException e)
	{
		stopLoad();
		// Shows the raw IOException message; the screen keeps whatever it showed before.
		Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void finish()
	{
		super.finish();
		// Posted after super.finish, so the event goes out on every exit through finish(), whether
		// or not the order changed.
		EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
	}
}
