/*
 * Edits a delivery address. When the screen is opened with extras, it loads the address named by
 * the "id" extra (request type 0) and fills the form and the region id fields. The wheel dialog
 * overwrites the region text and ids when the user confirms a choice. The save button posts the
 * whole form (type 1), and the screen closes only when the reply code is "40000". The three region
 * id fields are shared by the load, the picker callback and the submit.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.entity.AddressEditEntity;
import com.bridefen.library.dialog.DialogStyle;
import com.bridefen.library.dialog.LoadStyle;
import com.bridefen.library.dialog.MyWheelDialog;
import com.bridefen.library.dialog.callback.OnWheelClickListener;
import com.bridefen.library.dialog.entity.Address;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddressEditBinding;

/**
 * 编辑收货地址
 */
public class ActivityAddressEdit extends BaseActivity implements IHttpRequest,OnWheelClickListener{

	private ActivityAddressEditBinding binding=null;
	private MyWheelDialog mDialog;
	/**
	 * Every field starts empty, so a new address sends an empty "id". An empty countryid tells
	 * submitAddress to send a two-part region.
	 */
	private String cityid = "",proviceid = "",countryid = "",id="";
	private AddressEditEntity entity=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
		initToolBar(binding.toolbar, getString(R.string.title_edit_address));
		mDialog=new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
		initBundle();
		initClick();
	}

	/**
	 * 数据处理
	 */
	private void initBundle() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			// Only a screen opened with extras loads an existing address; without extras the form
			// starts blank.
			startLoad(1);
			id=bundle.getString("id");
			String url="apps/Address/add?token="+UserUtil.getToken(context)+"&id="+id;
			// Tag 0 routes the reply to the first branch of responseSucceed.
			httpGetRequset(this, url, AddressEditEntity.class, null, 0);
		}
	}

	private void initClick() {
		//点击空白处  所有点击失去焦点
		binding.lin.setOnClickListener(v -> {
          binding.etName.setFocusable(false);
          binding.etPhone.setFocusable(false);
          binding.etAddressDetail.setFocusable(false);
				});
		//点击选择地址
		binding.etProvice.setOnClickListener(v -> mDialog.show());
		//保存到网络
		binding.btn.setOnClickListener(v -> submitAddress());
		//点击的时候获得焦点
		binding.etName.setOnClickListener(v -> getFocusable(binding.etName));
		binding.etPhone.setOnClickListener(v -> getFocusable(binding.etPhone));
		binding.etAddressDetail.setOnClickListener(v -> getFocusable(binding.etAddressDetail));
	}

	/**
	 * 保存到网络
	 */
	private void submitAddress(){
		startLoad(1);
		String url="apps/Address/add";
		FormBody.Builder builder=new FormBody.Builder();
		if (id.equals("")){
			builder.add("id","");
		}else{
			builder.add("id",id);
		}
		builder.add("name",binding.etName.getText().toString());
		builder.add("phone",binding.etPhone.getText().toString());
		// For example, proviceid "11" and cityid "22" with an empty countryid give "11,22". With
		// countryid "33" they give "11,22,33".
		if (countryid.equals("")){
			String region=proviceid+","+cityid;
			builder.add("region",region);
		}else{
			String region=proviceid+","+cityid+","+countryid;
			builder.add("region",region);
		}
		builder.add("address",binding.etAddressDetail.getText().toString());
		builder.add("token", UserUtil.getToken(context));
		// Tag 1 routes the server reply to the save branch of responseSucceed.
		httpPostRequset(this, url, builder, null,null, 1);
	}

	/**
	 * 获得焦点
	 */
	private void getFocusable(EditText et) {
		// In Android, setFocusable(false) also clears touch-mode focusability, so both flags must
		// be set back before requestFocus can succeed.
		et.setFocusable(true);
		et.setFocusableInTouchMode(true);
		et.requestFocus();
		et.findFocus();
	}

	@Override
	public void responseSucceed(int type, String s, Object mClass) {
		if (type==0){
			entity=JSONObject.parseObject(s,AddressEditEntity.class);
			binding.etName.setText(entity.getList().getAddress_detail().getName());
			binding.etPhone.setText(entity.getList().getAddress_detail().getPhone());
			binding.etProvice.setText(entity.getList().getAddress_detail().getRegion_detail());
			binding.etAddressDetail.setText(entity.getList().getAddress_detail().getAddress());
			// The region list needs at least two entries (province, city). A third is read only
			// when the list holds exactly three.
			proviceid=entity.getList().getAddress_detail().getRegion().get(0);
			cityid=entity.getList().getAddress_detail().getRegion().get(1);
			if (entity.getList().getAddress_detail().getRegion().size()==3){
				countryid=entity.getList().getAddress_detail().getRegion().get(2);
			}
		}else if(type==1){
			try {
				org.json.JSONObject jsonObject=new org.json.JSONObject(s);
				// Code "40000" counts as success: the hint is shown and the screen closes. Any
				// other code shows the hint and keeps the form open.
				if (jsonObject.optString("code").equals("40000")){
					Toast(jsonObject.optString("hint"));
					finish();
				}else{
					Toast(jsonObject.optString("hint"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// This ends the loading state started before either request, whatever the tag.
		stopLoad();
	}

	@Override
	public void requestFailure(Request request, IOException e) {

	}

	/**
	 * 确定按钮
	 */
	@Override
	public void onOkClick(Address address) {
		// The shown text joins the three names with no separator, while the ids are kept apart for
		// the submitted region string.
		binding.etProvice.setText(address.getProvinceName()+address.getCityName()+address.getCountryName());
	proviceid=address.getProvinceID();
	cityid=address.getCityID();
	countryid=address.getCountryID();
	}

	/**
	 * 取消按钮
	 */
	@Override
	public void onCancelClick() {
		mDialog.dismiss();
	}
}
