package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.CompanyIntroduceEntitly;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyIntroduceBinding;

/**
 * 公司简介 (apps/company/introduction): 名称、简介和背景图; 公司主人 (edit_code 40012) 可去编辑公司资料。
 * Extras: "id" = 公司 id (empty: the signed-in user's company).
 */
public class ActivityCompanyIntroduce extends BaseActivity implements IHttpRequest {
    private ActivityCompanyIntroduceBinding mBinding;
    /**
     * 公司ID
     */
    private String mCompanyId = "";
    private CompanyIntroduceEntitly mEntitly = new CompanyIntroduceEntitly();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_introduce);
        initToolBar(mBinding.toolbar, getString(R.string.shop_introduce_title));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("id") != null) {
            mCompanyId = bundle.getString("id");
        }
        if (CommonUtil.isEmpty(mCompanyId)) {
            mCompanyId = UserUtil.getCompanyId(context);
        }
        mBinding.toButton.setVisibility(View.GONE);
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("cid", mCompanyId);
                b.putBoolean("editable", true);
                b.putString("company_apply", "");
                StartActivity(ActivityApplyCompany.class, b);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从编辑页回来时重新加载
        startLoad(1);
        httpGetRequset(this, "apps/company/introduction?id=" + mCompanyId + "&token=" + UserUtil.getToken(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("40000")) {
                mEntitly = JSON.parseObject(s, CompanyIntroduceEntitly.class);
                setinitView();
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }

    private void setinitView() {
        CompanyIntroduceEntitly.ListBean list = mEntitly.getList();
        mBinding.tvCompanyName.setText(list.getName());
        mBinding.tvIntroduce.setText(list.getIntroduction());
        mBinding.tvContent.setText(list.getIntroduction());
        // 40012 可编辑, 其它不可编辑
        mBinding.toButton.setVisibility("40012".equals(list.getEdit_code()) ? View.VISIBLE : View.GONE);
        mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!CommonUtil.isEmpty(list.getBgimg())) {
            LoadImage(mBinding.ivImage, list.getBgimg());
        } else {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        }
        // 40005 未收藏, 40006 已收藏
        if ("40005".equals(list.getCollect_code())) {
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
        } else if ("40006".equals(list.getCollect_code())) {
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
        }
    }
}
