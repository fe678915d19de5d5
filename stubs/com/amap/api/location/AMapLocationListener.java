/* Stand-in for the AMap location SDK (served, but its fixes and addresses come from AMap's servers, which need a key and cannot be reached here): fixes come from the system LocationManager, addresses from the system Geocoder. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
