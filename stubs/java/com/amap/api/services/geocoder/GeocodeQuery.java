// Stand-in for Amap geocoding (com.amap.api.services): a place or area name to find; only the members this app calls.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    /** city narrows the search to a province, city or district ("" or null = whole country). */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
