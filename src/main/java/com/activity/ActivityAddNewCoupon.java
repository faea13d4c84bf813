/*
 * Screen for creating a coupon. A GET with the token loads the form, and only section group 0 is
 * shown in the list. The confirm button posts every section group as JSON together with the token.
 * A successful save posts a RefreshCouponEvent and closes the screen. A static reference to the
 * running activity is set in onCreate and cleared in onDestroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.adapter.AddNewCouponAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.custom.FullyLinearLayoutManager;
import com.entity.AddNewCouponEntity;
import com.friendcicle.RefreshCouponEvent;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAddNewCouponBinding;

@NBSInstrumented
public class ActivityAddNewCoupon extends BaseActivity implements IHttpRequest {

    /**
     * Set in onCreate and set to null in onDestroy, so code reading it must handle null.
     */
    public static ActivityAddNewCoupon activity;
    /**
     * Starts empty and is replaced by the parsed form when the load succeeds.
     */
    public AddNewCouponEntity entity = new AddNewCouponEntity();
    private ActivityAddNewCouponBinding binding = null;
    public AddNewCouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_add_new_coupon);
        activity = this;
        initToolBar(binding.toolbar, getString(R.string.title_add_newcoupon));
        initClick();
        initData();
    }

    private void initData() {
        startLoad(1);
        String url = "apps/merchants/couponAdd" + "?" + "token=" + UserUtil.getToken(context);
        // Request code 0 marks the load. submit uses code 1.
        httpGetRequset(this, url, AddNewCouponEntity.class, null, 0);
    }

    private void initClick() {
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        startLoad(1);
        String url = "apps/merchants/couponAdd";
        FormBody.Builder build = new FormBody.Builder();
        build.add("token", UserUtil.getToken(context));
        Gson gson = new Gson();
        // Every group is sent, although the adapter was given only group 0.
        List<List<AddNewCouponEntity.ListBean.SectionBean>> data = entity.getList().getSection();
        build.add("datas", gson.toJson(data));
        Log("上传的时间戳" + gson.toJson(data).toString());
        httpPostRequset(this, url, build, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            // getString throws JSONException when "code" or "hint" is missing. That exception is
            // caught below and only logged.
            if (json.getString("code").equals("40000")) {
                if (type == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(result, AddNewCouponEntity.class);
                    // The adapter receives only the first group of the parsed sections.
                    adapter = new AddNewCouponAdapter(context, entity.getList().getSection().get(0));
                    binding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
                    binding.recyclerview.setAdapter(adapter);
                } else if (type == 1) {
                    Toast(json.getString("hint"));
                    // The event carries an empty message and notifies subscribers that the coupon
                    // list has changed.
                    EventBus.getDefault().post(new RefreshCouponEvent(""));
                    finish();
                }
            } else {
                Toast(json.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops the indicator started by initData or submit, so a failed request does not leave it
        // spinning.
        stopLoad();
        Toast("网络请求失败");
    }

    @Override
    protected void onDestroy() {
        // Cleared before the superclass teardown so the static field stops pointing at this
        // finished activity.
        activity = null;
        super.onDestroy();
    }

}
