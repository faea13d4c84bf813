// Stand-in for Amap location (com.amap.api.location): reports the last position Android's LocationManager holds, named from the small PlaceList; only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    // A fix farther than this from every known place gets empty city/district/address fields.
    private static final double AREA_RANGE_METRES = 50000;
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 6;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocationListener l = listener;
            if (!option.onceLatest && option.interval > 0) {
                handler.postDelayed(this, option.interval);
            }
            if (l != null) {
                l.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    /** Reports later on the main thread: once, or every interval until stopLocation. */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    // The newest last-known fix over all providers.
    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm == null) {
            return new AMapLocation("lbs", ERROR_NO_FIX, "no location service");
        }
        try {
            for (String provider : lm.getAllProviders()) {
                Location fix = lm.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation("lbs", ERROR_NO_PERMISSION, "no location permission: " + e.getMessage());
        }
        if (best == null) {
            return new AMapLocation("lbs", ERROR_NO_FIX, "no position known");
        }
        AMapLocation loc = new AMapLocation(best);
        // Amap fills the place fields from its own address lookup; here they stay empty unless a
        // PlaceList entry is near.
        PlaceList.Place p = PlaceList.nearest(best.getLatitude(), best.getLongitude(), AREA_RANGE_METRES);
        if (p != null) {
            loc.city = p.city;
            loc.district = p.district;
            loc.address = p.address;
            loc.adCode = p.adCode;
        }
        return loc;
    }
}
