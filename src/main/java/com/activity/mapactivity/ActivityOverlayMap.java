/*
 * Shows a map centred on the device location, loads the companies near whatever point the camera
 * settles on, and shows them both as logo markers and as a list in a sliding drawer. Once
 * permissions are granted, init sets up the map and geocoder and uses either a cached location or
 * a live one. Each finished camera move stores its target in lat and lng, reverse-geocodes it for
 * the district label and requests nearby companies. The network callback refills mDatas and posts
 * message 1 to handler, which redraws markers and list on the main thread.
 */
package com.activity.mapactivity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;

import com.activity.ActivityMapSearch;
import com.adapter.NearCompanyAdapter;
import com.alibaba.fastjson.JSON;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.base.swipeback.SwipeBackLayout;
import com.common.CommonUtil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.custom.RoundImageView;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.NearEntity;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.bridefen.library.dialog.DialogStyle;
import com.bridefen.library.dialog.LoadStyle;
import com.bridefen.library.dialog.MyWheelDialog;
import com.bridefen.library.dialog.callback.OnWheelClickListener;
import com.bridefen.library.dialog.entity.Address;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.obvimex.R;
import org.obvaren.obvimex.databinding.ActivityOverlayMapBinding;

/**
 * - 地图标注
 */
public class ActivityOverlayMap extends BaseActivity implements LocationSource, AMap.OnCameraChangeListener,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, OnWheelClickListener {
    private ActivityOverlayMapBinding mBinding = null;
    private SwipeBackLayout mSwip;//滑动对象
    private MapView mapView;
    private AMap aMap;
    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged ignores every fix
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //控制器
    private UiSettings mUiSettings;
    //是否是第一次定位
    private boolean isFirstLoc = true;
    //地图位置信息监听
    private GeocodeSearch geocoderSearch;
    private String cityName = "";
    /**
     * Point used for the nearby request: first the cached location, then each fix, then each
     * camera target, whichever came last.
     */
    private Double lat;
    private Double lng;
    private LatLng locLatLng;
    /**
     * Marker for the cached or re-located position; it is removed before a new one is added, so
     * repeated relocation does not stack markers.
     */
    private Marker locationMarker;

    private NearEntity nearEntity = new NearEntity();
    /**
     * The adapter receives this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<NearEntity.ListBean> mDatas = new ArrayList<>();
    private NearCompanyAdapter nearCompanyAdapter;

    private Marker mlastMarker = null;
    /**
     * Company markers currently on the map; they are removed before each redraw.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

    //手势监听
    private GestureDetector mGestureDetector;
    /**
     * True while the bottom panel is expanded to three quarters of the screen height; read and
     * written by MyOnGestureListener.
     */
    private boolean flag = false;

    //地址选择
    private MyWheelDialog mMyWheelDialog = null;

