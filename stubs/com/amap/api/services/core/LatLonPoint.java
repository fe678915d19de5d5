/* Stand-in for the AMap search SDK (served, but its searches are answered by AMap's servers, which need a key and cannot be reached here): a POI search fails with AMapException. */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
