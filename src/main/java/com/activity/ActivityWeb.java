/*
 * Shows a web page in a WebView under a toolbar and turns certain in-page links into native
 * screens, shares or phone calls. onCreate binds the layout and the share presenter. initWeb then
 * builds the start URL from the intent extras, configures the WebView and loads the page, adding
 * the user token when the host matches the app's base URL. WebViewClientDemo intercepts each
 * navigation, tags it with appsign=1 and dispatches on URL substrings: some links open activities
 * with values split out of the URL, some are shared, and the rest reload in the WebView. Titles
 * captured when a page finishes feed the toolbar and the share text, and back navigation walks the
 * WebView history before closing the screen.
 */
package com.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.base.BaseActivity;
import com.blankj.utilcode.util.PhoneUtils;
import com.common.CommonUtil;
import com.common.Constant;
import com.common.GoToActivity;
import com.common.UserUtil;
import com.custom.Loger;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityWebBinding;

/**
 * ActivityWeb加载网页页面
 */
public class ActivityWeb extends BaseActivity implements IShare {
    /**
     * Data-binding handle to the layout, set in onCreate and read by the toolbar, the WebView
     * clients and the lifecycle methods, so no view code may run before setContentView.
     */
    private ActivityWebBinding binding = null;
    private ProgressBar mProgressBar;
    /**
     * Share link for the invite page; only the invitecode branch of initWeb fills it, so it stays
     * empty when an invitefriend link is shared from any other start page.
     */
    private String mUrl = "";
    /**
     * Address first loaded into the WebView, either read from the extras or built for the invite
     * page; it stays empty when the intent carries no extras.
     */
    private String url = "";
    /**
     * Copied from the guideurl extra; when it equals the literal "guideurl", the toolbar back
     * button also opens the home screen.
     */
    private String guideurl = "";
    private WebSettings settings;
    private SharePresenter mPresenter = null;
    /**
     * Order type and purchase mode from the last confirm link; they persist across links, so a
     * confirm URL without type= or buy= reuses the earlier values.
     */
    private String mType = "";
    private String mBuy = "";
    /**
     * Title of the last finished page, used as the description when a &share=1 link is shared.
     */
    private String mWebTitle = "";

