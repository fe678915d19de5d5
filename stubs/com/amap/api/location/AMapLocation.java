/* Stand-in for the AMap location SDK (served, but its fixes and addresses come from AMap's servers, which need a key and cannot be reached here): fixes come from the system LocationManager, addresses from the system Geocoder. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";

    public AMapLocation(String provider) { super(provider); }

    public AMapLocation(Location location) { super(location); }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }

    @Override
    public String toString() {
        // The SDK's toString prints more fields than this stub does, including the country and the
        // street address.
        return "AMapLocation(errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ", province=" + province + ", city=" + city + ", district=" + district + ")";
    }
}
