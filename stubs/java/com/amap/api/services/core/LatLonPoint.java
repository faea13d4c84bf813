// Stand-in for Amap search (com.amap.api.services): a latitude/longitude pair; only the members this app calls.
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "lat,lon", as the app prints it in a message. */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