    /**
     * The presenter is built before initWeb so intercepted share links can use it; initView must
     * run first because initWeb replaces the WebViewClient set there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        mPresenter = new SharePresenter(context, this);
        initView();
        initWeb();
    }

    /**
     * Hands the base class dialog to the share SDK config and installs a first WebViewClient;
     * initWeb replaces that client, so its cache-clearing override applies only until then.
     */
    private void initView() {
        Config.dialog = dialog;
        mProgressBar = findViewById(R.id.Prs);
        binding.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void initWeb() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String flag = bundle.getString("flag", "");
            if (flag != null && flag.equals("invitecode")) {
                url = Constant.APP_BASE_URL + "?g=app&m=apps&add=invitecode&appsign=1&uuid=" + UserUtil.getToken(context);
                mUrl = Constant.APP_BASE_URL + "?g=app&m=apps&add=invitecode&share=1&appsign=1&uid=" + bundle.getString("uid");
                Log(url);
            } else {
                url = bundle.getString("url", "");
                String from = bundle.getString("from", "");
                if (from.equals("statistics")) {
                    url += "?token=" + UserUtil.getToken(context);
                }
                guideurl = bundle.getString("guideurl", "");
            }
        }
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Opening the home screen does not stop the next step, which still goes back in
                // history or finishes this screen.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        settings = binding.webView.getSettings();
        // setMixedContentMode exists only from Lollipop on, so older devices skip the call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);// 设置启动JAVASCRIPT
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // 是否显示缩放按钮 设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Network images stay blocked while the page loads; onPageFinished lifts the block so
        // images arrive after the text.
        settings.setBlockNetworkImage(true);
        settings.setSupportZoom(true);
        // 布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("utf-8");// 设置默认的编码
        // 隐藏原声缩放控件
        settings.setDisplayZoomControls(false);
        // A WebView keeps only the last chrome client set, so this one is replaced by the
        // anonymous client just below, which drives the progress bar.
        binding.webView.setWebViewClient(new WebViewClientDemo());
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Completion hides the bar with GONE; the visibility check below matches only
                // INVISIBLE, so it makes the bar visible again only from that state.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        if (isHuisouHost(url)) {
            Loger.e("huisou--" + url);
            binding.webView.loadUrl(url + "&token=" + UserUtil.getToken(context) + "&appsign=1");
        } else {
            Loger.e("hui--" + url);
            binding.webView.loadUrl(url);
        }

    }

    private static boolean isHuisouHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(Constant.APP_BASE_URL).getHost());
    }

    /**
     * The JS alert, prompt and confirm callbacks keep the default handling, while progress and
     * title events are ignored.
     */
    private class WebViewChromeClientDemo extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    /**
     * Handles load events, errors and link interception; a page whose SSL check fails is cancelled
     * rather than shown.
     */
    private class WebViewClientDemo extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }

        /**
         * Failures are logged by code, description and URL; only a URL containing androidamap is
         * treated as a missing map app and gets a dialog whose button runs onBackPressed.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Log("错误网页" + errorCode);
            Log("错误网页" + description);
            Log("错误网页" + failingUrl);
            if (failingUrl.contains("androidamap")) {
                Log("没有地图app");
                String[] str = {getString(R.string.back)};
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                mBuilder.setTitle(getString(R.string.tips_not_install))
                        .setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        }).show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * Returns true for each link it handles itself, so the WebView never loads the original;
         * only the shop substrings return false and load as requested. Branches are tested in
         * order, so a URL matching several substrings takes the first match.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // After this step the URL always has a query, so later &token= suffixes join
            // correctly: "h/p" becomes "h/p?appsign=1" and "h/p?a=1" becomes "h/p?a=1&appsign=1".
            url += (url.contains("?") ? "&" : "?") + "appsign=1";
            Loger.e(url);
            if (url.contains("taobao") || url.contains("m.1688.com") || url.contains("jd") || url.contains("vip")) {
                // 这些链接交给WebView自行加载
                return false;
            } else if (url.contains("add=invitefriend")) {
                // Shares the invite link built in initWeb, using the current toolbar title as its
                // title.
                mPresenter.initShare(binding.title.getText().toString(), "", mUrl, "", false);
            } else if (url.contains("login")) {
                // Login links load only for a logged-in user, with the token added on the base
                // host; otherwise nothing loads and the current page stays.
                if (UserUtil.isLogin(context)) {
                    view.loadUrl(isHuisouHost(url) ? url + "&token=" + UserUtil.getToken(context) : url);
                }
            } else if (url.contains("&share=1")) {
                // The app name is the share title and the last page title the description.
                mPresenter.initShare("" + getResources().getString(com.cjj.R.string.app_name), "" + mWebTitle, url, "", false);
            } else if (url.contains("activity&add=bargain_detail")) {
                // Same rule as login links: the page is loaded only when logged in.
                if (UserUtil.isLogin(context)) {
                    view.loadUrl(isHuisouHost(url) ? url + "&token=" + UserUtil.getToken(context) : url);
                }
            } else if (url.contains("m=activity&add=product_detail&id")) {
                if (UserUtil.isLogin(context)) {
                    view.loadUrl(isHuisouHost(url) ? url + "&token=" + UserUtil.getToken(context) : url);
                }
            } else if (url.contains("&m=order&add=confirm=")) {
                // For "...confirm=12,7,2,op,G9&appsign=1" the parts after confirm= give id 12,
                // spec 7, count 2, operate op and group G9 once the appended appsign is cut from
                // the fifth part; with four parts no group_no is set.
                if (url.contains("type=2")) {
                    mType = "2";
                } else if (url.contains("type=3")) {
                    mType = "3";
                }
                if (url.contains("buy=one")) {
                    mBuy = "one";
                } else if (url.contains("buy=more")) {
                    mBuy = "more";
                }
                String[] str = url.split("confirm=");
                String result = str[1];
                String[] strs = result.split(",");

                Bundle bundle = new Bundle();
                if (strs.length == 5) {
                    String group_no = "";
                    if (strs[4].contains("&appsign=1")) {
                        group_no = strs[4].replace("&appsign=1", "");
                    } else {
                        group_no = strs[4];
                    }
                    bundle.putString("group_no", group_no);
                    Loger.e(strs + "---" + strs[4]);
                }
                bundle.putString("id", strs[0]);
                bundle.putString("operate", strs[3]);
                bundle.putString("specid", strs[1]);
                bundle.putString("nums", strs[2]);
                bundle.putString("type", mType);
                bundle.putString("buy", mBuy);
                StartActivity(ActivityConfirmOrder.class, bundle);
            } else if (url.contains("&name=pingjia")) {
                // The appended appsign is removed before splitting so the id is the bare tail:
                // "...&name=pingjia&id=55&appsign=1" yields id 55.
                if (url.contains("&appsign=1")) {
                    url = url.replace("&appsign=1", "");
                }
                String[] str = url.split("&name=pingjia&id=");
                String result = str[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", result);
                StartActivity(ActivityProductComment.class, bundle);
            } else if (url.contains("&name=shangpu&company_id=")) {
                // Same trimming as the review link, so the company id is the text after
                // company_id=.
                if (url.contains("&appsign=1")) {
                    url = url.replace("&appsign=1", "");
                }
                String[] str = url.split("&name=shangpu&company_id=");
                String result = str[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", result);
                GoToActivity.gotoCompany(context, bundle);
            } else if (url.contains("&telephone_num=")) {
                // The number is the text after &telephone_num= with the appended appsign cut,
                // handed to the dialer.
                String[] str = url.split("&telephone_num=");
                String result = str[1].replace("&appsign=1", "");
                PhoneUtils.dial(result);
            } else if (url.contains("&m=activity&add=comment=")) {
                if (url.contains("&appsign=1")) {
                    url = url.replace("&appsign=1", "");
                }
                // The parts after comment= are the order id, product id and company id; the
                // product id is passed as a one-item list under productid.
                String result = url.split("comment=")[1];
                String[] strs = result.split(",");
                List<String> list = new ArrayList<>();
                list.add(strs[1]);
                Bundle bundle = new Bundle();
                bundle.putString("id", strs[0]);
                bundle.putStringArrayList("productid", (ArrayList<String>) list);
                bundle.putString("companyid", strs[2]);
                StartActivity(ActivityComment.class, bundle);
            } else if (url.contains("refund&id=")) {
                if (url.contains("&appsign=1")) {
                    url = url.replace("&appsign=1", "");
                }
                // split("id=")[1] takes the text after the first id=, so "...refund&id=8" gives 8;
                // the type extra is the literal string "type".
                String result = url.split("id=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", result);
                bundle.putString("type", "type");
                CommonUtil.StartActivity(context, ActivityApplySubmit.class, bundle);
            } else if(url.contains("activity&add=logistics&id=")) {
                if (url.contains("&appsign=1")) {
                    url = url.replace("&appsign=1", "");
                }
                String result = url.split("id=")[1];
                Bundle bundle = new Bundle();
                bundle.putString("id", result);
                CommonUtil.StartActivity(context, ActivityLogistics.class, bundle);
            } else {
                Loger.e(url);
                // Any other link reloads in this WebView, already carrying appsign=1, with the
                // token added on the base host.
                if (isHuisouHost(url)) {
                    view.loadUrl(url + "&token=" + UserUtil.getToken(context));
                } else
                    view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // getTitle can be null before a title is known; in that case the previous title and
            // toolbar text are kept.
            if (view.getTitle() != null) {
                mWebTitle = view.getTitle();
                binding.title.setText(view.getTitle());
            }
            // Lifts the image block set in initWeb now that the page text has loaded.
            view.getSettings().setBlockNetworkImage(false);
        }

    }

    /**
     * Hardware back walks the WebView history first and closes the screen only at its start; the
     * map error dialog also routes here.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    long starttime;
    long endtime;
    long differencetime;
    @Override
    public void shareIndustryCircle() {
    }

    /**
     * Results are forwarded to the share SDK so its login and share flows can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cache and history are cleared before the base onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();
    }

}
