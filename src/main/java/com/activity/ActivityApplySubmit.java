/*
 * Requests a refund for one order. A GET loads the refundable amount and the server's list of
 * reasons, and a POST sends the chosen reason and the explanation. Both replies arrive at
 * responseSucceed, told apart by TYPE_INFO and TYPE_SUBMIT. The reason picker does nothing until
 * the GET has filled mReasons, and submit refuses to send until a reason is chosen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityApplySubmitBinding;

/**
 * 申请退款: 订单 (调用方传 "id") 的退款金额和可选原因 (apps/order/refund GET), 选原因、写说明后提交
 * (apps/order/refund POST), 订单进入退款审核。
 */
public class ActivityApplySubmit extends BaseActivity implements IHttpRequest {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_SUBMIT = 1;
    /** 退款说明最多字数 */
    private static final int MAX_WORDS = 200;

    private ActivityApplySubmitBinding mBinding = null;
    private String mId = "";
    /**
     * Starts empty so the picker can test its length before the reasons arrive. Each info reply
     * replaces it wholesale from reason_list.
     */
    private String[] mReasons = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_submit);
        initToolBar(mBinding.toolbar, getString(R.string.order_title_apply_refund), mBinding.img);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("id") != null) {
            mId = bundle.getString("id");
        }
        initView();
        initClick();
        initData();
    }

    private void initView() {
        mBinding.tvStar1.setText(getString(R.string.order_refund_reason));
        mBinding.tvStar2.setText(getString(R.string.order_refund_explain));
        mBinding.tvStar3.setText(getString(R.string.order_refund_money));
        // Empty text with a hint leaves the reason field empty, which is exactly what submit
        // checks for.
        mBinding.tvType.setText("");
        mBinding.tvType.setHint(getString(R.string.order_refund_choose_reason));
        mBinding.price.setText("");
        mBinding.wordsnumber.setText("0/" + MAX_WORDS);
        mBinding.relSubmit.setText(getString(R.string.order_submit));
        // 退款凭证图片暂不上传
        mBinding.tvStar4.setVisibility(View.GONE);
        mBinding.imgAddDetail.setVisibility(View.GONE);
        mBinding.horizontialListview.setVisibility(View.GONE);
    }

    private void initClick() {
        mBinding.relType.setOnClickListener(v -> {
            // With no reasons loaded yet, or an empty reason_list, the tap does nothing.
            if (mReasons.length == 0) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.order_refund_choose_reason))
                    .setItems(mReasons, (dialog, which) -> mBinding.tvType.setText(mReasons[which]))
                    .show();
        });
        mBinding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past MAX_WORDS is cut off in place. The delete fires this watcher again;
                // that second pass finds the length within bounds and only updates the counter.
                // Pasting 250 characters leaves 200 and shows "200/200".
                if (s.length() > MAX_WORDS) {
                    s.delete(MAX_WORDS, s.length());
                }
                mBinding.wordsnumber.setText(s.length() + "/" + MAX_WORDS);
            }
        });
        mBinding.relSubmit.setOnClickListener(v -> submit());
    }

    private void initData() {
        startLoad(1);
        httpGetRequset(this, "apps/order/refund?token=" + UserUtil.getToken(context) + "&id=" + mId, null, null, TYPE_INFO);
    }

    private void submit() {
        // Only the reason is required; an empty explanation is sent as an empty content field.
        if (mBinding.tvType.getText().toString().equals("")) {
            Toast(getString(R.string.order_refund_choose_reason));
            return;
        }
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("id", mId);
        builder.add("reason", mBinding.tvType.getText().toString());
        builder.add("content", mBinding.et.getText().toString());
        // The reason is sent as its display text, not as an index.
        httpPostRequset(this, "apps/order/refund", builder, null, null, TYPE_SUBMIT);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // "40000" marks success for both requests.
            boolean ok = jsonObject.optString("code").equals("40000");
            if (type == TYPE_INFO) {
                if (!ok) {
                    Toast(jsonObject.optString("hint"));
                    return;
                }
                JSONObject list = jsonObject.optJSONObject("list");
                if (list != null) {
                    // The yen/yuan sign and a space are put in front of the price string as the
                    // server sent it.
                    mBinding.price.setText("\u00A5 " + list.optString("price"));
                    JSONArray reasons = list.optJSONArray("reason_list");
                    // A missing reason_list gives a zero-length array, which keeps the picker
                    // doing nothing. optString turns any non-string entry into its text form.
                    mReasons = new String[reasons == null ? 0 : reasons.length()];
                    for (int i = 0; i < mReasons.length; i++) {
                        mReasons[i] = reasons.optString(i);
                    }
                }
            } else if (type == TYPE_SUBMIT) {
                // The server's hint is shown on success and failure alike; only success closes the
                // screen.
                Toast(jsonObject.optString("hint"));
                if (ok) {
                    finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failure of either request only shows a network message, and the screen stays open for
        // another try.
        stopLoad();
        Toast(getString(R.string.order_network_error));
    }
}
