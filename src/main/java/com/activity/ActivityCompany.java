/*
 * Shows a company's home screen: it loads the company detail from the server by id, one page at a
 * time, and renders a header, a navigation grid, a coupon strip and a product grid. Each network
 * reply arrives in responseSucceed tagged with the type given at request time (0 collect, 1
 * detail, 2 map coordinates, 3 uncollect), and most successful replies become Handler messages (1
 * to 4) that update the views. mEntity holds the latest parsed detail, and the click handlers read
 * company fields from it. The page counter is shared by refresh, load-more, resume, submit events
 * and failure handling.
 */
package com.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.adapter.CompanyAdapter;
import com.adapter.CompanyCouponAdapter;
import com.adapter.CompanyProductsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.RecycerScrollView;
import com.entity.ApplyBackBean;
import com.entity.CompanyEntity;
import com.telbelix.presenter.SharePresenter;
import com.telbelix.view.IShare;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityCompanyBinding;

/**
 * 公司首页
 */
public class ActivityCompany extends BaseActivity implements RecycerScrollView.ScrollViewListener, IHttpRequest, IShare {
    /**
     * gridview适配器
     */
    private CompanyAdapter mCompanyAdapter;
    /**
     * 公司ID
     */
    private String mCompanyId = "";
    /**
     * 公司实体类
     */
    private CompanyEntity mEntity = new CompanyEntity();
    /**
     * ActivityCompanyBinding
     */
    private ActivityCompanyBinding mBinding = null;
    /**
     * 公司id
     */
    private String mGetCompany_id = "";
    /**
     * 公司logo
     */
    private String mGetLogo = "";
    /**
     * 是否可编辑
     */
    private boolean editable = false;

    /**
     * Taken from the "guideurl" extra and is null when that extra is absent; when it equals
     * "guideurl", leaving the screen by toolbar or back key also opens the main home screen.
     */
    private String guideurl = "";

