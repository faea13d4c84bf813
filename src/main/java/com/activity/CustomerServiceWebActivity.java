/*
 * Opens the service page given as the "url" extra in a WebView with JavaScript and DOM storage
 * enabled, or shows a toast when the extra is missing or empty. Links stay inside the view, and
 * back moves through the page history before it closes the screen.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;
import com.common.CommonUtil;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityWebBinding;

/**
 * 在线客服: 在页面内打开调用方给的客服地址 ("url"); 没有地址时提示暂无客服。
 */
public class CustomerServiceWebActivity extends BaseActivity {
    private ActivityWebBinding mBinding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initToolBar(mBinding.toolbar);
        mBinding.title.setText(R.string.common_customer_service);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        // 客服页里的跳转留在本页
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps every link in this WebView instead of handing
                // it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle and a missing key both lead to the toast and leave the page
        // blank.
        String url = bundle == null ? null : bundle.getString("url");
        if (CommonUtil.isEmpty(url)) {
            Toast(getString(R.string.common_no_customer_service));
        } else {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first, and closes the screen only when there is no
        // earlier page.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
