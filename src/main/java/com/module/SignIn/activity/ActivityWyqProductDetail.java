/*
 * Shows a points-redemption product detail screen. onCreate reads the product id and return url
 * from the intent extras, builds the purchase and quantity dialogs, and sends one GET request.
 * responseSucceed parses the JSON reply into mEntity, and every later step reads that shared
 * entity: getInitialize fills price, stock, countdown, company, carousel, web content and
 * recommendations, and setShopData copies price and stock into the purchase dialog. Apart from the
 * back icon, click handlers are attached only once a response arrives. stockNum, which getStock
 * parses from the dialog's stock text, caps the quantity steppers, and confirming passes product
 * id, quantity and point price to order confirmation.
 */
package com.module.SignIn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityFriendCiclePublishNew;
import com.activity.ActivityProductDetail;
import com.activity.CustomerServiceWebActivity;
import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUtil;
import com.common.UserUtil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductDetailEntity;
import com.telbelix.presenter.ProductDetailPresenter;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.telbelix.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.obvimex.databinding.ActivityWyqProductDetailBinding;
import org.obvaren.obvimex.databinding.DialogChangeNumBinding;

/**
 * Serves as the HTTP callback, the share callback and the product detail view for its presenters,
 * so they call back into this activity for toasts, navigation, dialing and finishing.
 */
public class ActivityWyqProductDetail extends BaseActivity implements IHttpRequest, IShare, ProductDetailView {
    public static ActivityProductDetail activity;
    private ActivityWyqProductDetailBinding binding = null;
    private ProductDeatilAdapter mProductDeatilAdapter;
    /**
     * Starts as an empty entity and is replaced whole by responseSucceed; every handler reads the
     * latest parsed copy.
     */
    private ProductDetailEntity mEntity = new ProductDetailEntity();
    /**
     * Holds the id from the intent extras until getInitialize overwrites it with the product_id
     * from the response.
     */
    private String mProductId = "";
    /**
     * Handed to the presenter's goback from the back icon and from the hardware back key.
     */
    private String guideurl = "";
    private ActivityProductDetailsDialogBinding dialogBinding = null;
    private ViewGroup dialogView = null;
    private ViewGroup changNumView = null;
    private Dialog dialog = null;
    private Dialog changNumDialog = null;
    private DialogChangeNumBinding changeNumBinding;
    private String spec_id = "";
    /**
     * Holds the last number getStock found in the dialog's stock text; stays empty until getStock
     * first runs.
     */
    private String stockNum = "";
    // 状态
    private String OKSTATE;
    private ProductDetailPresenter productDetailPresenter;
    private SharePresenter mSharePresenter = null;
    /**
     * The member's point balance as text, copied from the response and compared with the product
     * price.
     */
    private String score = "";