    private CompanyProductsAdapter mCompanyProductsAdapter = null;
    private CompanyCouponAdapter mCompanyCouponAdapter = null;
    private SharePresenter mSharePresenter = null;
    /**
     * One-based page index sent with the detail request: page 1 rebuilds the whole screen, and
     * higher pages only append products.
     */
    private int page = 1;
    /**
     * Built once in initViews and shown under the share icon by ivShare's click handler.
     */
    private PopupWindow mPopupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before every other init step, because each of them reaches views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        EventBus.getDefault().register(this);
        // The stored user location becomes the route origin for the navigation fallbacks in
        // message 4.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");
        // initBundle must run before any detail request, since it sets mCompanyId and creates the
        // share presenter; the first request comes from onResume, after onCreate.
        initBundle();
        initBars();
        initViewss();
        initViews();
        initClicks();
    }

    private void initViewss() {
        // Products are shown in a two-column grid.
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 2));

        // Both adapters start with no data and are filled by companyProductsAdapters once page 1
        // arrives.
        mCompanyProductsAdapter = new CompanyProductsAdapter(context, null);
        mCompanyCouponAdapter = new CompanyCouponAdapter(context, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(layoutManager.HORIZONTAL);
        mBinding.rvCoupon.setLayoutManager(layoutManager);
    }


    private void initClicks() {
        // Load-more starts enabled and is switched off in responseSucceed when a later page
        // returns no products.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is turned back on because an empty page may have disabled it earlier.
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request is made. A network failure rolls it
                // back, but if a load-more request returns a non-40000 code, the next attempt
                // asks for the following page.
                page++;
                initData();
            }
        });
        //公司产品点击
        mBinding.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The values come from the last parsed detail response.
                bundle.putString("company_id", mEntity.getList().getCompany_info().getCompany_id());
                bundle.putString("title", mEntity.getList().getCompany_info().getName());
                bundle.putString("collect_code",mEntity.getList().getCompany_info().getCollect_code());

                StartActivity(ActivityCategoryProduct.class, bundle);
            }
        });

        mBinding.btnEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the id from the intent extras together with the editable flag that
                // initView derives from the edit code.
                bundle.putString("cid", mCompanyId);
                bundle.putBoolean("editable", editable);
                bundle.putString("company_apply","");
                Log("xx 点击编辑  "+mCompanyId+" "+editable);
                StartActivity(ActivityApplyCompany.class, bundle);
            }
        });
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imgurl", mEntity.getList().getCompany_info().getLogo());
                StartActivity(ActivityImageSingleShow.class, bundle);
            }
        });

        mBinding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        });

        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone();
            }
        });
        mBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service opens only when UserUtil.isLogin returns true; otherwise the
                // tap does nothing here.
                if (UserUtil.isLogin(context)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", mEntity.getList().getCompany_info().getUser_service_url());
                    StartActivity(CustomerServiceWebActivity.class, mBundle);
                }

            }
        });
        mBinding.tvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests the coordinates (type 2); navigation starts later, from Handler
                // message 4.
                initGetLatLng();
            }
        });

        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company name is passed as both the share title and the share text.
                mSharePresenter.initShare(mEntity.getList().getCompany_info().getName(), mEntity.getList().getCompany_info().getName(),
                        mEntity.getList().getCompany_info().getShare_url(), mEntity.getList().getCompany_info().getLogo(),true);
            }
        });
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.showAsDropDown(v);
            }
        });
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.isLogin(context)) {
                    // "40005" sends a collect request and "40006" an uncollect request; any other
                    // code does nothing. Messages 2 and 3 flip the stored code, so the next tap
                    // sends the opposite request without a reload.
                    if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }
                }

            }
        });
    }

    /**
     * The negative button, labelled confirm, places the call to the company contact's telephone;
     * the positive button, labelled cancel, only dismisses the dialog.
     */
    void setPhone() {

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(getString(R.string.tips_callphone))
                .setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + mEntity.getList().getCompany_contact().getTelephone())));
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    private void initBundle() {
        mSharePresenter = new SharePresenter(context, this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so a missing "id" extra replaces
            // the empty default with null.
            mCompanyId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(3);
        // The query is built by concatenation; for example, id 12 on page 2 gives
        // "apps/company/detail?id=12&token=<token>&page=2".
        String url = "apps/company/detail?id=" + mCompanyId + "&token=" + UserUtil.getToken(context)+"&page="+page;
        Log(url+"---009");
        // The trailing 1 is the request type that responseSucceed receives back, routing the reply
        // to the detail branch.
        OkHttp.GetRequset(this, url, null, null, 1);
    }

    private void companyProductsAdapters() {
        // setNewData replaces the product and coupon lists, and the adapters are reattached on
        // every page-1 load.
        mCompanyProductsAdapter.setNewData(mEntity.getList().getProduct_list());
        mBinding.rvView.setAdapter(mCompanyProductsAdapter);

        mCompanyCouponAdapter.setNewData(mEntity.getList().getCompany_coupon());
        mBinding.rvCoupon.setAdapter(mCompanyCouponAdapter);
    }

    /**
     * 导航菜单
     */
    private void initAvigation() {
        // A new adapter is built from the navigation list on each page-1 load, then laid out three
        // per row.
        mCompanyAdapter = new CompanyAdapter(context, mEntity.getList().getCompany_navigation());

        mBinding.rvGridView.setAdapter(mCompanyAdapter);
        mBinding.rvGridView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        mBinding.rvGridView.setItemAnimator(new DefaultItemAnimator());
        initAvigationGrClick();
    }

    private void initAvigationGrClick() {
        mCompanyAdapter.setOnItemClickLitener(new CompanyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mGetCompany_id);
                bundle.putString("url", mGetLogo);
                // The flag string picks the destination screen, and every destination gets the
                // same bundle of company id and logo saved by initView; "company_map" requests
                // coordinates instead, and unknown flags are ignored.
                if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_introduction")) {
                    StartActivity(ActivityCompanyIntroduce.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_product")) {
                    StartActivity(ActivityProductMessage.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_contact")) {
                    StartActivity(ActivityCompanyContactMy.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_need")) {
                    StartActivity(ActivityAskToBuy.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_album")) {
                    StartActivity(ActivityCompanyPhoto.class, bundle);
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_map")) {
                    initGetLatLng();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private String lat;
    private String lng;
    private String locLat;
    private String locLng;

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isPkgInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that case is mapped to false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void initGetLatLng() {
        // The map request carries only the company id, and its type 2 routes the reply to the
        // coordinate branch.
        OkHttp.GetRequset(this, "apps/company/map?id=" + mCompanyId, null, null, 2);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * messages 1 to 4 run on the UI thread: 1 renders page 1, 2 marks collected, 3 marks not
     * collected, 4 starts navigation.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mBinding.llBottom.setVisibility(View.VISIBLE);
                // initView runs first so that the company id and logo used by the navigation
                // grid's click bundles are set; the loading indicator is stopped before the scroll
                // view is shown.
                initView();//header view 展示
                initAvigation();//基本信息展示（图文导航）
                companyProductsAdapters();//产品展示
                stopLoad();
                mBinding.zsvView.setVisibility(View.VISIBLE);//展布页展示

            }
            if (msg.what == 2) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                // The stored code changes without a reload, so the next tap on ivCollec sends an
                // uncollect request.
                mEntity.getList().getCompany_info().setCollect_code("40006");//已收藏状态
            }
            // Messages 2 and 3 sit in separate if statements, but the what values exclude each
            // other, so at most one branch runs.
            if (msg.what == 3) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
                mEntity.getList().getCompany_info().setCollect_code("40005");//未收藏状态
            } else if (msg.what == 4) {
                // The package checked first gets the raw lat and lng from the map reply in its
                // navigation URI; the package checked second gets coordinates converted by
                // CommonUtil.gcj02_To_Bd09.
                if (isPkgInstalled("com.autonavi.minimap")) {//高德地图导航
                    Log("xx 该手机安装高德地图  ");
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://navi?sourceApplication=" +
                            "示例应用" + "&poiname=" + mEntity.getList().getCompany_info().getName() + "&lat=" + lat +
                            "&lon=" + lng + "&dev=0&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        // With no stored user location, the origin falls back to the destination,
                        // so both route points are the company.
                        if (CommonUtil.isEmpty(locLat)) {
                            locLat = lat;
                            locLng = lng;
                        }
                        // Each converted pair is used with index 0 as latitude and index 1 as
                        // longitude in the latlng parameters.
                        double[] dst = CommonUtil.gcj02_To_Bd09(Double.valueOf(lat), Double.valueOf(lng));
                        double[] origin = CommonUtil.gcj02_To_Bd09(Double.valueOf(locLat), Double.valueOf(locLng));
                        try {
                            // Intent.getIntent parses the intent: URI string into an intent aimed
                            // at the second package; a failure while parsing or starting it is
                            // caught and shown as an address-error toast.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "origin=latlng:" + origin[0] + "," + origin[1] + "|name:我的位置" +        //起点
                                    "&destination=latlng:" + dst[0] + "," + dst[1] + "|name:" + mEntity.getList().getCompany_info().getName() + //终点
                                    "&mode=driving&" +          //导航路线方式
                                    "src=" + "示例应用" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log("xx 高德，百度等地图都没装  ");
                        Bundle bundle = new Bundle();
                        // With neither app installed, a web route page opens in ActivityWeb, from
                        // the stored user location to the company coordinates.
                        String url = "http://m.amap.com/?from" + "=" + locLat + "," + locLng + "(from)&to" + "=" + lat + "," + lng + "(to)&type=0&opt=0";
                        Log("xx url   " + url);
                        bundle.putString("url", url);
                        StartActivity(ActivityWeb.class, bundle);
                    }
                }
            }
        }
    };


    /**
     * 头部信息
     */
    private void initView() {
        // Edit code "40012" shows the edit button and makes the company editable, "40013" hides
        // it; any other value leaves both as they were.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")) {
            mBinding.btnEditCode.setVisibility(View.VISIBLE);
            editable = true;
        }
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40013")) {
            mBinding.btnEditCode.setVisibility(View.GONE);
            editable = false;
        }
        // An empty background URL falls back to the bundled company background image.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }
        LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
        if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }

        // Saved for the navigation grid, whose clicks pass them on to the next screen.
        mGetCompany_id = mEntity.getList().getCompany_info().getCompany_id();
        mGetLogo = mEntity.getList().getCompany_info().getLogo();
    }

    /**
     * 监听
     *
     * @param scrollViewListener
     */
    @Override
    public void onScrollChanged(RecycerScrollView scrollViewListener, int x, int y, int oldx, int oldy) {

    }

    /**
     * 头部
     */
    private void initBars() {
        // This activity becomes the scroll listener, though its onScrollChanged does nothing.
        mBinding.zsvView.setScrollViewListener(this);
        mBinding.toolbars.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A screen opened with guideurl "guideurl" goes back to the main home screen
                // rather than just closing.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void initViews() {
        // The popup offers three actions: messages for logged-in users, home, and a call to
        // customer service.
        View view = View.inflate(context, R.layout.popupwindow_home, null);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可触
        mPopupWindow.setOutsideTouchable(true);
        //设置PopupWindow的背景，否则无法取消。
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());


        LinearLayout llmessage = view.findViewById(R.id.ll_message);
        LinearLayout llhome = view.findViewById(R.id.ll_home);
        LinearLayout llkefu = view.findViewById(R.id.ll_kefu);
        llmessage.setOnClickListener(v -> {
            if (UserUtil.isLogin(context)) {
                StartActivity(ActivityMyMessage.class);
                mPopupWindow.dismiss();
            }
        });
        llhome.setOnClickListener(v -> {
            StartActivity(ActivityMainHome.class);
            mPopupWindow.dismiss();
            finish();
        });
        llkefu.setOnClickListener(v -> {
            // Unlike setPhone, this dialog dials the number stored in preferences under
            // "callphone", not the company's telephone.
            final CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage(context.getString(R.string.tips_callphone))
                    .setNegativeButton(context.getString(R.string.confirm), (dialog, which) -> {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + LSharePreference.getInstance(context).getString("callphone").toString())));
                        dialog.dismiss();
                    }).setPositiveButton(context.getString(R.string.cancle), (dialog, which) -> dialog.dismiss()).create();
            CustomDialog customDialog = builder.create();
            customDialog.show();
            // The popup closes as soon as the dialog is shown, before the user chooses.
            mPopupWindow.dismiss();
        });
    }

    // 网络请求取消收藏
    private void alreadyCollected() {
        // Uncollect sends the company id as aid, category "3" and the user token; type 3 routes
        // the reply to the uncollect branch.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUtil.getToken(context));
        OkHttp.PostRequset(this, "apps/general/collectDel", builder, null, null, 3);
    }

    //网络请求收藏
    private void collect() {
        // Collect sends the same fields as uncollect plus the company name as title; its reply
        // comes back as type 0.
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("title",mEntity.getList().getCompany_info().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token", UserUtil.getToken(context));
        OkHttp.PostRequset(this, "apps/general/collectAdd", builder, null, null, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that share callbacks started from this screen
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * EventBus delivers ApplyBackBean on the main thread while the activity is registered, from
     * onCreate until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyBackBean back){
        if (back.isStatus()){
            // Reloads from page 1 after a submit event, as pull-to-refresh does.
            page = 1;
            initData();
            Log("xx 提交后刷新  ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish runs only for the back key, and the super call comes after it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail request runs on every resume, not in onCreate. The first load and the reload
        // after returning from another screen both start here, from page 1.
        page = 1;
        initData();
    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // The loading indicator is stopped for every response type, before the type is checked.
        stopLoad();
        if (type == 0) {//收藏
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Only code "40000" updates the collect state through message 2; the server hint
                // is shown as a toast in both cases.
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    mHandler.sendEmptyMessage(2);
                }else{
                    Toast(jsonObject.optString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            if (type == 1) {
                // Both refresh indicators are stopped on any detail response, so a
                // single handler covers pull-to-refresh and load-more alike.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                JSONObject j = new JSONObject(response);
                if (j.optString("code").equals("40000")) {
                    // Every page replaces mEntity, so after a load-more the click handlers read
                    // that later page's company data. For example, a pull-to-refresh with page 1
                    // sends message 1 to rebuild the screen, a load-more on page 3 appends its
                    // products, and an empty product list turns load-more off.
                    mEntity = JSON.parseObject(response, CompanyEntity.class);
                    if (page==1) {
                        mHandler.sendEmptyMessage(1);
                    }else {
                        mCompanyProductsAdapter.addData(mEntity.getList().getProduct_list());

                        if (mEntity.getList().getProduct_list().size()==0){
                            mBinding.refresh.setLoadMore(false);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // getJSONObject and getString throw JSONException when a key is missing; that is caught
        // and printed, so no navigation and no toast follow.
        if (type == 2) {//位置信息
            try {
                JSONObject j = new JSONObject(response);
                if (j.optString("code").equals("40000")) {
                    lat = j.getJSONObject("list").getString("lat");
                    lng = j.getJSONObject("list").getString("lng");
                    mHandler.sendEmptyMessage(4);
                } else {
                    Toast(j.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type==3){//取消收藏
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("code").equals("40000")) {
                    Toast(jsonObject.optString("hint"));
                    mHandler.sendEmptyMessage(3);
                }else{
                    Toast(jsonObject.optString("hint"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Only detail requests are matched, by URL. For example, a failed load-more on page 3
        // rolls back to page 2, so the next load-more asks for page 3 again; page 1 is never
        // decremented.
        if (request != null && request.url().toString().contains("apps/company/detail")) {
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }


    //公司圈
    @Override
    public void shareIndustryCircle() {
        // Opens the publish screen with share model "company_home", the company id and name, and a
        // one-element list holding the logo URL, but only for a logged-in user.
        if (UserUtil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "company_home");
            bundle.putString("data_id", mEntity.getList().getCompany_info().getCompany_id());
            bundle.putString("content", mEntity.getList().getCompany_info().getName());
            ArrayList<String> list = new ArrayList<>();
            list.add(mEntity.getList().getCompany_info().getLogo());
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityFriendCiclePublishNew.class, bundle);
        }
    }
}
