/*
 * Shows a company's introduction: initView sizes the top image and takes the company id from the
 * current user, then initData requests the introduction. A reply with code "40000" is parsed into
 * mEntitly, and setinitView fills the name, text, edit button, image and collect icon.
 * canScrollVertically lets an outer scroll container ask whether the inner scroll view can still
 * move.
 */
package obvimex.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.CompanyIntroduceEntitly;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyIntroduceBinding;

/******
 * 企业简介
 ******/
public class FragmentCompanyIntroduce extends BaseFragment implements IHttpRequest {

	private ActivityCompanyIntroduceBinding mBinding;
	/**
	 * 公司ID
	 */
	private String mCompanyId = "";
	/**
	 * Replaced by each successful reply; setinitView reads only this field.
	 */
	private CompanyIntroduceEntitly mEntitly = new CompanyIntroduceEntitly();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflaer, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflaer, R.layout.activity_company_introduce, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// initView must come first because it sets the mCompanyId that the URL uses.
		initData();
	}

	//加载企业简介数据
	private void initData() {
		String url = "apps/company/introduction?id=" + mCompanyId + "&token=" + UserUtil.getToken(context);
		// Type 0 is the only type responseSucceed handles.
		OkHttp.GetRequset(this, url, null, null, 0);
	}

	public boolean canScrollVertically(int direction) {
		// A negative direction asks about scrolling up, a positive one about scrolling down.
		return ViewCompat.canScrollVertically(mBinding.scrollParent, direction);
	}

	private void initView() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();//需要替换的布局的LayoutParams
		// The image fills the screen minus 80dp: a 1920 px screen at density 3 loses 240 px,
		// leaving 1680.
		params.height = CommonUtil.getScreenHeight(context) - CommonUtil.dip2px(context, 80);
		mBinding.ivImage.setLayoutParams(params);
		mCompanyId = UserUtil.getCompanyId(context);

		mBinding.top.setVisibility(View.GONE);

	}

	@Override
	public void responseSucceed(int type, String s, Object mClass) {
		// Loading is stopped for every reply, whatever its type or code.
		stopLoad();
		if (type == 0) {
			try {
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(s);
				if (jsonObject.optString("code").equals("40000")) {

					mEntitly = JSON.parseObject(s, CompanyIntroduceEntitly.class);
					setinitView();
				} else {
					Toast(jsonObject.optString("hint").toString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void requestFailure(Request request, IOException e) {

	}

	void setinitView() {
		mBinding.tvCompanyName.setText(mEntitly.getList().getName());
		mBinding.tvIntroduce.setText(mEntitly.getList().getIntroduction());
		mBinding.tvContent.setText(mEntitly.getList().getIntroduction());
		// Edit code "40012" shows the button and "40011" hides it; any other code leaves it as it
		// was.
		if (mEntitly.getList().getEdit_code().equals("40012")) {
			mBinding.toButton.setVisibility(View.VISIBLE);
		} else if (mEntitly.getList().getEdit_code().equals("40011")) {
			mBinding.toButton.setVisibility(View.GONE);

		}

		// An empty bgimg gets a local background drawable instead of a loaded image.
		if (!mEntitly.getList().getBgimg().equals("")) {
			LoadImage(mBinding.ivImage, mEntitly.getList().getBgimg());
			mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			mBinding.ivImage.setBackgroundResource(R.mipmap.ic_collectss);
			mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);

		}
		// Collect codes "40005" and "40006" pick the two icons; any other code leaves the icon
		// unchanged.
		if (mEntitly.getList().getCollect_code().equals("40005")) {
			mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
		} else {
			if (mEntitly.getList().getCollect_code().equals("40006"))
				mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
		}
	}

}
