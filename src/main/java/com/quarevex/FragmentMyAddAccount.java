/*
 * Builds one of two add-withdrawal-account forms from the type argument, wires a button that asks
 * for an SMS code for the phone number stored under mphone, and posts the form to
 * apps/member/withdrawalsAccountAdd on save. The bank-card form also opens a bank picker, and its
 * result fills the bank name. Both requests answer through responseSucceed, told apart by the int
 * type passed with each request. Only a successful save closes the host activity.
 */
package com.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.activity.ActivityMySelectOpenAccount;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.UserUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.databinding.FragmentAddAliPayBinding;
import org.obvaren.obvimex.databinding.FragmentMyAddBankCardBinding;

/**
 * 添加提现账户的一页: 银行卡 (选择开户银行) 或支付宝; 短信验证码发到提现页记下的手机号 ("mphone"),
 * 保存后 apps/member/withdrawalsAccountAdd 记下账户并关闭添加页。
 */
public class FragmentMyAddAccount extends BaseFragment implements IHttpRequest {
    /**
     * Sent as the type form field. BANK_CARD also selects the bank-card layout, and any other
     * value gets the other form.
     */
    public static final String BANK_CARD = "1";
    public static final String ALIPAY = "2";
    private static final int REQUEST_BANK = 0;
    /**
     * TYPE_CODE and REQUEST_BANK are both 0, but they are compared in separate callbacks.
     */
    private static final int TYPE_CODE = 0;
    private static final int TYPE_SAVE = 1;
    private String mType = BANK_CARD;
    /**
     * Non-null only for the bank-card form. save and onActivityResult rely on that to tell the two
     * forms apart.
     */
    private FragmentMyAddBankCardBinding mBankBinding = null;
    /**
     * These point into whichever binding was inflated, so save reads the same three fields for
     * both forms.
     */
    private EditText mEtAccount, mEtName, mEtCode;

    public static FragmentMyAddAccount newInstance(String type) {
        FragmentMyAddAccount fragment = new FragmentMyAddAccount();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        Button btnCode, btnSave;
        View root;
        if (mType.equals(BANK_CARD)) {
            mBankBinding = FragmentMyAddBankCardBinding.inflate(inflater, container, false);
            // The picker is started from this fragment, so its result comes back to this
            // fragment's onActivityResult with REQUEST_BANK.
            mBankBinding.rlSelect.setOnClickListener(v -> startActivityForResult(new Intent(context, ActivityMySelectOpenAccount.class), REQUEST_BANK));
            mEtAccount = mBankBinding.etAccount;
            mEtName = mBankBinding.etName;
            mEtCode = mBankBinding.etCode;
            btnCode = mBankBinding.btnCode;
            btnSave = mBankBinding.btnSave;
            root = mBankBinding.getRoot();
        } else {
            FragmentAddAliPayBinding binding = FragmentAddAliPayBinding.inflate(inflater, container, false);
            mEtAccount = binding.etAccount;
            mEtName = binding.etName;
            mEtCode = binding.etCode;
            btnCode = binding.btnCode;
            btnSave = binding.btnSave;
            root = binding.getRoot();
        }
        btnCode.setOnClickListener(v -> {
            FormBody.Builder builder = new FormBody.Builder();
            // Sends the phone number saved under mphone, not anything typed on this page. No token
            // is added and no loading dialog is shown for this request.
            builder.add("mphone", LSharePreference.getInstance(context).getString("mphone"));
            httpPostRequset(this, "apps/register/smsVerify", builder, null, null, TYPE_CODE);
        });
        btnSave.setOnClickListener(v -> save());
        return root;
    }

    private void save() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUtil.getToken(context));
        builder.add("type", mType);
        // No field is checked here, so an empty account, name or code goes out as an empty string
        // after trimming.
        builder.add("account", mEtAccount.getText().toString().trim());
        builder.add("truename", mEtName.getText().toString().trim());
        builder.add("captcha", mEtCode.getText().toString().trim());
        if (mBankBinding != null) {
            // The bank fields are added only for the bank-card form. The picked bank name is sent
            // untrimmed as bank_card.
            builder.add("bank_card", mBankBinding.tvBackName.getText().toString());
            builder.add("bank_address", mBankBinding.etBankAddress.getText().toString().trim());
        }
        // The loading dialog covers only the save, and every reply or failure calls stopLoad.
        startLoad(1);
        httpPostRequset(this, "apps/member/withdrawalsAccountAdd", builder, null, null, TYPE_SAVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 开户银行页以结果码 0 交回 "backname"
        if (requestCode == REQUEST_BANK && data != null && data.getExtras() != null) {
            mBankBinding.tvBackName.setText(data.getExtras().getString("backname"));
        }
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // stopLoad runs before parsing, so the dialog closes even when the reply is not JSON.
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(s);
            Toast(jsonObject.optString("hint"));
            // The hint is toasted for both requests. Only a save answered with code 40000 finishes
            // the host activity, and any other code leaves the form open.
            if (type == TYPE_SAVE && jsonObject.optString("code").equals("40000")) {
                context.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A network failure only ends loading and shows no message.
        stopLoad();
    }
}
