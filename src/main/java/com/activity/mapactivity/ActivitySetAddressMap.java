/*
 * Lets the user pick an address on an AMap map and returns it to the calling screen. Once the
 * requested permissions are granted, the map is set up with this activity as its location source,
 * and a one-shot fix stores the city and coordinates. The first fix centres the camera and
 * searches for points of interest within 500 metres. Every later camera stop stores the new centre
 * and searches again. Results matching the latest query fill the shared poiItems list and the list
 * view. The OK button, or a list item confirmed through a dialog, passes the snippet plus lat/lng
 * back with result code 1.
 */
package com.activity.mapactivity;

import android.Manifest;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.adapter.AroundAdapter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.BaseActivity;
import com.base.swipeback.SwipeBackLayout;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.friendcicle.RefreshFriendCircleEvent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import obvimex.fragment.ActivityMapSelectAddress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivitySetAddressMapBinding;

/**
 * @Description : 地图选择地址
 */
public class ActivitySetAddressMap extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    private ActivitySetAddressMapBinding mBinding = null;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Set to this in onCreate, so it refers to the most recently created instance.
     */
    public static ActivitySetAddressMap activitySetAddressMap;
    private SwipeBackLayout mSwip;
    /**
     * Empty until the first successful fix; doSearchQuery passes it as the search area of every
     * query.
     */
    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(ActivitySetAddressMap.this, R.layout.activity_set_address_map);
        mapView = findViewById(R.id.aMapView);
        activitySetAddressMap = this;
        // Paired with the unregister call in onDestroy, so events reach this instance for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        // The MapView receives each lifecycle call of the activity: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        initToolBar(mBinding.toolbar);
        mSwip = getSwipeBackLayout();
        // With the swipe-back gesture off, a horizontal drag on the map cannot close the screen.
        mSwip.setEnableGesture(false);
        // 申请权限，授权成功后初始化定位和点击事件
        AndPermission.with(this)
                .permission(needPermissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // The map and both click listeners are set up only on a grant; on denial
                        // the map is never configured and the buttons stay inert.
                        initLoc();
                        initClick();
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast("授予权限！");
                    }
                })
                .start();
    }

    /**
     * Requested as one group in onCreate; the field initializer runs at construction, before
     * onCreate reads it.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.INTERNET,
    };

    /**
     * 初始化定位
     */
    private void initLoc() {
        Log("xx 开始定位  ");
        // The guard keeps the map from being configured twice if initLoc runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
            setUpMap();
        }
    }

    /**
     * 设置地图的定位监听、控件和定位样式
     */
    private void setUpMap() {
        // Registering this as the location source makes the map call activate and deactivate, so
        // it must happen before setMyLocationEnabled(true) below can trigger a fix.
        aMap.setLocationSource(this);// 设置定位监听
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(false);//设置地图默认的比例尺是否显示
        mUiSettings.setZoomGesturesEnabled(true);//设置缩放手势
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        setupLocationStyle();//设置自定义小蓝点
        // Registered last; from here on every finished camera move starts a new POI search through
        // onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 设置自定义小蓝点
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        //自定义小蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
        //设置圆形的填充颜色为透明
        myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));
        //设置圆形的边框颜  这里原蓝点的颜色值
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Both listeners read the shared poiItems, lat and lng fields at click time, not at setup
     * time.
     */
    private void initClick() {
        mBinding.linTopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMapSelectAddress.class);
            }
        });

        //确定按钮
        mBinding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = "";
                // With no results or an empty snippet the address stays "", while lat/lng are
                // still whatever the last fix or camera stop stored, possibly "" if neither
                // happened.
                if (!poiItems.isEmpty() && !TextUtils.isEmpty(poiItems.get(0).getSnippet())) {
                    address = poiItems.get(0).getSnippet();
                }
                Bundle bundle = new Bundle();
                bundle.putString("map_address", address);
                bundle.putString("lng", lng);
                bundle.putString("lat", lat);
                Log("xxlat  " + lat);
                Log("xxlng  " + lng);
                // Result code 1 with the keys map_address, lng and lat; the list-item dialog
                // returns the same shape.
                SetResult(1, bundle);
                finish();
            }
        });
    }

    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged ignores every
     * fix while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is handled only while the map has activated location; error code 0 marks success
        // and anything else goes to the failure branch.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                cityName = amapLocation.getCity();
                Log("xx  cityName " + cityName);
                // Coordinates are kept as strings because they are returned through the Bundle
                // that way, e.g. 39.9 becomes "39.9".
                lat = String.valueOf(amapLocation.getLatitude());
                lng = String.valueOf(amapLocation.getLongitude());
                Log("xx lat  " + lat);
                Log("xx lng  " + lng);
                Log("xx zoom  " + aMap.getScalePerPixel());
                // isFirstLoc makes the search, the camera move and stopLocation run only once per
                // instance; a later fix only updates cityName, lat and lng.
                if (isFirstLoc) {
                    //设置搜索区域为以定位点为圆心，其周围500米范围
                    doSearchQuery(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    // Zoom is set first and centring follows as a separate move, so the map ends
                    // at level 15 on the fix.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    //在地图上显示定位点
                    mListener.onLocationChanged(amapLocation);
                    //停止定位
                    mLocationClient.stopLocation();
                    isFirstLoc = false;
                }
            } else {
                // The toast appends the numeric error code and the SDK's error text to the
                // localized failure message.
                Log("xx 定位失败" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                Toast(getString(R.string.location_fail) + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                mLocationClient.stopLocation();
            }
        }
    }

    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * 以定位点为圆心，搜索其周围500米范围内的poi
     *
     * @param lp 搜索中心点
     */
    protected void doSearchQuery(LatLonPoint lp) {
        // The query is kept in a field so onPoiSearched can tell the latest search apart; each
        // call replaces it, so results of an earlier search are discarded.
        query = new PoiSearch.Query(getString(R.string.hao), "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // At most 50 items, first page only; no later pages are ever requested.
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        // With a null centre the query field is still replaced but no search starts, so any search
        // already pending is dropped when it returns.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围500米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 500, true));
            // Asynchronous; the result arrives in onPoiSearched.
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client exists only between activate and deactivate; because deactivate sets it to
        // null, the next activate builds a fresh one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Requests a single location fix rather than continuous updates.
            mLocationOption.setOnceLocationLatest(true); //获取最近3s内精度最高的一次定位
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Called by the map and by onPause; clearing mListener first makes any late fix a no-op.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulling the field lets activate build a new client and lets onDestroy skip a client
        // already destroyed here.
        mLocationClient = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Location stops whenever the screen leaves the foreground, not only when it is destroyed.
        deactivate();//停止定位
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshFriendCircleEvent event) {
        // Only the message "ActivitySetAddressMap" closes this screen; other
        // RefreshFriendCircleEvent messages are ignored.
        if (event.getMsg().equals("ActivitySetAddressMap")) {
            finish();
            Loger.e("aaa ActivitySetAddressMap onEventMainThread line:292  ");
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        // The client is usually already null here, because onPause ran deactivate first.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    /**
     * The same list instance is handed to the adapter; onPoiSearched clears and refills it in
     * place.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private AroundAdapter aroundAdapter;
    //地图控件移动时 经纬度
    private String lng = "";
    private String lat = "";

    /**
     * The parameter shadows the field; the one caller passes the field, so both refer to the same
     * list.
     */
    private void LoadAdapter(List<PoiItem> poiItems) {
        if (aroundAdapter == null) {
            // The first non-empty result builds the adapter, layout manager and click handler;
            // later results only call refreshData.
            aroundAdapter = new AroundAdapter(context, R.layout.recyclerview_around_item, poiItems);
            mBinding.rvAround.setLayoutManager(new LinearLayoutManager(ActivitySetAddressMap.this));
            mBinding.rvAround.setAdapter(aroundAdapter);
            aroundAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // The button labelled confirm returns the tapped item; the other button only
                    // dismisses so the user can keep browsing.
                    CustomDialog customDialog = new CustomDialog.Builder(ActivitySetAddressMap.this)
                            .setMessage(getString(R.string.tips_address))
                            .setNegativeButton(getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Bundle bundle = new Bundle();
                                            // The address comes from the tapped item, but lat/lng
                                            // are the last map centre or fix, not that item's own
                                            // coordinates.
                                            bundle.putString("map_address", poiItems.get(position).getSnippet());
                                            bundle.putString("lng", lng);
                                            bundle.putString("lat", lat);
                                            Log("xxlat  " + lat);
                                            Log("xxlng  " + lng);
                                            SetResult(1, bundle);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    })
                            .setPositiveButton(getString(R.string.tips_see_agin),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    customDialog.show();
                }
            });
        } else {
            aroundAdapter.refreshData(poiItems);
        }
    }

    //地图变化
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the map moves and only logs; searching waits for the move to
        // finish.
        Log("xx 地图变化onCameraChange  ");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log("xx 地图变化onCameraChangeFinish  ");
        // The target is the point at the centre of the screen, so lat/lng follow the centre of the
        // map rather than a marker.
        LatLng latLng = cameraPosition.target;
        Log("xx lat fi  " + latLng.latitude);
        Log("xx lng fi  " + latLng.longitude);
        lat = String.valueOf(latLng.latitude);
        lng = String.valueOf(latLng.longitude);
        doSearchQuery(new LatLonPoint(latLng.latitude, latLng.longitude));
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only code 1000 is handled; any other code ends the callback without a message.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results from an older query are dropped, so only the most recent camera position
                // updates the list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiItems.clear();
                    poiItems.addAll(result.getPois());
                    if (poiItems != null && poiItems.size() > 0) {
                        LoadAdapter(poiItems);
                    } else {
                        // On an empty result the shared list has already been cleared, but the
                        // adapter is not refreshed.
                        Toast(getString(R.string.tips_search_nodata));
                    }

                }
            } else {
                // Reached when the result or its query is null under code 1000; the code shown in
                // the toast is therefore always 1000.
                Toast(getString(R.string.tips_getareadetail_fail) + rcode);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
