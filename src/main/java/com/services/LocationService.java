/*
 * Starts an AMap location client as soon as the service is created, polling every 2000 ms in
 * high-accuracy mode. Each successful reading goes to one listener, which a bound client sets
 * through the service reference the binder returns. The previous coordinates are kept in two
 * fields, so each callback carries both the old and the new position. The client is released in
 * onDestroy.
 */
package com.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位服务: 绑定后用高德定位持续取位置, 每次定位成功把上一次和这一次的经纬度及城市、街道交给监听。
 */
public class LocationService extends Service implements AMapLocationListener {
    private final LocationBinder mBinder = new LocationBinder();
    private AMapLocationClient mLocationClient = null;
    private OnGetLocationListener mListener = null;
    /**
     * Empty until the first successful reading, so the first callback gets empty strings as the
     * previous position.
     */
    private String lastLatitude = "";
    private String lastLongitude = "";

    /** 定位结果回调, 经纬度为字符串 */
    public interface OnGetLocationListener {
        void getLocation(String lastLatitude, String lastLongitude, String latitude, String longitude,
                         String country, String locality, String street);
    }

    public class LocationBinder extends Binder {
        /**
         * A bound client uses this to reach the service and call setOnGetLocationListener.
         */
        public LocationService getService() {
            return LocationService.this;
        }
    }

    public void setOnGetLocationListener(OnGetLocationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        mLocationClient.setLocationListener(this);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results and any nonzero error code are dropped without touching the stored previous
        // position.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        if (mListener != null) {
            // 高德定位只给城市和地址, 国家一栏留空
            mListener.getLocation(lastLatitude, lastLongitude, latitude, longitude,
                    "", location.getCity(), location.getAddress());
        }
        // Updated after the callback, and even when no listener is set. Readings at A and then B
        // deliver A as last and B as current.
        lastLatitude = latitude;
        lastLongitude = longitude;
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
