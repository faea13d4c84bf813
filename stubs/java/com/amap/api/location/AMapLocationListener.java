// Stand-in for Amap location (com.amap.api.location): the callback this app implements.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
