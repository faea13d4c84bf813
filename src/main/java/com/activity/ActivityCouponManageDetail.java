package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.adapter.CouponManageDetailAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.entity.CouponManageDetailEntity;
import com.friendcicle.RefreshCouponEvent;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddNewCouponBinding;

/**
 * 优惠券详情: 用新建优惠券的表单显示一张优惠券 (apps/merchants/couponAdd?id=), 未过期的可以修改后保存;
 * type "3" (已过期) 只能查看。
 */
public class ActivityCouponManageDetail extends BaseActivity implements IHttpRequest {

    /**
     * The detail adapter writes its edits into this screen's entity through this handle; cleared in
     * onDestroy.
     */
    public static ActivityCouponManageDetail activity;
    public CouponManageDetailEntity entity = new CouponManageDetailEntity();
    private ActivityAddNewCouponBinding binding = null;
    private CouponManageDetailAdapter adapter;
    private String type = "";
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_add_new_coupon);
        activity = this;
        String title = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "");
            id = bundle.getString("id", "");
            title = bundle.getString("title", "");
        }
        initToolBar(binding.toolbar, title);
        binding.confirm.setVisibility(type.equals("3") ? View.GONE : View.VISIBLE);
        binding.confirm.setOnClickListener(view -> submit());
        initData();
    }

    private void initData() {
        startLoad(1);
        String url = "apps/merchants/couponAdd?token=" + UserUtil.getToken(context) + "&id=" + id;
        httpGetRequset(this, url, null, null, 0);
    }

    /**
     * Posts the whole form, as the new-coupon screen does; the coupon id travels in the form.
     */
    private void submit() {
        startLoad(1);
        FormBody.Builder build = new FormBody.Builder();
        build.add("token", UserUtil.getToken(context));
        build.add("datas", new Gson().toJson(entity.getList().getSection()));
        httpPostRequset(this, "apps/merchants/couponAdd", build, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            if (json.optString("code").equals("40000")) {
                if (type == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, CouponManageDetailEntity.class);
                    adapter = new CouponManageDetailAdapter(context, entity.getList().getSection().get(0), this.type);
                    binding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                } else if (type == 1) {
                    Toast(json.optString("hint"));
                    EventBus.getDefault().post(new RefreshCouponEvent(""));
                    finish();
                }
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    protected void onDestroy() {
        activity = null;
        super.onDestroy();
    }
}
