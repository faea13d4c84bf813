/*
 * Sends the merchant's reason for refusing a refund on one order, identified by the "id" extra.
 * The button checks that the reason is not blank before calling submit. The reply's hint is always
 * shown. On success, the screen closes and, when opened without a "type" extra, first posts a
 * refresh event over EventBus.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;
import com.friendcicle.RefreshOrderEvent;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityRefuseRefundBinding;

/**
 * 订单管理-拒绝退款: 填写拒绝的原因后提交 (apps/merchantsOrder/refundRefuse)。
 * 从订单列表打开时 (没有 "type") 成功后通知列表刷新; 详情页回来时自己会重新加载。
 */
public class ActivityRefuseRefund extends BaseActivity implements IHttpRequest {

    private ActivityRefuseRefundBinding mBinding = null;
    private String id = "";
    /**
     * This is true only when the starting intent has no "type" extra. It decides whether success
     * broadcasts a list refresh.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_refuse_refund);
        initToolBar(mBinding.toolbar, getString(R.string.tips_refuse_refund), mBinding.img);
        // This is null if the extra is missing. It is passed to the form unchecked.
        id = getIntent().getStringExtra("id");
        flag = !getIntent().hasExtra("type");
        mBinding.et.setHint(getString(R.string.merchant_input_refuse_reason));
        mBinding.btn.setText(getString(R.string.merchant_submit));
        mBinding.btn.setOnClickListener(v -> {
            // A reason is required before anything is sent.
            if (mBinding.et.getText().toString().trim().equals("")) {
                Toast(getString(R.string.merchant_input_refuse_reason));
            } else {
                submit();
            }
        });
    }

    private void submit() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", id);
        builder.add("reason", mBinding.et.getText().toString().trim());
        builder.add("token", UserUtil.getToken(context));
        // The reason is trimmed the same way as in the blank check, so the text sent matches what
        // was checked.
        httpPostRequset(this, "apps/merchantsOrder/refundRefuse", builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The hint is shown for success and failure alike. Only success closes the screen.
            Toast(jsonObject.optString("hint"));
            if (jsonObject.optString("code").equals("40000")) {
                if (flag) {
                    // The event is posted before finish(), so a listening list can reload when the
                    // user returns to it.
                    EventBus.getDefault().post(new RefreshOrderEvent("FRAGMENT_REFRESH"));
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