    //------------------------------------    权限动态获取      ---------------------------------------
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.INTERNET
    };

    /**
     * Map and click setup happen only in the permission success callback; if permission is denied,
     * the user gets a toast and the map stays without listeners or location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_overlay_map);
        // Passing this as the wheel listener routes the chosen region to onOkClick.
        mMyWheelDialog = new MyWheelDialog(context, DialogStyle.NORMAL, LoadStyle.ALL, this);
        mapView = findViewById(R.id.gMapView);
        // The MapView must receive the saved state before getMap is used in init.
        mapView.onCreate(savedInstanceState);
        initToolBar(mBinding.toolbar);
        mSwip = getSwipeBackLayout();
        mSwip.setEnableGesture(false);
        AndPermission.with(this).permission(needPermissions).callback(new PermissionListener() {
            /**
             * 权限申请成功回调
             */
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // init comes before initClick because the click and touch handlers use aMap and
                // mGestureDetector, which init creates.
                init();
                initClick();
            }

            /**
             * 权限申请失败回调
             */
            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                Toast("授予权限！");
            }
        }).start();
    }

    private void initClick() {
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMapSearch.class);
            }
        });
        mBinding.toolCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The region chosen here arrives in onOkClick.
                mMyWheelDialog.show();
            }
        });

        // Touches on the expanded header drive the gesture detector, which resizes the bottom
        // panel.
        mBinding.rltitle2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);//手指滑动监听
                Log("ee 监听手势==  ");
                Log("ee  rawy " + event.getRawY());
                return true;
            }
        });

        /**
         * 重新定位
         */
        mBinding.rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log("xx 重新定位  ");
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                // Re-enabling the location layer makes the map call activate, which rebuilds the
                // location client if onPause destroyed it. Because isFirstLoc is already false
                // after the first fix, later fixes do not move the camera, so the jump below uses
                // locLatLng.
                setUpMap();
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
                // locLatLng is null until a fix or a cached value exists; in that case the camera
                // waits for the first fix.
                if (locLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                    locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(locLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));
                }
            }
        });
        mBinding.wp.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                // The header switch happens only when there are companies to show; an empty list
                // leaves the collapsed header in place.
                if (mDatas != null && mDatas.size() > 0) {
                    Log("xx 列表开  " + mDatas.size());
                    mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_backgtoud_transparency));
                    mBinding.rltitle1.setVisibility(View.INVISIBLE);
                    mBinding.rltitle2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Restores the collapsed header and handle colour whenever the drawer closes, including
        // closes triggered by the handler and gestures.
        mBinding.wp.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                Log("xx 列表关闭  ");
                mBinding.handle.setVisibility(View.VISIBLE);
                mBinding.handle.setBackgroundColor(getResources().getColor(R.color.app_lin));
                mBinding.rltitle1.setVisibility(View.VISIBLE);
                mBinding.rltitle2.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.rltitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.wp.animateClose();//滑动悬屉关闭动画效果
            }
        });
    }

    private void init() {
        Log("xx 开始定位  ");
        // The aMap null check means a repeated permission callback does not register the listeners
        // twice; only the gesture detector is created again.
        if (aMap == null) {
            // The loading indicator is stopped in onLocationChanged or onRegeocodeSearched.
            startLoad(4);
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            uiSeting();
            //geomap
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            aMap.setOnMarkerClickListener(this);

            // onLocationChanged caches the values as strings; with no entry the default "0" parses
            // to 0.0.
            lat = Double.valueOf(LSharePreference.getInstance(context).getString("locLat", "0"));
            lng = Double.valueOf(LSharePreference.getInstance(context).getString("loclng", "0"));

            //没有缓存的定位时开启定位，否则使用缓存的位置
            if (lat == 0 && lng == 0) {
                // Both coordinates must be zero to count as uncached; for example, lat 30.25 with
                // lng 0 still uses the cache.
                setUpMap();
            } else {
                // No location client is started on this path; after the camera moves,
                // onCameraChangeFinish loads the nearby companies for the cached point.
                isFirstLoc = false;
                locLatLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(locLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));
            }
        }
        mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
    }

    /**
     * 设置一些amap的属性
     */
    private void uiSeting() {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        mUiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示
        mUiSettings.setZoomControlsEnabled(false);//控制缩放按钮是否显示
    }

    /**
     * 设置amap属性
     */
    private void setUpMap() {
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        setupLocationStyle();
    }

    /**
     * 自定义定位蓝点图标
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        // Fully transparent fill for the accuracy circle, with a blue outline.
        myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.rgb(30, 144, 255));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 获取附近公司
     */
    private void initNearCompany() {
        // Uses whatever lat and lng hold at call time, e.g. lat 30.25 and lng 120.5 give
        // "apps/index/near?longitude=120.5&latitude=30.25".
        String url = "apps/index/near?longitude=" + lng + "&latitude=" + lat;
        Log("xx near url  " + url);
        OkHttp.GetRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requsetCode, String response, Object tag) {
                Log("xx near  " + response);
                JSONObject json = null;
                try {
                    // Parsed first only to check the code; the full body is then mapped to
                    // NearEntity with fastjson.
                    json = NBSJSONObjectInstrumentation.init(response);
                    // For any other code, the previous list and markers stay as they are.
                    if (json.optString("code").equals("40000")) {
                        nearEntity = JSON.parseObject(response, NearEntity.class);
                        mDatas.clear();
                        mDatas.addAll(nearEntity.getList());
                        // The UI work goes through handler, which was created on the main thread
                        // when the activity was constructed, so markers and views are touched
                        // there.
                        handler.sendEmptyMessage(1);
                        Log("xx handler  ");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {

            }
        }, url, null, null, 1);

    }

    /**
     * Only message 1 is acted on: it redraws markers and the list from mDatas.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mDatas != null && mDatas.size() > 0) {
                    mBinding.tvLook.setText(getString(R.string.tips_look_list));
                    mBinding.tvLook2.setText(getString(R.string.tips_look_list));
                    Log("xx 附近公司数量  " + mDatas.size());
                    // Old markers go first so each response shows only its own companies.
                    for (Marker mark : mPoiMarks) {
                        mark.remove();
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        // Coordinates arrive as strings; a value that does not parse as a number
                        // throws here.
                        LatLng ll = new LatLng(Double.valueOf(mDatas.get(i).getLat()), Double.valueOf(mDatas.get(i).getLng()));
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(ll);
                        markerOption.title(mDatas.get(i).getName());
                        markerOption.draggable(true);
                        // The z-index stores the list position, which onMarkerClick reads back:
                        // the fourth company gets 3 and scrolls the list to row 3.
                        markerOption.zIndex(i);
                        //用公司logo作为标注图标
                        RoundImageView iv = new RoundImageView(context);
                        // The logo goes into a 40 dp round image view, which fromView then turns
                        // into the marker icon.
                        LoadImage(iv, mDatas.get(i).getLogo(), CommonUtil.dip2px(context, 40), CommonUtil.dip2px(context, 40));
                        markerOption.icon(BitmapDescriptorFactory.fromView(iv));
                        Marker marker = aMap.addMarker(markerOption);
                        // The attached company marks this as a company marker; locationMarker has
                        // no object, so onMarkerClick skips it.
                        marker.setObject(mDatas.get(i));
                        mPoiMarks.add(marker);
                    }
                } else {
                    for (Marker mark : mPoiMarks) {
                        mark.remove();
                    }
                    mBinding.tvLook.setText(getString(R.string.no_data));
                    mBinding.tvLook2.setText(getString(R.string.no_data));
                    // With no companies, an open drawer is closed so it does not show an empty
                    // list.
                    if (mBinding.wp.isOpened()) {
                        mBinding.wp.animateClose();//滑动悬屉关闭动画效果
                    }
                }
                //设置数据
                initRecyclerView();

            } else if (msg.what == 2) {
            } else if (msg.what == 3) {

            }
        }
    };


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true for every marker tells the map the click is handled, so its default
        // marker handling does not run; the info window is opened explicitly instead.
        if (marker.getObject() != null) {
            if (!mBinding.wp.isOpened()) {
                mBinding.wp.animateOpen();
            }
            if (mlastMarker != null) {

            }
            // The float z-index set in handler is cast back to the row position, e.g. 3.0 becomes
            // row 3.
            int index = (int) marker.getZIndex();
            Log("xx marker index  " + index);
            mBinding.rvNav.scrollToPosition(index);
            marker.showInfoWindow();
            mlastMarker = marker;
        }
        return true;
    }

    //传入并显示  RecyclerView
    private void initRecyclerView() {
        Log("xx  initRecyclerView ");
        // Unboxes lat and lng, which hold at least the cached or camera values by the time any
        // response arrives.
        LatLng latLng = new LatLng(lat, lng);
        // The adapter is built once with the list and the point current at that moment; later
        // calls pass only the list to refresh.
        if (nearCompanyAdapter == null) {
            nearCompanyAdapter = new NearCompanyAdapter(context, latLng, R.layout.recyclerview_overlay_map_item, mDatas);
            mBinding.rvNav.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rvNav.setAdapter(nearCompanyAdapter);
            nearCompanyAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // A row click opens the company page, passing the company id under the key
                    // "id".
                    bundle.putString("id", mDatas.get(position).getCompany_id());
                    GoToActivity.gotoCompany(context, bundle);
                }
            });
        } else {
            nearCompanyAdapter.refresh(mDatas);
        }
    }

    /**
     * The map calls this after setLocationSource and setMyLocationEnabled; each fix then arrives
     * in onLocationChanged.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client already running is kept; only a client cleared by deactivate is rebuilt.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // Asks for one recent fix rather than continuous updates.
            mLocationOption.setOnceLocationLatest(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Every settled camera move replaces lat and lng, so the nearby list follows the map centre
     * rather than the device.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        lat = latLng.latitude;
        lng = latLng.longitude;
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        //更新列表
        initNearCompany();
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // Looks up the address within 500 metres of the point, in the map's own coordinate system;
        // the answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate are dropped because mListener is null.
        if (mListener != null && aMapLocation != null) {
            // An error code of 0 is treated as a valid fix; anything else goes to the error
            // branch.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                stopLoad();
                cityName = aMapLocation.getDistrict();
                mBinding.toolCity.setText(cityName);
                lat = aMapLocation.getLatitude();//获取纬度
                lng = aMapLocation.getLongitude();//获取经度

                // Stored as strings so the next init can start from this position without waiting
                // for a fix.
                LSharePreference.getInstance(context).setString("locLat", "" + lat);
                LSharePreference.getInstance(context).setString("loclng", "" + lng);
                Log("xx lat  " + lat);
                Log("xx lng  " + lng);
                Log("xx zoom  " + aMap.getScalePerPixel());

                locLatLng = new LatLng(lat, lng);
                //用来加载首次屏幕
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(locLatLng));
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    mLocationClient.stopLocation();
                    // The zoom to 15 comes after the move to the location, so the camera ends
                    // centred there at that level.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
                    isFirstLoc = false;
                    //获取列表
                    initNearCompany();
                }
            } else {
                stopLoad();
                // Shows the error code and message from the location result.
                Toast(getString(R.string.location_fail) + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                mLocationClient.stopLocation();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client whenever the activity leaves the foreground.
        deactivate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed with the activity, and any client still alive is destroyed as
        // well.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only result code 1000 updates the label; the loading indicator is stopped either way.
        if (rCode == 1000) {
            stopLoad();
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // The district is shown, although the check above tests the formatted address.
                String distrit = regeocodeResult.getRegeocodeAddress().getDistrict();
                mBinding.toolCity.setText(distrit);
            } else {
                Log("xx 反编码失败  ");
            }
        } else {
            stopLoad();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only result code 1000 with at least one address moves the map; the first address is
        // used.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                // The camera animates to zoom 16 on the found point; when it settles,
                // onCameraChangeFinish requests companies for that point.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        convertToLatLng(address.getLatLonPoint()), 16));
                //地图跳动
                initNearCompany();
                String addressName = getString(R.string.tips_latlng1) + address.getLatLonPoint() + "\n" + getString(R.string.tips_latlng2)
                        + address.getFormatAddress();

            } else {
                Toast("没有查询到该地区！");
            }
        } else {
            Log("xx rCode " + rCode);
        }
    }

    /**
     * 经纬度转换成LatLng格式
     */
    public LatLng convertToLatLng(LatLonPoint mLatLonPoint) {
        return new LatLng(mLatLonPoint.getLatitude(), mLatLonPoint.getLongitude());
    }

    @Override
    public void onOkClick(Address address) {
        mBinding.toolCity.setText(address.getCityName());
        if (!address.getCountryName().equals("")) {
            GeocodeQuery query = new GeocodeQuery(address.getCountryName(), address.getCountryName());
            geocoderSearch.getFromLocationNameAsyn(query);
        } else if (!address.getCityName().equals("")) {
            GeocodeQuery query = new GeocodeQuery(address.getCityName(), address.getCityName());
            geocoderSearch.getFromLocationNameAsyn(query);
        } else {
            GeocodeQuery query = new GeocodeQuery(address.getProvinceName(), address.getProvinceName());
            geocoderSearch.getFromLocationNameAsyn(query);
        }
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * 自定义手势监听
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A scroll distance is the previous position minus the current one, so a positive
            // value means the finger moved up.
            if (distanceY > 0) {
                if (!flag) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                            // Expands to three quarters of the screen, e.g. 1440 px on a 1920 px
                            // tall screen.
                            params.height = (int) (CommonUtil.getScreenHeight(context) * 0.75);
                            mBinding.bom.setLayoutParams(params);
                            flag = true;
                        }
                    }, 800);
                }
            } else {
                if (flag) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.bom.getLayoutParams();
                            // A downward scroll shrinks the panel back to 230 dp; if it is already
                            // collapsed, the drawer closes instead.
                            params.height = CommonUtil.dip2px(context, 230);
                            mBinding.bom.setLayoutParams(params);
                            flag = false;
                        }
                    }, 800);
                } else if (mBinding.wp.isOpened()) {
                    mBinding.wp.animateClose();
                }
            }
            // Returns false, so the scroll is not reported as consumed.
            return false;
        }
    }
}