    // web核心，解析网页
    private WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initview, because initview configures the editor and back icon
        // through it.
        binding = DataBindingUtil.setContentView(context, R.layout.activity_wyq_product_detail);
        initview();
        initBundle();
        // Built after initBundle so it receives the product id from the extras; the presenter
        // field passed in is still null at this point.
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter,this,context,mProductId);
        initData();
    }


    /**
     * With no extras, mProductId and guideurl keep their empty defaults; if extras exist but a key
     * is absent, getString returns null instead.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    /**
     * Shows the loading state, which both HTTP callbacks end with stopLoad. The token is appended
     * to the query, so id 42 gives "apps/member/scoreProductDetail?id=42&token=" followed by the
     * user's token.
     */
    private void initData() {
        startLoad(1);
        String url = "apps/member/scoreProductDetail?id=" + mProductId + "&token=" + UserUtil.getToken(context);
        HashMap<String, String> mHashMap = null;
        httpGetRequset(this, url, null, null, 0);
    }

    /**
     * Builds both dialogs once; later code only changes their contents and shows or dismisses
     * them.
     */
    private void initview() {
        mSharePresenter = new SharePresenter(context, this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
        // Inflated with no parent, so setContentView below supplies full width and wrap-content
        // height.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));

        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        WindowManager.LayoutParams params = changNumDialog.getWindow().getAttributes();
        // Leaves 150 pixels of margin in total, so a 1080-pixel-wide screen gives a 930-pixel
        // dialog.
        params.width = CommonUtil.getScreenWidth(context) - 150;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        changNumDialog.getWindow().setAttributes(params);
        // Outside touches do not close the quantity dialog; only the confirm and cancel handlers
        // dismiss it.
        changNumDialog.setCanceledOnTouchOutside(false);

        // Wired here rather than in initClick, so back works even if the detail request fails.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDetailPresenter.goback(guideurl);
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        mEntity = JSONObject.parseObject(s, ProductDetailEntity.class);
        try {
            // The hint appears only when the detail has at least one content image.
            if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                binding.tvImage.setText("点击查看大图");
            }
            score = mEntity.getList().getMemberInfo().getScore();
            // An empty balance leaves buying enabled; otherwise the balance must be strictly above
            // the price, so balance 500 with price 500 disables the button and 501 enables it.
            // Only NullPointerException is caught here, so a non-integer value propagates as
            // NumberFormatException.
            if (!score.equals("")) {
                if (Integer.parseInt(score) > Integer.parseInt(mEntity.getList().getDetail().getPrice())) {
                    binding.tvBuy.setEnabled(true);
                } else {
                    binding.tvBuy.setEnabled(false);
                }
            } else {
                binding.tvBuy.setEnabled(true);
            }
            getInitialize();
            // The coupon row is shown only when show_coupon is exactly "1"; otherwise it keeps its
            // layout visibility.
            if (mEntity.getList().getDetail().getShow_coupon().equals("1")) {
                binding.llcouopn.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
        }
        // Called after every successful response, so each reload installs fresh listeners that
        // read the current mEntity.
        initClick();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
    }


    /**
     * Status "0" fills the regular price, stock and sales views. Any other status fills the
     * activity panel, may start the countdown, and hides the regular views.
     */
    private void getInitialize() {
        if (mEntity.getList().getDetail().getActivity_status().equals("0")) {
            binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            // Combines cash and points, so score_price "9.9" and price "200" show "¥9.9+200积分".
            binding.tvoldmoney.setText("¥" + mEntity.getList().getDetail().getScore_price() + "+" + mEntity.getList().getDetail().getPrice() + "积分");
            binding.tvShengyu.setText(mEntity.getList().getDetail().getNum());
            binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
        } else {
            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvOldPrice.setText("¥" + mEntity.getList().getDetail().getScore_price() + "+" + mEntity.getList().getDetail().getPrice() + "积分");
            binding.tvKucun.setText(mEntity.getList().getDetail().getNum());
            binding.tvBuyNum.setText(mEntity.getList().getDetail().getSale_num());
            if (mEntity.getList().getDetail().getResidue_time().equals("")) {
                binding.tvTime.setVisibility(View.GONE);
            } else {//单位是秒，倒计时用的是ms,因此要x1000L
                // A residue_time of "3600" starts the countdown at 3,600,000 ms; text that is not
                // a whole number throws here.
                Long time = Long.parseLong(String.valueOf(mEntity.getList().getDetail().getResidue_time()));
                binding.tvEnd.setVisibility(View.VISIBLE);
                binding.tvTime.start(1L * time * 1000);
            }
            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldmoney.setVisibility(View.GONE);
            binding.tvShengyu.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
        }
        // An empty company id hides both company rows, though the company click handlers are still
        // attached later.
        if (mEntity.getList().getDetail().getCompany_id().equals("")) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        initView();
        initWeb();
        // The carousel is built only when there is at least one image url.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        // An empty logo url falls back to the launcher icon, set as the view's background.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());

        initProduct();
        // Done before setShopData and before initClick, so the original-product button and order
        // data use the response's product id.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        setShopData();
    }

    /**
     * Every handler reads mEntity or the dialog fields when clicked, not when attached.
     */
    private void initClick() {
        binding.tvYuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mProductId);
                // Opens the standard product detail screen for mProductId.
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });

        binding.ivFunction.setOnClickListener(v -> {
            productDetailPresenter.showfunction(v);
        });

        // Opens customer service only for a logged-in user, with an empty url extra.
        binding.kefu.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "");
                StartActivity(CustomerServiceWebActivity.class, bundle);
            }
        });

        // The shop icon and the company row both pass the same company id to the presenter.
        binding.shangpu.setOnClickListener(v -> {
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        });

        binding.llCompany.setOnClickListener(v -> {
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        });

        binding.ivShare.setOnClickListener(v -> {
            // Passes title, short title, share url and share image to the share presenter, with
            // false as its last flag.
            mSharePresenter.initShare(mEntity.getList().getDetail().getTitle(), mEntity.getList().getDetail().getShort_title(), mEntity.getList().getDetail().getShareurl(), mEntity.getList().getDetail().getShare_img(), false);
        });

        // The purchase dialog opens only for a logged-in user.
        binding.tvBuy.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                showBuyDialog();
            }
        });
        // Behaves the same as btnOk below: both mark the state as buying and go to order
        // confirmation.
        dialogBinding.linBuy.setOnClickListener(v -> {
            OKSTATE = "BUY";
            btnOkOrder();
        });


        dialogBinding.btnL.setOnClickListener(v -> {
            // The quantity never drops below 1; at 1 the tap only shows a toast.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
                dialogBinding.etNum.setText("" + nums);
            }
        });
        dialogBinding.btnR.setOnClickListener(v -> {
            // 判断库存
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast("库存不足");
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
                dialogBinding.etNum.setText("" + nums);
            }
        });
        dialogBinding.btnClose.setOnClickListener(v -> {
            // The chosen spec text is copied to the main screen only when tvType is visible;
            // setShopData hides it and leaves any change to the presenter.
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        });
        dialogBinding.btnOk.setOnClickListener(v -> {
            OKSTATE = "BUY";
            btnOkOrder();
        });
        dialogBinding.etNum.setOnClickListener(v -> {
            // The quantity editor cannot open while the spec label still contains "请选择". getStock
            // refreshes stockNum before the dialog shows.
            if (dialogBinding.tvType.getText().toString().contains("请选择")) {
                Toast("请选择规格");
            } else {
                changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                getStock();
                changNumDialog.show();
            }
        });
        changeNumBinding.confirm.setOnClickListener(v -> {
            String num = changeNumBinding.tvCountEdit.getText().toString();
            int stocknum = Integer.parseInt(stockNum.trim());
            // Blank input counts as 0 and is refused. With stock 5, entering 7 shows the
            // out-of-stock toast, and entering 3 writes 3 back and closes the dialog.
            int updataNum = num.trim().isEmpty() ? 0 : Integer.parseInt(num.trim());
            if (updataNum == 0) {
                Toast("购买商品数量不能为0");
            } else {
                if (updataNum > stocknum) {
                    Toast("库存不足");
                } else {
                    dialogBinding.etNum.setText("" + updataNum);
                    changNumDialog.dismiss();
                }
            }
        });
        changeNumBinding.cancle.setOnClickListener(v -> {
            changNumDialog.dismiss();
        });

        changeNumBinding.linSub.setOnClickListener(v -> {
            String count = changeNumBinding.tvCountEdit.getText().toString().trim();
            // Blank text or 1 counts as the minimum, and the tap only shows a toast.
            if (count.isEmpty() || Integer.parseInt(count) == 1) {
                Toast.makeText(context, "不能再少了", Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(count) - 1;
                changeNumBinding.tvCountEdit.setText("" + nums);
            }
        });

        changeNumBinding.linAdd.setOnClickListener(v -> {
            String count = changeNumBinding.tvCountEdit.getText().toString().trim();
            // Blank text counts as 0, so one tap on a blank field sets it to 1, as long as stock
            // is above 0.
            int current = count.isEmpty() ? 0 : Integer.parseInt(count);
            if (current >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
            } else {
                int nums = current + 1;
                changeNumBinding.tvCountEdit.setText("" + nums);
            }
        });


    }

    /**
     * Shows the recommended products in a two-column grid; initClickProduct depends on the adapter
     * created here.
     */
    private void initProduct() {
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    /**
     * Matches each run of digits, optionally with a decimal part, and keeps the last one. "库存 12
     * 件" gives "12", and text with no digits leaves stockNum unchanged.
     */
    private void getStock() {
        String stock = dialogBinding.tvNum.getText().toString();// 库存文字
        String regex = "\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(stock);
        while (matcher.find()) {
            System.out.println(matcher.group());
            stockNum = matcher.group();
        }
    }

    /**
     * The clicked position indexes the same recommend list the adapter was built from.
     */
    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getRecommend().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    /**
     * Loads images only while the carousel is non-empty. A tap passes the full carousel list, the
     * tapped index and the company id to the picture viewer.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(),postion,mEntity.getList().getDetail().getCompany_id());
        }
    };

    /**
     * Wraps each carousel url in its own map under the key "image", the shape setImageResources
     * takes.
     */
    private void initCycle() {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    /**
     * Fills the purchase dialog with the same price format as the main screen, shows the first
     * carousel image, and hides the spec label. getStock runs last, so stockNum reflects the stock
     * text after the presenter's dataProcessing.
     */
    private void setShopData() {
        dialogBinding.tvSize.setText("¥" + mEntity.getList().getDetail().getScore_price() + "+" + mEntity.getList().getDetail().getPrice() + "积分");//     价格
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getNum());//      库存
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);
        productDetailPresenter.dataProcessing(mEntity,dialogBinding);
        getStock();

    }

    /**
     * Setting y to the display height pushes the dialog to the bottom edge; the window animation
     * is set before show so it applies to this showing.
     */
    private void showBuyDialog() {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Re-reads the stock text each time the dialog opens, because the dialog contents may have
        // changed since setShopData.
        getStock();
    }

    private void initView() {
        // Clears cache and history on every navigation, then returns the default decision.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Applies all settings, installs the clients, then loads the detail's web url. The cache mode
     * changes to cache-first only after loadUrl has been called.
     */
    private void initWeb() {
        settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true); // 启用数据库
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true); // 设定支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Replaces the client set in initView, so WebViewClientDemo handles link clicks from here
        // on.
        binding.webView.setWebViewClient(new WebViewClientDemo());
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());
        binding.webView.loadUrl(mEntity.getList().getDetail().getWeburl());
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public void shareIndustryCircle() {
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");
            bundle.putString("data_id", mEntity.getList().getDetail().getProduct_id());
            bundle.putString("content", mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getCarousel().size() > 0) {
                for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                    list.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityFriendCiclePublishNew.class, bundle);
        }
    }

    /**
     * web核心监听事件，影响和地址有关的信息，例如 加载页面，url变化等。
     */
    private class WebViewClientDemo extends WebViewClient {
        // 页面开始加载时调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // 页面加载完成时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        // 加载页面发生错误时调用
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        // 1、回调点击链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For the click-image marker url, the text after "index=" is the image index, so
            // "...index=3" opens the content image viewer at 3. Any other url loads in the same
            // view, and returning true tells the WebView the click is handled.
            if (url.contains("http://shop.m.shop.example/?flag=clickimg&index=")) {    //多图查看
                String[] path = url.split("index=");
                int replace = Integer.parseInt(path[1]);
                productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getDetail().getContent_img(),replace,"");
            } else {
                view.loadUrl(url);
            }

            return true;
        }
    }

    // 辅助 webview 处理 JavaScript 的对话框，网站图标，网站 title，加载进度
    private class WebViewChromeClientDemo extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, final String title) {

        }

        @Override
        public boolean onJsAlert(WebView view, final String url, final String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, final String url, final String message, final String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsConfirm(WebView view, final String url, final String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

    }

    @Override
    public void getRefreshView(String response) {

    }

    @Override
    public void error(String text) {
        Toast(text);
    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void gotoshops() {

    }


    @Override
    public void call() {
        // An empty service phone number shows a toast instead of dialing.
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast("暂未开通客服电话");
        }
    }

    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls, bundle);
    }

    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享结果回调交给友盟处理
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 监听物理键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers goback and finish, and only when the page cannot go back.
        // Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            productDetailPresenter.goback(guideurl);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        super.onDestroy();
    }


    // 生成订单
    private void btnOkOrder() {
        if (OKSTATE.equals("BUY")) {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("id", mEntity.getList().getDetail().getProduct_id());
            bundle.putString("operate", "2");
            bundle.putString("specid", "");
            bundle.putString("nums", dialogBinding.etNum.getText().toString());
            bundle.putString("score", mEntity.getList().getDetail().getPrice());
            StartActivity(ActivityConfirmOrder.class,bundle);
        }

    }
}
