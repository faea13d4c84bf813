/*
 * Shows the account security screen with a toolbar; tapping the account-security row opens
 * ActivityResetPassword, which is this screen's only action.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityAccountSecurityBinding;

/**
 * 账户安全
 */
public class ActivityAccountSecurity extends BaseActivity {
    private ActivityAccountSecurityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_account_security);
        initToolBar(mBinding.toolbar);

        initClick();
    }

    /**
     * One listener on a single row, so a new security option needs its own row and listener here.
     */
    private void initClick() {
        mBinding.rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityResetPassword.class);
            }
        });
    }
}
