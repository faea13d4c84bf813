/*
 * Shows the member's commission totals from the commission endpoint and links to withdrawal,
 * withdrawal records and the connections page. onCreate binds the layout and wires the clicks.
 * onResume calls onRefresh, which sends a GET with the user token. responseSucceed then writes the
 * five amounts from the reply's list object into the bound text views. A failed request leaves the
 * previous numbers on screen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityMyCommissionBinding;

/**
 * 佣金管理 (我的页面的 commission): apps/member/commission 的可提现、已失效、未确认、已转出、已提现
 * 金额; "提现" 和 "提现记录" 以会员模式 (urlshop "1") 打开提现页和提现记录, "我的人脉" 打开人脉页。
 */
public class ActivityMyCommission extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {
    private static final String MURL = "apps/member/commission?token=";
    private ActivityMyCommissionBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_commission);
        initToolBar(mBinding.toolbar, getString(R.string.me_commission));
        // Pull-to-refresh and onResume both go through onRefresh, so they run the same request.
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        mBinding.tvTi.setOnClickListener(v -> startMember(ActivityMyWithdrawalsLosgs.class));
        mBinding.btnTi.setOnClickListener(v -> startMember(ActivityMyWithdrawal.class));
        mBinding.tvDetail.setOnClickListener(v -> StartActivity(ActivityMyConnection.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return, so a withdrawal made meanwhile shows at once.
        onRefresh();
    }

    /**
     * Opens cls with urlshop set to "1". When CommonUtil.onClick() returns true the tap is ignored
     * and nothing starts.
     */
    private void startMember(Class<?> cls) {
        if (CommonUtil.onClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("urlshop", "1");
        StartActivity(cls, bundle);
    }

    @Override
    public void onRefresh() {
        // The swipe layout is passed along with request type 0. responseSucceed never reads the
        // type, since this page sends only one kind of request.
        httpGetRequset(this, MURL + UserUtil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            // A reply without a list object, or a body caught as JSONException below, leaves the
            // views unchanged. optString gives an empty string for a missing field, so a missing
            // commission shows just "¥ ".
            JSONObject list = new JSONObject(s).optJSONObject("list");
            if (list == null) {
                return;
            }
            mBinding.tvRest.setText("¥ " + list.optString("commission"));
            mBinding.tvLoss.setText(list.optString("loss"));
            mBinding.tvUnconfirm.setText(list.optString("unconfirm"));
            mBinding.tvTransfer.setText(list.optString("transfer"));
            mBinding.tvWithdraw.setText(list.optString("withdraw"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored; the amounts keep whatever they last showed.
     */
    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
