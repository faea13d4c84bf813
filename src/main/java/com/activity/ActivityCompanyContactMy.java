/*
 * Shows a company's contact details read-only and turns them into actions: open the website,
 * navigate to the address, or call a phone number. onCreate loads the stored own location, takes
 * the company id and head image from the extras, requests apps/company/contact (response type 0),
 * locks every field with TYPE_NULL and wires the click handlers. A successful type 0 response
 * stores the "list" object, the coordinates and the name, then posts message 1 so mHandler fills
 * the fields and shows the edit button when allowed. Type 1 responses, from the contactEdit post,
 * only show the server hint.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyContactMyBinding;

/**
 * 企业联系方式
 * 
 */
@NBSInstrumented
public class ActivityCompanyContactMy extends BaseActivity implements IHttpRequest {
	private ActivityCompanyContactMyBinding mBinding = null;
	private String mCompanyId = "";
	/**
	 * Written by responseSucceed before message 1 is sent and read only inside mHandler, so the
	 * handler never sees it unset.
	 */
	private JSONObject jsonObject;
	private String lat;//纬度
	private String lng;//经度
	private String company_name = "";
	/**
	 * Own position read from preferences; it may be empty, in which case navigation falls back to
	 * the company's own coordinates.
	 */
	private String locLat;//我定位的纬度
	private String locLng;//我定位的经度
	/**
	 * The no-argument Handler binds to the looper of the thread creating the activity, so the
	 * field updates run there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// Only edit_code "40012" reveals the edit button; any other value keeps the
				// layout's default visibility.
				if (jsonObject.optString("edit_code").equals("40012")) {
					mBinding.toButton.setVisibility(View.VISIBLE);
				}
				// optString returns "" for a missing key as well, so an absent or empty bgimg both
				// fall back to the bundled background.
				if (jsonObject.optString("bgimg").equals("")) {
					mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
				} else {
					LoadImage(mBinding.ivImage, jsonObject.optString("bgimg"));
				}
				mBinding.etCompanyName.setText(jsonObject.optString("name"));
				mBinding.tvName.setText(jsonObject.optString("name"));
				mBinding.etAddress.setText(jsonObject.optString("address"));
				mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
				mBinding.etPhone1.setText(jsonObject.optString("subphone"));
				mBinding.etPhone2.setText(jsonObject.optString("telephone"));
				mBinding.etWinxin.setText(jsonObject.optString("wechat"));
				mBinding.etWebsite.setText(jsonObject.optString("site"));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_contact_my);
		initToolBar(mBinding.toolbar);
		//read location information
		locLat = LSharePreference.getInstance(context).getString("locLat");
		locLng = LSharePreference.getInstance(context).getString("loclng");
		initBundle();
		initData();
		initEtTYPE_NULL();//设置显示样式
		initClick();
	}

	/**
	 * 
	 * Title: initData
	 *
	 * Description: 企业联系方式
	 */
	private void initData() {
		// Id and token go in the query string; the trailing 0 tags the response as the contact
		// load in responseSucceed.
		String url = "apps/company/contact?" + "id" + "=" + mCompanyId + "&" + "token" + "=" + UserUtil.getToken(context);
		OkHttp.GetRequset(this, url, null, null, 0);
	}

