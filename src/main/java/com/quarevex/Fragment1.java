/*
 * Builds a home screen that requests a paged feed of sections and navigation items, shows the
 * first section as a header carousel above a RecyclerView list, and styles the toolbar from the
 * navigation items. A page-1 response replaces the list and is cached under "Fragment1". Later
 * pages are appended only while the last held section has type "page" and the new first section
 * has data; otherwise loading more is switched off. Once fine-location permission is granted, a
 * location client writes the city to the toolbar and stores latitude and longitude in shared
 * preferences. Every request goes through initData, which reads the page field, so page must be
 * set before each call.
 */
package com.quarevex;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.mapactivity.ActivityOverlayMap;
import com.adapter.homeadapter.HomeNewAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.util.CleanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.CommonUtil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.ACache;
import com.entity.HomeNewEntity;
import com.module.SignIn.SignIn;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.services.LocationService;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.listener.OnBannerClickListener;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.Fragment1Binding;
import org.obvaren.obvimex.databinding.HomeCarouselBinding;

/**
 * 首页
 */
@NBSInstrumented
public class Fragment1 extends BaseFragment implements IHttpRequest,
        SwipeRefreshLayout.OnRefreshListener, AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and used by every other method, so none of them may run before the view
     * exists.
     */
    private Fragment1Binding mBinding = null;
    /**
     * Holds the latest parsed response. Each type-0 response replaces it, and initCarousel and
     * initWebName read its first section and navigation.
     */
    private HomeNewEntity mEntity = null;
    private HomeNewAdapter mAdapter = null;
    /**
     * initData appends the page number to this relative path and, when a token exists, "&token="
     * plus the token.
     */
    private static final String url = "apps/index/index?page=";
    /**
     * One-based page of the next request. Refresh resets it to 1 and load-more increments it
     * before initData reads it.
     */
    private int page = 1;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    private HomeCarouselBinding mHeadBinding = null;
    /**
     * Sections shown by the adapter. getData swaps in the page-1 list and later pages are appended
     * to that same list object, so the adapter shows them after notifyDataSetChanged.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();
    /**
     * Navigation items by slot: 0 is the location button, 1 is the search box or site name, and 2
     * is the message or sign-in button.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNaviat = new ArrayList<>();
    /**
     * Assigned in initView, so initJson and responseSucceed rely on initView having run first.
     */
    private ACache mAcache = null;
    /**
     * Cached page-1 response text read by initJson; null when nothing has been cached.
     */
    private String home1json;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the loading view before the first request goes out.
        startLoad(1);
        // Location starts only after permission is granted. On denial nothing runs, so tvLoc keeps
        // its layout text and no coordinates are stored.
        AndPermission.with(context)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        initLoc();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
        // initView runs before initClick because the sign-in listeners use signIn, which initView
        // creates. It also assigns mAcache, which the asynchronous response needs.
        initView();
        initData();
        initClick();
    }

    /**
     * 闪屏
     */
    private void initStrat() {
        // Uses request type 2, so responseSucceed compares the result with the cached
        // "ActivityWelcome" text.
        OkHttp.GetRequset(this, "apps/start/index",
                null, null, 2);
    }

    /**
     * Renders from the cached page-1 text without a network call when it exists. Otherwise it
     * shows loading and requests the current page.
     */
    private void initJson() {
        home1json = mAcache.getAsString("Fragment1");
        if (home1json == null) {
            startLoad(4);
            initData();
        } else {
            try {
                stopLoad();
                JSONObject object = new JSONObject(home1json);
                // Only a cached body whose code field equals the string "40000" is rendered. Any
                // other value leaves the screen unchanged, and a parse failure only prints the
                // stack trace.
                if (object.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(home1json, HomeNewEntity.class);
                    getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a new adapter and header for each page-1 result. initCarousel must follow getHadeView
     * because it uses the header binding that getHadeView replaces.
     */
    private void getData() {
        mList = mEntity.getList().getSection();
        mListNaviat = mEntity.getList().getNavigation().getNavigation_items();
        mAdapter = new HomeNewAdapter(context, mList, null);
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setAdapter(mAdapter);
        initCarousel();
        initWebName();

    }

    private View getHadeView() {
        // mHeadBinding always points at the newest header; earlier headers are dropped along with
        // their adapters.
        View view = View.inflate(context, R.layout.home_carousel, null);
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }


    private void initClick() {
        mBinding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The retry button in the error layout shows loading again and repeats the request for the
        // current page.
        mBinding.include.btnOk.setOnClickListener(v -> {
            startLoad(1);
            initData();
        });
        mBinding.rIvmessage.setOnClickListener(v -> {
            // Each tap acts only when CommonUtil.onClick() returns false.
            if (!CommonUtil.onClick()) {
                setClicks(2);
            }
        });
        mBinding.ivZxing.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                StartActivity(CaptureActivity.class);
            }
        });
        mBinding.llLoc.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                setClicks(0);
            }
        });
        mBinding.tvSou.setOnClickListener(v -> {
            if (!CommonUtil.onClick()) {
                setClicks(1);
            }
        });

        /**
         * 签到
         */
        mBinding.relBottom.setOnClickListener(v -> {
            // For a logged-in user, this runs the sign-in request and hides the banner. For anyone
            // else the tap does nothing.
            if (UserUtil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        });
        mBinding.imgClose.setOnClickListener(v -> {
            // Hides the banner only until the next page-1 response, because initWebName may show
            // it again.
            mBinding.relBottom.setVisibility(View.GONE);
        });
    }

    /**
     * The position is a slot in mListNaviat: 0 for the location button, 1 for search and 2 for the
     * message button. The action depends on that slot's href_model, not on which view was tapped.
     * Taps before the navigation has loaded are ignored, because the list is empty before the
     * first response.
     */
    private void setClicks(int position) {
        if (mListNaviat.size() <= position) {
            return;
        }
        // The checks are separate ifs, but href_model can equal only one literal, so at most one
        // action runs. An unknown value does nothing.
        if (mListNaviat.get(position).getHref_model().equals("near_list")) {
            StartActivity(ActivityOverlayMap.class);
        }

        if (mListNaviat.get(position).getHref_model().equals("search")) {
            Bundle bundle = new Bundle();
            // The search screen is always opened with type "product".
            bundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, bundle);
        }

        if (mListNaviat.get(position).getHref_model().equals("message")) {
            if (UserUtil.isLogin(context)) {
                StartActivity(ActivityMyMessage.class);
            }

        }

        if (mListNaviat.get(position).getHref_model().equals("cart")) {
            StartActivity(ActivityShoppingCar.class);
        }

        if (mListNaviat.get(position).getHref_model().equals("sign_in")) {
            if (UserUtil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        // Example: with page 2 and a token "abc", the URL becomes
        // "apps/index/index?page=2&token=abc". Without a token it is "apps/index/index?page=2".
        // The reply reaches responseSucceed as type 0 or requestFailure.
        String web_url;
        if (UserUtil.getToken(context) != null) {
            web_url = url + page + "&token=" + UserUtil.getToken(context);
        } else {
            web_url = url + page;
        }
        httpGetRequset(this, web_url,
                null, null, 0);
    }

    private void initView() {
        mAcache = ACache.get(context);
        // A placeholder entity until the first response replaces it.
        mEntity = new HomeNewEntity();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                // Clears both lists and updates the adapter before the request, so old sections
                // are not shown. With page reset to 1, the reply takes the page-1 branch and
                // rebuilds the adapter.
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                mListNaviat.clear();
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances the page before the request so initData asks for the next one.
                page++;
                initData();
            }
        });
        signIn = new SignIn(context, mBinding);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // For every request type, this hides the error layout and stops both refresh indicators
        // before branching.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        if (type == 0) {
            mEntity = JSON.parseObject(result, HomeNewEntity.class);
            if (page == 1) {
                // A page-1 result replaces the cached copy that initJson reads, then rebuilds the
                // list and header.
                mAcache.remove("Fragment1");
                mAcache.put("Fragment1", result);
                getData();
            } else {
                // Example: if the last held section has type "page" and the new first section
                // holds 3 items, all new sections are appended. If it holds 0 items, or the last
                // held section has any other type, the response is dropped and load-more is turned
                // off.
                if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                    if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                        mList.addAll(mEntity.getList().getSection());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }
            }
        }
        if (type == 2) {
            // When the start response differs from the cached "ActivityWelcome" text, this clears
            // the external cache, internal cache and internal files, then stores the new text. An
            // equal response changes nothing.
            if (!mAcache.getAsString("ActivityWelcome").equals(result)) {
                mAcache.remove("ActivityWelcome");
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanInternalFiles();
                mAcache.put("ActivityWelcome", result);
            }

        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops every loading indicator and shows the error layout, whose button retries the
        // request.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }

    /**
     * 首页轮播
     */
    private void initCarousel() {
        // The banner is shown only when the first section has type "carousel". The item list below
        // is still built from that first section either way.
        if (mEntity.getList().getSection().get(0).getSection_type().equals("carousel")) {
            mHeadBinding.banner.setVisibility(View.VISIBLE);
        } else {
            mHeadBinding.banner.setVisibility(View.GONE);
        }
        ArrayList<Map<String, String>> list = new ArrayList<>();
        // Each carousel item becomes a map with five keys: data_id, href_type, img, href_model and
        // href. ClassUtils.CommonCarouse consumes these maps.
        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            map.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            map.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model());
            map.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());
            list.add(map);
        }
        ClassUtils.CommonCarouse(context, mHeadBinding.banner, list);
    }

    /**
     * 导航
     */
    private void initWebName() {
        // Once any navigation arrives, this reads slots 0, 1 and 2. Each text_color and bg_color
        // must be a string that Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
        if (mListNaviat.size() > 0) {
            if (!mListNaviat.get(0).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.IvLoc, mListNaviat.get(0).getIcon());
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
            }
            if (!mListNaviat.get(2).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.ivMessage, mListNaviat.get(2).getIcon());
            }
            // The sign-in banner appears only when slot 2 is "sign_in", its remind value is "1"
            // and the user is logged in. Any other remind value hides it.
            if (mListNaviat.get(2).getType().equals("sign_in")) {
                if (mListNaviat.get(2).getRemind().equals("1")) {
                    if (UserUtil.getLogin(context)) {
                        mBinding.relBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }
            // With slot 1 of type "webname", the toolbar shows that text as a title in place of
            // the search box. Otherwise the search box takes slot 1's text, color and icon, and
            // its sub_icon goes to the scan button.
            if (mListNaviat.get(1).getType().equals("webname")) {
                mBinding.tvToolBar.setVisibility(View.VISIBLE);
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.tvToolBar.setText(mListNaviat.get(1).getText());
                mBinding.tvToolBar.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                if (!mEntity.getList().getNavigation().getBgcolor().toString().equals("")) {
                    // The toolbar background comes from slot 0's bg_color, but only when the
                    // navigation's own bgcolor is non-empty.
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNaviat.get(0).getBg_color()));
                }
            } else {
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                if (!mEntity.getList().getNavigation().getBgcolor().toString().equals("")) {
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNaviat.get(0).getBg_color()));
                }
                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);
                if (!mListNaviat.get(1).getText().equals("")) {
                    mBinding.tvSou.setText(mListNaviat.get(1).getText());
                }
                if (!mListNaviat.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                }
                if (!mListNaviat.get(1).getIcon().equals("")) {
                    ImageLoad.glideLoader(context, mBinding.ivSou, mListNaviat.get(1).getIcon());
                    ImageLoad.glideLoader(context, mBinding.ivZxing, mListNaviat.get(1).getSub_icon());
                }
            }

        }
    }

    private void initLoc() {
        // Uses high-accuracy mode, reports every 2000 ms and actively scans Wi-Fi.
        // onLocationChanged stops the client after the first successful fix, so the interval only
        // matters until then.
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setWifiActiveScan(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    /**
     * Swipe refresh resets only the page. Unlike the material refresh, it keeps the lists until
     * the page-1 reply rebuilds them.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        String locLat, loclng;
        if (null != aMapLocation) {
            //可在其中解析amapLocation获取相应内容。
            if (aMapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                locLat = String.valueOf(aMapLocation.getLatitude());
                loclng = String.valueOf(aMapLocation.getLongitude());
                Log("xx   locLat:  " + locLat + "  loclng: " + loclng);
                // Strips the city suffix "市" from the displayed name, so "X市" is shown as "X".
                if (aMapLocation.getCity().toString().contains("市")) {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString().replace("市", ""));
                } else {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString());
                }
                Log("xx" + aMapLocation.getCity() + "--"
                        + aMapLocation.getAddress() + "--" + aMapLocation.getAdCode());
                // Coordinates are stored as decimal strings under "locLat" and "loclng". The
                // LocationService listener below uses the same keys.
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", loclng);
                mLocationClient.stopLocation();
            }
        } else {
            Log("xx 定位失败 ");
            // A null location shows the country-wide tip text and stops the client.
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();
        }
    }

    /**
     * On connect, this takes the LocationService from its binder and registers a listener. The
     * listener posts to the UI thread and then writes the locality to tvLoc and the coordinates to
     * shared preferences.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mLocationService = ((LocationService.LocationBinder) service).getService();
            mLocationService.setOnGetLocationListener((lastLatitude, lastLongitude, latitude, longitude, country, locality, street) -> context.runOnUiThread(new Runnable() {
                public void run() {
                    mBinding.tvLoc.setText(locality.toString());
                    LSharePreference.getInstance(context).setString("locLat", latitude);
                    LSharePreference.getInstance(context).setString("loclng", longitude);
                }
            }));
        }
    };
    private LocationService mLocationService;
    private SignIn signIn;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops banner auto-play and stops and destroys the location client. Each step is skipped
        // if its object was never created.
        if (mHeadBinding != null) {
            mHeadBinding.banner.stopAutoPlay();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Shifts the banner position down by one before the lookup, so position 1 opens item 0 of
        // the first section's data.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), position - 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same path as the material load-more: advance the page, then request it.
        page++;
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
