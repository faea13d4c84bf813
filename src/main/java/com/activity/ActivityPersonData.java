/*
 * Edits the signed-in user's profile. The launching intent carries the member info as a JSON
 * string, which is parsed to prefill the name, phone, avatar and company views. Tapping the avatar
 * opens the image picker, and its result replaces head_pic. Tapping OK posts name, head_pic and
 * token to the member edit endpoint, and a success response closes the screen. The account
 * security row opens only when the parsed member's utype is "0". Because initView, the picker
 * callback and upLoadData share head_pic, the last image chosen is the one sent; otherwise the
 * avatar from the intent is sent.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.entity.MyNewEntity;
import com.google.gson.Gson;
import com.telbelix.presenter.GetMultiImagePresenter;
import com.telbelix.view.IGetImageActivityResult;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityPersonDataBinding;

/**
 * 编辑个人资料
 */
public class ActivityPersonData extends BaseActivity implements IGetImageActivityResult, IHttpRequest {

    private ActivityPersonDataBinding mBinding = null;
    private GetMultiImagePresenter getMultiImagePresenter;
    /**
     * Snapshot of member fields taken from the intent, used only to decide what the views show.
     */
    private String p_head_pic_url, p_username, p_company_name, p_mobile, p_mail;
    /**
     * Request code handed to the picker; the picker's callback receives a value of the same name
     * as a parameter.
     */
    private static final int REQUEST_IMAGE = 1;
    private MyNewEntity myInfo = null;
    /**
     * Value sent as head_pic on save: it starts empty, takes the current avatar from the intent,
     * and is replaced by the first uploaded URL from the picker.
     */
    private String head_pic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data);
        // The presenter is obtained before initClick registers the avatar listener that uses it.
        getMultiImagePresenter = GetMultiImagePresenter.getInstance(context, this);
        initToolBar(mBinding.toolbar);
        initView();
        initClick();
    }

    /**
     * 事件监听
     */
    private void initClick() {
        //点击事件
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log("xx初始化点击 编辑图片");
                getMultiImagePresenter.startMultiImageSelectorActivityForResult(1, REQUEST_IMAGE, null, ActivityPersonData.this, context);
            }
        });
        //点击事件
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadData();
                // Result code 1 is set when the post is sent rather than after the reply; finish
                // in responseSucceed then delivers it to the caller.
                setResult(1);
                Log("xx上传资料");
            }
        });
        //点击事件
        mBinding.rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check routes a screen without member info to the toast; only utype "0"
                // opens account security.
                if (myInfo != null && myInfo.getList().getMember_info().getUtype().equals("0")) {
                    StartActivity(ActivityAccountSecurity.class);
                } else {
                    Toast(getString(R.string.ActivityAccountSecurity));
                }
            }
        });
    }

    /**
     * 上传修改的个人资料至服务器
     */
    private void upLoadData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The trimmed text is sent, so a blank field sends an empty name.
        builder.add("name", mBinding.etUsername.getText().toString().trim());
        // Sends the intent's avatar unless the picker has replaced it.
        builder.add("head_pic", head_pic);
        builder.add("token", UserUtil.getToken(context));
        // The reply arrives in responseSucceed or requestFailure, and both call stopLoad.
        OkHttp.PostRequset(this, "apps/member/memberInfoEdit", builder, null, null, 0);
    }

    /**
     * 接收传来的用户信息相关数据
     */
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The extra holds a MyNewEntity serialized as JSON, parsed with Gson into myInfo for
            // the later utype check.
            String url = bundle.getString("myInfo");
            Gson gson = new Gson();
            myInfo = gson.fromJson(url, MyNewEntity.class);
            p_head_pic_url = myInfo.getList().getMember_info().getHead_pic();
            // head_pic starts as the current avatar, so saving without picking a new image keeps
            // it.
            head_pic = myInfo.getList().getMember_info().getHead_pic();
            p_username = myInfo.getList().getMember_info().getUsername();
            p_company_name = myInfo.getList().getMember_info().getCompany_name();
            p_mobile = myInfo.getList().getMember_info().getMobile();

            if (!CommonUtil.isEmpty(p_mail)) {
                mBinding.rlMail.setVisibility(View.VISIBLE);
                mBinding.tvMail.setText(p_mail);
            }
            if (!CommonUtil.isEmpty(p_mobile)) {
                mBinding.tvPhone.setText(p_mobile);
            }
            if (!CommonUtil.isEmpty(p_username)) {
                mBinding.etUsername.setText(p_username);
            }
            else {
                // An empty username leaves the field empty and shows a hint string instead.
                mBinding.etUsername.setHint(getString(R.string.tips_name));
            }
            // Loads the avatar at 50dp square, converted to pixels; without a URL, a default
            // mipmap is set as the background instead.
            if (!CommonUtil.isEmpty(p_head_pic_url)) {
                LoadImage(mBinding.ivHeadPic, p_head_pic_url,CommonUtil.dip2px(context, 50), CommonUtil.dip2px(context, 50));
            } else {
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
            }
            if (!CommonUtil.isEmpty(p_company_name)) {
                // The company row is made visible only when the stored index_template is neither
                // "3" nor "4".
                if (!LSharePreference.getInstance(context).getString("index_template").equals("3") && !LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    mBinding.rlCompany.setVisibility(View.VISIBLE);
                    mBinding.tvCompanyName.setText(p_company_name);
                }
            }
            else {
                // With no company name, a hint string is shown and the row's visibility is left
                // unchanged.
                mBinding.tvCompanyName.setText(getString(R.string.tips_company_name));
            }
        }
        else {
            if (myInfo != null && !CommonUtil.isEmpty(myInfo.getList().getMember_info().getCompany_id())) {
                mBinding.rlCompany.setVisibility(View.VISIBLE);
                mBinding.rlMail.setVisibility(View.VISIBLE);
                mBinding.tvCompanyName.setText(R.string.tips_company_name);
                mBinding.ivHeadPic.setBackgroundResource(R.mipmap.ic_acquiescent);
                mBinding.etUsername.setText(getString(R.string.tips_name));
            }
        }
    }

    @Override
    public void getImageResult(List<String> localImgUrlList, List<Bitmap> bitmapList, String imgBase64, String imgSuffix, int REQUEST_IMAGE, List<String> networkImgUrlList, String mCarouselUrl) {
        // Only the first uploaded network URL is kept and shown at once, and it becomes the avatar
        // sent on the next save.
        head_pic = networkImgUrlList.get(0);
        ImageLoad.getInstance().displayImage(context, mBinding.ivHeadPic, head_pic);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Code "40000" shows the hint and closes the screen; any other code shows the hint and
            // keeps the screen open.
            if (jsonObject.optString("code").equals("40000")) {
                Toast(jsonObject.optString("hint"));
                Log("xx成功");
                finish();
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
}
