// Stand-in for Amap reverse geocoding (com.amap.api.services): a point to describe; only the members this app calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    /** radius: how far (metres) a known place may be to be named in the address; latLonType: GeocodeSearch.AMAP. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        // latLonType is ignored here, so the point is always read as GCJ-02, whereas Amap converts
        // a point typed as GPS before looking it up.
        this.point = point;
        this.radius = radius;
    }
}
