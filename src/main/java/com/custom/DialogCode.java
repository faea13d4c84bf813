/*
 * Shows a dialog where the user types an invite code and submits it. The code and the user token
 * are sent as a form POST to apps/member/fillInviteCode, and the reply comes back through the
 * IHttpRequest callbacks. dialogShow must be called first: it inflates and binds the layout and
 * wires the buttons, and the click handlers and the response handler all depend on the mBinding
 * and mDialog it sets. A reply with code 40000 shows its hint, posts FragmentMy("1") on EventBus
 * and closes the dialog. Any other code only shows the hint, so the user can try again.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.view.event.FragmentMy;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.DialogCodeItemBinding;

@NBSInstrumented
public class DialogCode extends BaseActivity implements IHttpRequest {

    private Context mContext;
    private DialogCodeItemBinding mBinding = null;
    private View mDialogView = null;
    private Dialog mDialog = null;


    public DialogCode(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 初始化dialog
     *
     */
    public void dialogShow() {
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_code_item, null);
        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView)
                .create();
        // The binding is taken from the inflated view, so its fields point at the views inside
        // this dialog.
        mBinding = DataBindingUtil.bind(mDialogView);
        mDialog.show();
        // Forces the soft keyboard open as the dialog appears so the code can be typed at once.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Listeners are attached only after binding, because onClick reads mBinding.
        onClick();
    }

    /**
     * 请求数据
     *
     */
    private void initData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The entered text is sent as typed, together with the stored token.
        builder.add("invite_code", mBinding.etGroupName.getText().toString());
        builder.add("token", UserUtil.getToken(mContext));
        super.httpPostRequset(this, "apps/member/fillInviteCode", builder, null, null, 0);
    }

    /**
     * 点击事件
     */
    private void onClick() {
        // 确定按钮的点击
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                initData();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 取消按钮的点击
        mBinding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                mDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void responseSucceed(int method, String response, Object object) {
        try {

            JSONObject object1 = NBSJSONObjectInstrumentation.init(response);
            // optString turns a numeric code into text as well, so both "40000" and 40000 in the
            // JSON match.
            if (object1.optString("code").equals("40000")) {
                CommonUtil.Toast(mContext, object1.optString("hint").toString());
                // Success notifies EventBus subscribers of FragmentMy and then closes the dialog.
                EventBus.getDefault().post(new FragmentMy("1"));
                mDialog.dismiss();
            } else {
                // On other codes the dialog stays open and only the server's hint is shown.
                CommonUtil.Toast(mContext, object1.optString("hint").toString());
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged; the dialog stays open with no
            // message.
            e.printStackTrace();
        }
    }


    @Override
    public void requestFailure(Request request, IOException e) {

    }

}
