// Stand-in for Amap (reverse) geocoding (com.amap.api.services): Amap's servers can't be had, so it answers from the small PlaceList; only the members this app calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinate type of Amap (GCJ-02), for RegeocodeQuery. */
    public static final String AMAP = "autonavi";

    // A point farther than this from every known place gets no address.
    private static final double AREA_RANGE_METRES = 50000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Reverse geocoding from the nearest known place: its address when it lies within the query
     * radius, else its province/city/district. Reported later on the main thread with code 1000.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = null;
        LatLonPoint pt = query.point;
        PlaceList.Place p = pt == null ? null : PlaceList.nearest(pt.getLatitude(), pt.getLongitude(), AREA_RANGE_METRES);
        if (p != null) {
            // Amap's service describes the point itself whatever the radius, which only bounds the
            // nearby places it lists. This stub gives the full address only when the nearest known
            // place is within the radius. Farther out, it gives just that place's province, city
            // and district.
            boolean close = PlaceList.distance(pt.getLatitude(), pt.getLongitude(), p.lat, p.lon) <= query.radius;
            address = new RegeocodeAddress(close ? p.address : p.area(), p.district);
        }
        final RegeocodeResult result = new RegeocodeResult(address);
        final OnGeocodeSearchListener l = listener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onRegeocodeSearched(result, 1000);
                }
            });
        }
    }

    /**
     * Geocoding: a district, city or province name gives one answer at the middle of its known
     * places; otherwise every place whose name or address holds the text is an answer. Reported
     * later on the main thread with code 1000 (an empty list when nothing matched).
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.locationName == null ? "" : query.locationName.trim();
        if (!name.isEmpty()) {
            for (int level = 0; level < 3 && found.isEmpty(); level++) {
                double lat = 0, lon = 0;
                int n = 0;
                String label = null;
                for (PlaceList.Place p : PlaceList.PLACES) {
                    String field = level == 0 ? p.district : level == 1 ? p.city : p.province;
                    if (field.contains(name) && PlaceList.inArea(p, query.city)) {
                        lat += p.lat;
                        lon += p.lon;
                        n++;
                        label = level == 0 ? p.area() : level == 1 && !p.province.equals(p.city) ? p.province + p.city : field;
                    }
                }
                if (n > 0) {
                    found.add(new GeocodeAddress(label, new LatLonPoint(lat / n, lon / n)));
                }
            }
            if (found.isEmpty()) {
                for (PlaceList.Place p : PlaceList.PLACES) {
                    if (PlaceList.matches(p, name) && PlaceList.inArea(p, query.city)) {
                        found.add(new GeocodeAddress(p.address, p.point()));
                    }
                }
            }
        }
        final GeocodeResult result = new GeocodeResult(found);
        final OnGeocodeSearchListener l = listener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onGeocodeSearched(result, 1000);
                }
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
