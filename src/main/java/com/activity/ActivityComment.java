/*
 * Collects one comment text and a star rating from the user and posts them as an order comment to
 * apps/order/comment. onCreate reads the order id, company id and product id list from the
 * launching intent and wires the submit button and the keyboard-dismiss touch handler. submit()
 * builds one entry per product id, each with the same text, the same rating and empty image
 * strings, and sends the lists as JSON arrays in a form body. responseSucceed shows the server's
 * hint; on code "40000" it closes the page, first posting a RefreshOrderEvent only when the intent
 * carried no "type" extra.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.friendcicle.RefreshOrderEvent;
import com.friendcicle.utils.InputMethodUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCommentBinding;

/**
 * 评价页面
 * 
 */
@NBSInstrumented
public class ActivityComment extends BaseActivity implements IHttpRequest {
	private ActivityCommentBinding binding = null;
	private String id = "";
	private String companyid = "";
	/**
	 * Product ids from the intent; the four lists below are rebuilt on every submit with exactly
	 * one entry per id, so their indexes line up with this list.
	 */
	private ArrayList<String> product = new ArrayList<String>();
	private ArrayList<String> productcontent = new ArrayList<String>();
	private ArrayList<String> img = new ArrayList<String>();
	private ArrayList<String> product_praise = new ArrayList<String>();
	private ArrayList<String> company_img = new ArrayList<String>();
	/**
	 * True when the intent had no "type" extra; only then does a successful submit broadcast the
	 * order refresh event.
	 */
	private boolean flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
		initToolBar(binding.toolbar, getString(R.string.title_publish_comment), binding.img);
		id = getIntent().getStringExtra("id");
		companyid = getIntent().getStringExtra("companyid");
		product = getIntent().getStringArrayListExtra("productid");
		//获取到了intent键值对："type",传过来的
		if(getIntent().hasExtra("type")){
			flag = false;
		}else{
			flag = true;
		}
		initClick();
	}

	private void initClick() {

		binding.relSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty comment never reaches the server; the user only sees a tip.
				if (binding.et.getText().length() > 0) {
					submit();
				} else {
					Toast(getString(R.string.tips_input_comment));
				}
			}
		});
		
		// Returning false leaves the touch unconsumed, so the view's normal handling still runs
		// after the keyboard is hidden.
		binding.rel.setOnTouchListener((v, event) -> {
			View view = getWindow().peekDecorView();//一个decorview是用来绘制activity的内容视图
			if (view != null) {
				clearFouse();
			}
			return false;
		});
	}

	private void submit() {

		// Cleared first so that a second tap, for example after a failed request, does not append
		// a second set of entries and misalign the arrays.
		productcontent.clear();
		product_praise.clear();
		img.clear();
		company_img.clear();

		for (int i = 0; i < product.size(); i++) {
			productcontent.add(binding.et.getText().toString());
			// The cast truncates the rating: with 3 product ids and 4.5 stars this list becomes
			// ["4","4","4"].
			product_praise.add(((int) binding.ratingbar.getRating()) + "");
			img.add("");
			company_img.add("");
		}

		String url = "apps/order/comment";
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("id", id);
		builder.add("token", UserUtil.getToken(context));
		builder.add("company_id", companyid);
		builder.add("product_id", new Gson().toJson(product));
		builder.add("content", new Gson().toJson(productcontent));
		builder.add("product_praise", new Gson().toJson(product_praise));
		builder.add("img", new Gson().toJson(img));
		builder.add("company_img", new Gson().toJson(company_img));
		// The company-level comment reuses the same text, and company_praise is always sent as
		// "1".
		builder.add("company_content", binding.et.getText().toString());
		builder.add("company_praise", 1 + "");

		httpPostRequset(this, url, builder, null, null, 0);

	}

	@Override
	public void responseSucceed(int type, String json, Object mClass) {
		stopLoad();
		try {
			JSONObject object = new JSONObject(json);
			Toast(object.getString("hint"));

			// Any other code leaves the page open so the user can retry; a missing "hint" or
			// "code" key throws JSONException, which is only logged.
			if (object.getString("code").equals("40000")) {
				if(flag){
					EventBus.getDefault().post(new RefreshOrderEvent("ORDER"));
				}
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void requestFailure(Request request, IOException e) {
		stopLoad();
	}

	/**
	 * Hides the keyboard only when the decor view exists, then makes the text field focusable and
	 * gives it focus again.
	 */
	private void clearFouse() {

		View view = getWindow().peekDecorView();// 为activity提供的顶层view
		if (view != null) {
			InputMethodUtils.hideInputMethod(binding.et);
		}

		binding.et.setFocusable(true);
		binding.et.setFocusableInTouchMode(true);
		binding.et.requestFocus();
	}
}
