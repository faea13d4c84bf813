/*
 * Shows a sign-in popup over an existing screen's binding and keeps its reminder switch in step
 * with the server. The constructor builds a full-screen popup and a loading dialog. initData then
 * sends a GET (type 1) and wires the clicks. The type-1 reply stores wyqHomeEntity, sets the
 * switch image and label, fills a horizontal rule list and shows the popup under the toolbar. The
 * switch posts the opposite of the stored remind flag (type 2), and only a success code flips both
 * the view and the stored flag, so the entity always decides the next toggle.
 */
package com.module.SignIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.module.SignIn.activity.ActivityMyScore;
import com.module.SignIn.adapter.WyqHomeAdapter;
import com.module.SignIn.entity.WyqHomeEntity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.Fragment1Binding;
import org.obvaren.obvimex.databinding.PopupwindowHomeWyqBinding;

public class SignIn extends BaseActivity implements IHttpRequest {
    private Fragment1Binding mBinding;
    protected Dialog dialog;
    private Context context;
    private PopupwindowHomeWyqBinding popupWindowBinding = null;
    private PopupWindow popupWindow;
    private WyqHomeEntity wyqHomeEntity;

    private View view;

    /**
     * The popup binding and dialog exist once this returns, and initClick reads both bindings, so
     * initData must only be called after construction.
     */
    public SignIn(Context context, Fragment1Binding mBinding) {
        this.context = context;
        initPopupwindow();
        initDialog();
        this.mBinding = mBinding;
    }

    public void initData() {
        loadData();
        initClick();
    }

    private void initClick() {
        // INVISIBLE hides relBottom but keeps its layout space, so views around it do not shift.
        mBinding.imgClose.setOnClickListener(view -> mBinding.relBottom.setVisibility(View.INVISIBLE));
        popupWindowBinding.back.setOnClickListener(view -> popupWindow.dismiss());
        popupWindowBinding.btn.setOnClickListener(view -> popupWindow.dismiss());
        // setTips reads wyqHomeEntity, which is only assigned by the type-1 reply in
        // responseSucceed.
        popupWindowBinding.btnTips.setOnClickListener(view -> setTips());
        popupWindowBinding.myScore.setOnClickListener(view -> {
            popupWindow.dismiss();
            Intent intent = new Intent(context, ActivityMyScore.class);
            context.startActivity(intent);
        });
    }

    private void initPopupwindow() {
        view = View.inflate(context, R.layout.popupwindow_home_wyq, null);
        popupWindowBinding = DataBindingUtil.bind(view);
        // The popup is sized to the whole screen, so its root view covers the screen and the root
        // click listener below acts as a tap-anywhere dismiss.
        popupWindow = new PopupWindow(view, CommonUtil.getScreenWidth(context), CommonUtil.getScreenHeight(context));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_home);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isShowing check keeps a tap on an already closed popup from calling dismiss
                // again.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });


    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        // Outside touches do not close the dialog, so it stays up until a reply or a failure
        // cancels it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The loading dialog is closed from the reply, or from requestFailure when the request fails.
     */
    private void loadData() {
        dialog.show();
        String url = "apps/index/signIn?token=" + UserUtil.getToken(context);
        // Request type 1 routes the reply to the first branch of responseSucceed.
        httpGetRequset(this, url, null, null, 1);
    }

    /*设置通知*/
    private void setTips() {
        dialog.show();
        String url = "apps/member/scoreRemind";
        FormBody.Builder builder = new FormBody.Builder();
        // A remind value of "1" means the reminder is on, so the opposite is sent: stored "1"
        // posts remind=0, and any other value posts remind=1.
        if (wyqHomeEntity.getList().getSignIn().getRemind().equals("1")) {
            builder.add("remind", "0");
            builder.add("token", UserUtil.getToken(context));
        } else {
            builder.add("remind", "1");
            builder.add("token", UserUtil.getToken(context));
        }
        // Type 2 routes the reply to the toggle branch of responseSucceed.
        httpPostRequset(this, url, builder, null, null, 2);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        dialog.cancel();
        // The toast is posted to the main looper, so it shows on the UI thread whichever thread
        // delivers the failure.
        new Handler(Looper.getMainLooper()).post(() -> CommonUtil.Toast(context, "网络连接失败，请稍后重试"));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if (type == 1) {
            dialog.cancel();
            wyqHomeEntity = JSONObject.parseObject(s, WyqHomeEntity.class);
            if (wyqHomeEntity.getList().getSignIn().getRemind().equals("1")) {
                popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yikaiqi_wyq);
                popupWindowBinding.tvCheckbox.setText("已设置签到提醒");
            } else {
                popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yiguanbi_wyq);
                popupWindowBinding.tvCheckbox.setText("已关闭签到提醒");
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            popupWindowBinding.recyclerview.setLayoutManager(linearLayoutManager);
            WyqHomeAdapter adapter = new WyqHomeAdapter(context, wyqHomeEntity.getList().getSignIn().getRuleList());
            popupWindowBinding.recyclerview.setAdapter(adapter);

            popupWindow.showAsDropDown(mBinding.toolbar);
            // The server's info text is only shown as a toast when it is not empty.
            if (!wyqHomeEntity.getList().getSignIn().getInfo().equals("")) {
                CommonUtil.Toast(context, wyqHomeEntity.getList().getSignIn().getInfo());
            }
        }
        if (type == 2) {
            dialog.cancel();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                // Only code "40000" counts as success and flips the stored flag. Any other code
                // shows the server's hint and leaves the switch as it was, so a failed toggle can
                // be retried with the same request.
                if (jsonObject.getString("code").equals("40000")) {
                    if (wyqHomeEntity.getList().getSignIn().getRemind().equals("1")) {
                        popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yiguanbi_wyq);
                        popupWindowBinding.tvCheckbox.setText("已关闭签到提醒");
                        // The flag is written back after the view so the next setTips call sends
                        // the opposite value again, for example "0" now makes the next post send
                        // remind=1.
                        wyqHomeEntity.getList().getSignIn().setRemind("0");
                    } else {
                        popupWindowBinding.btnTips.setBackgroundResource(R.mipmap.yikaiqi_wyq);
                        popupWindowBinding.tvCheckbox.setText("已设置签到提醒");
                        wyqHomeEntity.getList().getSignIn().setRemind("1");
                    }
                    CommonUtil.Toast(context, jsonObject.getString("hint"));
                } else {
                    CommonUtil.Toast(context, jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                // Unparseable replies are only logged, and the dialog was already cancelled above.
                e.printStackTrace();
            }
        }
    }
}
