/*
 * Loads the signed-in member's summary and fills the screen header with it. onCreate wires both
 * the swipe refresh and the first load to initData, which sends one GET. The reply arrives in
 * responseSucceed and is parsed twice: first as a plain JSONObject to check the code, then into
 * MyNewEntity to read member_info. Failed requests do nothing, so the header keeps whatever it
 * showed before.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.entity.MyNewEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityShopManagementBinding;

/**
 * 我的店铺: 头部显示当前用户的名字、头像和未读消息数 (apps/member/index 的 member_info),
 * 下拉刷新 (OkHttp stops the spinner); 点消息进消息列表。
 */
public class ActivityShopManagement extends BaseActivity implements IHttpRequest {
    private ActivityShopManagementBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_management);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        // Pull-to-refresh reuses initData. The swipe view is handed to the request call, which is
        // where the spinner gets stopped.
        mBinding.swipe.setOnRefreshListener(this::initData);
        mBinding.rlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message list opens only when UserUtil.isLogin returns true.
                if (UserUtil.isLogin(context)) {
                    StartActivity(ActivityMyMessage.class);
                }
            }
        });
        initData();
    }

    private void initData() {
        // Type 0 is the only request type here, and responseSucceed does not branch on it.
        httpGetRequset(this, "apps/member/index?token=" + UserUtil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            // A reply whose code is not "40000" is dropped without a message, leaving the header
            // unchanged.
            if (!new JSONObject(s).optString("code").equals("40000")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        MyNewEntity entity = JSON.parseObject(s, MyNewEntity.class);
        MyNewEntity.ListBean.MemberInfoBean info = entity.getList().getMember_info();
        mBinding.tvUsername.setText(info.getUsername());
        if (!CommonUtil.isEmpty(info.getHead_pic())) {
            LoadImage(mBinding.ivHead, info.getHead_pic());
        }
        // 有未读消息时显示数量
        boolean unread = !CommonUtil.isEmpty(info.getMessage_count()) && !info.getMessage_count().equals("0");
        mBinding.TvNum.setVisibility(unread ? View.VISIBLE : View.GONE);
        mBinding.TvNum.setText(info.getMessage_count());
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
