/*
 * Shows the home screen. It requests a paged home layout from the server, caches the first page as
 * raw JSON, and turns each returned section into one or more vlayout sub-adapters stacked in a
 * single RecyclerView. onActivityCreated sets things up in order: location lookup, then views and
 * cache, then the first page request, then click handlers. Server replies arrive in
 * responseSucceed, keyed by request type: 0 is a home page and 2 is start data. Page 1 rebuilds
 * every adapter, and later pages append two-column grid sections while the last section is of type
 * "page". Navigation items from the reply set the toolbar's look and which screen each toolbar tap
 * opens, and the AMap location client fills in the city label and stores coordinates in shared
 * preferences.
 */
package com.module.home1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.mapactivity.ActivityOverlayMap;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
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
import com.services.LocationService;
import com.youth.banner.Banner;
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
 * 功能描述: 首页
 */
public class HomeFragment1 extends BaseFragment
        implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Relative endpoint for home data. initData appends the page number and, when a token exists,
     * a token query parameter.
     */
    private static final String url = "apps/index/index?page=";
    private Fragment1Binding mBinding = null;
    private HomeNewEntity mEntity = null;
    private Home1NewAdapter mAdapter = null;
    /**
     * Bound to the VirtualLayoutManager created in initView. getData replaces its adapter list,
     * and responseSucceed appends to it for later pages.
     */
    private DelegateAdapter delegateAdapter;
    //page
    private int page = 1;

    private LocationService mLocationService;//定位信息
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;

    private HomeCarouselBinding mHeadBinding = null;
    private String home1json;
    /**
     * Sections of the current home layout. getData points it at the parsed entity's list, and
     * later pages add to it, so the type of its last entry decides whether more pages are
     * appended.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();
    /**
     * Toolbar navigation items. Index 0 is the location area, 1 is the search or title area, and 2
     * is the message or sign-in icon, as used by initWebName and setClicks.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNaviat = new ArrayList<>();
    /**
     * Created in initView. It holds the raw page-1 JSON under "Fragment1" and the start data under
     * "ActivityWelcome".
     */
    private ACache mAcache = null;

    /**
     * Created in initView with the binding. Its initData runs from the bottom bar and from the
     * sign_in navigation action.
     */
    private SignIn signIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startLoad(1);
        initLoc();
        // initView must run before initData because the response handler uses the cache and
        // DelegateAdapter it creates, and before initClick because the sign-in handlers use
        // signIn.
        initView();
        initData();
        initClick();


    }

    private void initStrat() {
        // Requests start data as request type 2. responseSucceed compares the reply with the
        // cached "ActivityWelcome" value.
        OkHttp.GetRequset(this, "apps/start/index", null, null, 2);
    }


    /**
     * Builds the screen from the cached page-1 JSON when present, otherwise shows the loader and
     * requests page data. The cached JSON is parsed into HomeNewEntity only when its "code" field
     * equals "40000"; with any other code nothing is built. A malformed cache string is caught and
     * only printed.
     */
    private void initJson() {
        home1json = mAcache.getAsString("Fragment1");
        if (home1json == null) {
            startLoad(4);
            initData();
        } else {
            try {
                stopLoad();
                JSONObject jsonObject = new JSONObject(home1json);
                if (jsonObject.optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(home1json, HomeNewEntity.class);
                    getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Rebuilds the whole adapter list from mEntity, then styles the toolbar. mList and mListNaviat
     * are pointed at the entity's own lists rather than filled.
     */
    private void getData() {
        mList = mEntity.getList().getSection();
        mListNaviat = mEntity.getList().getNavigation().getNavigation_items();
        mAdapter = new Home1NewAdapter(context, mList, null);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // Each section becomes up to four sub-adapters, in this order: optional top divider,
        // optional title, body chosen by section_type, optional bottom divider. A section of an
        // unmatched type gets only its dividers and title, if any. Example: a "table" section with
        // section_top "10" and section_title_show "1" yields a divider, a title and a grid, three
        // adapters.
        for (int i = 0; i < mList.size(); i++) {
            String type = mList.get(i).getSection_type();
            if (mList.get(i).getSection_top().equals("10")) {
                LayoutHelper layoutHelper = new SingleLayoutHelper();
                Home1NewItemAdapter guideAdapter =
                        new Home1NewItemAdapter(context, layoutHelper,
                                R.layout.home_lin_top, mList.get(i).getSection_datas(), "line", null);
                adapters.add(guideAdapter);
            }
            if (mList.get(i).getSection_title_show().equals("1")) {
                LayoutHelper layoutHelper = new SingleLayoutHelper();
                Home1NewItemAdapter guideAdapter =
                        new Home1NewItemAdapter(context, layoutHelper,
                                R.layout.home_lin_center, mList.get(i).getSection_datas(), "guide", mList.get(i));
                adapters.add(guideAdapter);
            }

            if (type.equals("carousel")) {
                LayoutHelper helper = new SingleLayoutHelper();
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.home_carousel, mList.get(i).getSection_datas(), "carousel", mList.get(i));
                adapters.add(adapter);
            } else if (type.equals("table")) {
                // The column count comes from the item count via initTable. With auto-expand off,
                // a short last row keeps normal cell widths instead of stretching across the row.
                LayoutHelper helper = new GridLayoutHelper(initTable(mList.get(i)));
                ((GridLayoutHelper) helper).setAutoExpand(false);
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.rv_home_new_table_item, mList.get(i).getSection_datas(), "table", null);
                adapters.add(adapter);
            } else if (type.equals("scroll")) {
                LayoutHelper helper = new SingleLayoutHelper();
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.rv_home_new_scroll_item, mList.get(i).getSection_datas(), "scroll", mList.get(i));
                adapters.add(adapter);
            } else if (type.equals("activity_diverse")) {
                LayoutHelper helper = new LinearLayoutHelper();
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.rv_home_activity_diverse_item, mList.get(i).getSection_datas(), "activity_diverse", null);
                adapters.add(adapter);
            } else if (type.equals("theme")) {
                LayoutHelper helper = new SingleLayoutHelper();
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.rv_home_new_theme_item, mList.get(i).getSection_datas(), "theme", null);
                adapters.add(adapter);
            } else if (type.equals("product_row")) {
                LayoutHelper helper = new SingleLayoutHelper();
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.home_test_product_container, mList.get(i).getSection_datas(), "product_row", null);
                adapters.add(adapter);
            } else if (type.equals("page")) {
                // Product pages use a fixed two-column grid, the same helper responseSucceed uses
                // for appended pages.
                LayoutHelper helper = new GridLayoutHelper(2);
                Home1NewItemAdapter adapter = new
                        Home1NewItemAdapter(context, helper,
                        R.layout.rv_home_new_page_item, mList.get(i).getSection_datas(), "page", null);
                adapters.add(adapter);
            }
            if (mList.get(i).getSection_bottom().equals("10")) {
                LayoutHelper layoutHelper = new SingleLayoutHelper();
                Home1NewItemAdapter guideAdapter =
                        new Home1NewItemAdapter(context, layoutHelper,
                                R.layout.home_lin_bottom, mList.get(i).getSection_datas(), "line", null);
                adapters.add(guideAdapter);
            }
            // Runs on every pass with the growing list, so after the loop the adapters in place
            // are those of all sections. An empty section list never sets or attaches any.
            delegateAdapter.setAdapters(adapters);
            mBinding.rvView.setAdapter(delegateAdapter);
        }
        initWebName();
    }

    /**
     * Maps item count to grid columns. 1 to 5 items fit one row (3, 4 or 5 columns, never fewer
     * than 3). 6 gives 3 columns and 7 or 8 give 4, making two rows. 9 and 10 give 5, and 11, 12
     * or more fall back to 4. Example: 7 items give 4 columns, so rows of 4 and 3.
     */
    private int initTable(HomeNewEntity.ListBean.SectionBean item) {
        int mNumber;
        if (item.getSection_datas().size() <= 3) {//1 2 3
            mNumber = 3;
        } else if (item.getSection_datas().size() == 4) {//4
            mNumber = 4;
        } else if (item.getSection_datas().size() == 5) {//5
            mNumber = 5;
        } else if (item.getSection_datas().size() == 6) {//6
            mNumber = 3;
        } else if (item.getSection_datas().size() == 7) {//7
            mNumber = 4;
        } else if (item.getSection_datas().size() == 8) {//8
            mNumber = 4;
        } else if (item.getSection_datas().size() == 9) {//9
            mNumber = 5;
        } else if (item.getSection_datas().size() == 10) {//10
            mNumber = 5;
        } else if (item.getSection_datas().size() == 12) {//12
            mNumber = 4;
        } else {
            mNumber = 4;
        }
        return mNumber;
    }

    /**
     * Copies each data entry of the first section into a map of data_id, href_type, img,
     * href_model and href, then passes the list to ClassUtils.CommonCarouse with the banner.
     */
    private void initCarousel(Banner banner) {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            map.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            map.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model());
            map.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());
            list.add(map);
        }
        ClassUtils.CommonCarouse(context, banner, list);
    }

    private void initClick() {
        // Retry button on the error layout that requestFailure shows. It shows the loader and
        // repeats the request for the current page value.
        mBinding.include.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoad(1);
                initData();

            }
        });

        mBinding.rIvmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message, scan, location and search taps act only when CommonUtil.onClick
                // returns false.
                if (!CommonUtil.onClick()) {
                    // The message icon maps to navigation item 2, whose href_model picks the
                    // target screen.
                    setClicks(2);
                }

            }
        });

        mBinding.ivZxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!CommonUtil.onClick()) {
                    StartActivity(CaptureActivity.class);

                }
            }
        });
        mBinding.llLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!CommonUtil.onClick()) {
                    // The location area maps to navigation item 0, and the search text to item 1
                    // below.
                    setClicks(0);
                }
            }
        });

        mBinding.tvSou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.onClick()) {

                    setClicks(1);
                }
            }
        });

        mBinding.relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom bar runs sign-in and hides itself only for logged-in users; otherwise
                // it stays visible.
                if (UserUtil.isLogin(context)) {
                    signIn.initData();
                    mBinding.relBottom.setVisibility(View.GONE);
                }

            }
        });
        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.relBottom.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Opens the screen for the navigation item at position by matching its href_model. A position
     * past the end returns without action, e.g. position 2 when only two items exist. The message
     * and sign_in actions need a logged-in user, and an unmatched href_model does nothing.
     */
    private void setClicks(int position) {
        if (position >= mListNaviat.size()) {
            return;
        }
        if (mListNaviat.get(position).getHref_model().equals("near_list")) {
            StartActivity(ActivityOverlayMap.class);
        }
        if (mListNaviat.get(position).getHref_model().equals("search")) {
            Bundle bundle = new Bundle();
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

    /**
     * Builds the page URL, e.g. page 3 with token "abc" gives "apps/index/index?page=3&token=abc",
     * or "apps/index/index?page=3" without a token. The reply arrives as request type 0.
     */
    private void initData() {
        String web_url = "";
        if (UserUtil.getToken(context) != null) {
            web_url = url + page + "&token=" + UserUtil.getToken(context);
        } else {
            web_url = url + page;
        }
        httpGetRequset(this, web_url, null, null, 0);
    }

    private void initView() {

        mAcache = ACache.get(context);
        // Placeholder entity until a reply or cached JSON replaces it.
        mEntity = new HomeNewEntity();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mBinding.rvView.setLayoutManager(layoutManager);
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh re-enables load-more, which responseSucceed may have turned off.
                // It clears both lists and starts again from page 1.
                mBinding.refresh.setLoadMore(true);
                mList.clear();
                mListNaviat.clear();
                page = 1;
                initData();
            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances page before requesting, so the reply takes the append branch of
                // responseSucceed.
                page++;
                initData();
            }
        });
        signIn = new SignIn(context, mBinding);
    }

    @Override
    public void responseSucceed(int type, String result, Object mClass) {
        // Every reply hides the error layout and ends the loader and both refresh animations
        // before branching on request type.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        if (type == 0) {
            mEntity = JSON.parseObject(result, HomeNewEntity.class);
            if (page == 1) {
                // Page 1 replaces the cached JSON that initJson reads, then rebuilds all adapters.
                mAcache.remove("Fragment1");
                mAcache.put("Fragment1", result);
                getData();
            } else {
                // Later pages are appended only while the last section is a "page" grid, and each
                // returned section gets its own two-column grid adapter. If the first returned
                // section has no data, or the last section is another type, load-more is switched
                // off until the next pull-to-refresh.
                if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                    if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                        mList.addAll(mEntity.getList().getSection());
                        for (HomeNewEntity.ListBean.SectionBean section : mEntity.getList().getSection()) {
                            delegateAdapter.addAdapter(new Home1NewItemAdapter(context, new GridLayoutHelper(2),
                                    R.layout.rv_home_new_page_item, section.getSection_datas(), "page", null));
                        }
                        delegateAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }

            }
        }
        if (type == 2) {
            // A start reply that differs from the cached one clears the external and internal
            // caches and internal files, then stores the new reply. An identical reply changes
            // nothing.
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
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // Reveals the error layout whose retry button initClick wires to re-request.
        mBinding.include.layout.setVisibility(View.VISIBLE);

    }

    /**
     * Styles the toolbar from navigation items 0, 1 and 2. Nothing runs when the list is empty.
     * Item 0's icon, when non-empty, loads into the location image and sets the location text
     * color.
     */
    private void initWebName() {

        if (mListNaviat.size() > 0) {
            if (!mListNaviat.get(0).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.IvLoc, mListNaviat.get(0).getIcon());
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
            }

            if (!mListNaviat.get(2).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.ivMessage, mListNaviat.get(2).getIcon());
            }
            // When item 2 is a sign_in item, remind "1" shows the bottom sign-in bar to logged-in
            // users, and any other remind value hides it.
            if (mListNaviat.get(2).getType().equals("sign_in")) {
                if (mListNaviat.get(2).getRemind().equals("1")) {
                    if (UserUtil.getLogin(context)) {
                        mBinding.relBottom.setVisibility(View.VISIBLE);
                    }

                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }
            // If item 1 is of type "webname", a plain title with item 1's text and color replaces
            // the search box. Otherwise the search box shows, taking item 1's text, color and
            // icons where non-empty. In both cases a non-empty bg_color on item 0 colors the
            // toolbar.
            if (mListNaviat.get(1).getType().equals("webname")) {
                mBinding.tvToolBar.setVisibility(View.VISIBLE);
                mBinding.llSearch.setVisibility(View.GONE);
                mBinding.tvToolBar.setText(mListNaviat.get(1).getText());
                mBinding.tvToolBar.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                if (!mListNaviat.get(0).getBg_color().toString().equals("")) {
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mListNaviat.get(0).getBg_color()));
                }

            } else {
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                if (!mListNaviat.get(0).getBg_color().toString().equals("")) {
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

    /**
     * Starts an AMap location client in high-accuracy mode, with a 2000 ms interval and active
     * Wi-Fi scanning. Results arrive in onLocationChanged, which stops the client after the first
     * successful fix or a null result.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        mLocationOption.setWifiActiveScan(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * On connection, takes the LocationService from its binder and registers a listener that
     * writes the locality label and stored coordinates, using the same preference keys as
     * onLocationChanged.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mLocationService = ((LocationService.LocationBinder) service).getService();
            // The update is posted through runOnUiThread, so views are touched on the main thread
            // whichever thread the service calls back on.
            mLocationService.setOnGetLocationListener((lastLatitude, lastLongitude, latitude, longitude, country, locality, street) -> context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.tvLoc.setText(locality.toString());
                    LSharePreference.getInstance(context).setString("locLat", latitude);
                    LSharePreference.getInstance(context).setString("loclng", longitude);
                }
            }));
        }
    };

    @Override
    public void onRefresh() {
        // Resets to page 1 and reloads without clearing the lists; getData replaces them when the
        // reply arrives.
        page = 1;
        initData();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Only error code 0 counts as a fix. A non-null location with another code leaves the
            // client running and the label unchanged.
            if (aMapLocation.getErrorCode() == 0) {

                Log("xx" + " 定位成功" + "  ");
                String locLat = String.valueOf(aMapLocation.getLatitude());
                String locLng = String.valueOf(aMapLocation.getLongitude());
                Log("xx" + "   locLat:  " + locLat + "  " + "loclng: " + locLng);

                // Drops the "市" suffix for display, so a city reported as "X市" shows as "X".
                if (aMapLocation.getCity().toString().contains("市")) {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString().replace("市", ""));

                } else {
                    mBinding.tvLoc.setText(aMapLocation.getCity().toString());
                }
                Log("xx" + aMapLocation.getCity() + "--" + aMapLocation.getAddress() + "--" + aMapLocation.getAdCode());
                // Coordinates are stored as strings under "locLat" and "loclng", the same keys the
                // service listener writes.
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", locLng);
                mLocationClient.stopLocation();
            }
        } else {
            Log("xx" + " 定位失败" + " ");
            // A null location shows the all-country text and stops the client.
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void OnBannerClick(int position) {
        // Shifts the banner position down by one before looking it up in the first section's data,
        // so position 1 selects index 0.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), position - 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same paging step as the refresh layout's load-more: advance page, then request it.
        page++;
        initData();
    }


}
