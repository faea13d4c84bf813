// Stand-in for Amap geocoding (com.amap.api.services): the answers to a GeocodeQuery; only the members this app calls.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    /** Empty when nothing matched. */
    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
