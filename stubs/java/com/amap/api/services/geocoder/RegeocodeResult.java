// Stand-in for Amap reverse geocoding (com.amap.api.services): the answer to a RegeocodeQuery; only the members this app calls.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    /** null when no known place is near the point. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