	private void initClick() {
		mBinding.llWebsite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only text containing "http" opens the web page; any other website text makes the
				// tap do nothing.
				if (mBinding.etWebsite.getText().toString().trim().contains("http")) {
					Bundle bundle = new Bundle();
					bundle.putString("url", mBinding.etWebsite.getText().toString().trim());
					StartActivity(ActivityWeb.class, bundle);
				}
			}
		});
		
		mBinding.linAddress.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//gaode map
				if (isPkgInstalled("com.autonavi.minimap")) {
					Log("xx 该手机安装高德地图  ");
					// First choice: when the first map package checked is installed, it is
					// launched directly with the company name and the server's lat and lng.
					Intent intent = new Intent("android.intent.action.VIEW",
							Uri.parse("androidamap://navi?sourceApplication=DemoApp&poiname=" + company_name +"&lat="+ lat + "&lon="
							+ lng + "&dev=0"+"&style=2"));
					intent.addCategory("android.intent.category.DEFAULT");
					intent.setPackage("com.autonavi.minimap");
					context.startActivity(intent);
					//baidu map
				} else {
					Log("xx 没有安装高德地图  ");
					if (isPkgInstalled("com.baidu.BaiduMap")) {
						Log("xx 百度地图  ");
						// Without a stored own position the company coordinates become the origin,
						// so the conversion below still gets numbers.
						if(CommonUtil.isEmpty(locLat)){
							locLat=lat;
							locLng=lng;
						}
						try {
							// db1 is the destination and db2 the origin; each array is written
							// into the URI as its first then second value.
							double[] db1=CommonUtil.gcj02_To_Bd09(Double.valueOf(lat),Double.valueOf(lng));
							double[] db2=CommonUtil.gcj02_To_Bd09(Double.valueOf(locLat),Double.valueOf(locLng));
							String url="intent://map/direction?" +
									"origin=latlng:"+db2[0]+","+db2[1]+"|name:我的位置&" +//起点
									"destination=latlng:"+db1[0]+","+db1[1]+"|name:"+company_name+""+ //终点
									"&mode=driving&"+"src=DemoApp"+
									"#Intent;" +
									"scheme=bdapp;" +
									"package=com.baidu.BaiduMap;" +
									"end";
							// Parses the intent: URI, including its scheme and target package; a
							// parse error or a bad coordinate string lands in the catch and shows
							// the address error toast.
							Intent intent = Intent.getIntent(url);
							context.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
						}
						//网页地图
					} else {
						Log("xx 高德，百度等地图都没装  ");
						Bundle bundle = new Bundle();
						// Last resort opens a web map in ActivityWeb using the unconverted stored
						// and company coordinates.
						String url = "http://m.amap.com/?" + "from=" + locLat + "," + locLng + "(from)&to=" + lat + "," + lng + "(to)" + "&type=0&opt=0";
						Log("xx url   " +url);
						bundle.putString("url", url);
						StartActivity(ActivityWeb.class, bundle);
					} 
				}

			}
		});
		mBinding.llPhone1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setPhone(mBinding.etPhone1.getText().toString().trim());
			}
		});
		mBinding.llPhone2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setPhone(mBinding.etPhone2.getText().toString().trim());
			}
		});

		
		mBinding.relayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.isKeyboard(context, mBinding.etCompanyName);
			}
		});
		mBinding.toButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the company form in edit mode for this company id, with an empty
				// company_apply value.
				Bundle b = new Bundle();
				b.putBoolean("editable", true);
				b.putString("cid", mCompanyId);
				b.putString("company_apply", "");
				StartActivity(ActivityApplyCompany.class, b);
			}
		});
	}

	/**
	 * An empty number does nothing. The button labelled confirm is passed as the negative button
	 * and dials with ACTION_CALL, which places the call directly and needs the CALL_PHONE
	 * permission; the cancel button only dismisses.
	 */
	private void setPhone(final String phone) {
		if (!phone.equals("")) {
			CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(getString(R.string.tips_callphone)).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
					dialog.dismiss();
				}
			}).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create();
			customDialog.show();
		}
	}

	/**
	 * Sends the current text of all seven fields to contactEdit; the trailing 1 routes the reply
	 * to the type 1 branch of responseSucceed.
	 */
	private void editData() {
		String url = "apps/company/contactEdit";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", mCompanyId);
		builder.add("token", UserUtil.getToken(context));
		builder.add("name", mBinding.etCompanyName.getText().toString());
		builder.add("address", mBinding.etAddress.getText().toString());
		builder.add("subphone", mBinding.etPhone1.getText().toString());
		builder.add("telephone", mBinding.etPhone2.getText().toString());
		builder.add("site", mBinding.etWebsite.getText().toString());
		builder.add("wechat", mBinding.etWinxin.getText().toString());
		builder.add("contact_user", mBinding.etContactMy.getText().toString());
		OkHttp.PostRequset(this, url, builder, null, null, 1);
	}

	/**
	 * 
	 * Title: initEtTYPE_NULL
	 *
	 * Description:  初始化设置EditText能否编辑,灰色只显示
	 */
	private void initEtTYPE_NULL() {

		// TYPE_NULL keeps the fields display-only; initEtT switches them back to plain text input.
		mBinding.etCompanyName.setInputType(InputType.TYPE_NULL);
		mBinding.etAddress.setInputType(InputType.TYPE_NULL);
		mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
		mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
		mBinding.etPhone2.setInputType(InputType.TYPE_NULL);
		mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
		mBinding.etWebsite.setInputType(InputType.TYPE_NULL);

	}

	/**
	 * 
	 * Title: initEtT
	 *
	 * Description: 可编辑
	 */
	private void initEtT() {

		mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etPhone2.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
		mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);

	}

	private void initBundle() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Without extras mCompanyId stays "" and the contact request is sent with an empty id.
		if (bundle != null) {
			mCompanyId = bundle.getString("id");
			LoadImage(mBinding.ivHead, bundle.getString("url"));
		}
	}

	/**
	 * 
	 * Title: isPkgInstalled
	 *
	 * Description: 判断是否安装了地图 gcj02:高德   bd09:百度
	 */
	private boolean isPkgInstalled(String pkgName) {

		PackageInfo packageInfo = null;
		// getPackageInfo throws NameNotFoundException for an unknown package, which is the only
		// path that yields false.
		try {
			packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
			e.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void responseSucceed(int type, String json, Object mClass) {
		stopLoad();
		if (type == 0) {
			try {
				JSONObject jsonObject1 = new JSONObject(json);
				// Missing "lat" or "lng" makes getString throw; the exception is logged, message 1
				// is never sent and the fields stay empty.
				if (jsonObject1.optString("code").equals("40000")) {
					jsonObject = jsonObject1.optJSONObject("list");
					lat = jsonObject.getString("lat");
					lng = jsonObject.getString("lng");
					company_name = jsonObject.optString("name");
					mHandler.sendEmptyMessage(1);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		if (type == 1) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// Both branches show the server hint, so success and failure differ only in the
				// message text.
				if (jsonObject.optString("code").equals("40000")) {
					Toast(jsonObject.optString("hint"));
				} else {
					Toast(jsonObject.optString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void requestFailure(Request request, IOException e) {
		stopLoad();
	}

}
