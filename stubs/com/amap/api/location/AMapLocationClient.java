/* Stand-in for the AMap location SDK (served, but its fixes and addresses come from AMap's servers, which need a key and cannot be reached here): fixes come from the system LocationManager, addresses from the system Geocoder. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private IReGeoLocationCallback reGeoCallback;
    private LocationListener systemListener;

    /** As the SDK does, refuses to start before the privacy policy was shown and agreed to. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("privacy policy not agreed");
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        synchronized (listeners) { listeners.remove(listener); }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    /** Answers from the newest last known fix of the mode's providers, else from the first new fix. */
    public void startLocation() {
        // Unlike the SDK, which fills the address into the fix when isNeedAddress is set, this
        // stub never reads that flag. Fixes come only from the system providers, so their address
        // fields stay empty; an address comes only through getReGeoLocation.
        handler.post(() -> {
            if (!hasPermission()) {
                AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
                error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                error.setErrorInfo("missing location permission");
                deliver(error);
                return;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = providers(manager);
            Location newest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            }
            // The stub never reads isOnceLocationLatest. In the SDK, that switch changes how the
            // single fix of once mode is chosen.
            if (newest != null && option.isOnceLocation()) {
                deliver(new AMapLocation(newest));
                return;
            }
            if (providers.isEmpty()) {
                AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
                error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                error.setErrorInfo("no location provider enabled");
                deliver(error);
                return;
            }
            stopLocation();
            systemListener = location -> {
                if (option.isOnceLocation()) stopLocation();
                deliver(new AMapLocation(location));
            };
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0L, 0f, systemListener, Looper.getMainLooper());
            }
        });
    }

    public void stopLocation() {
        LocationListener listener = systemListener;
        systemListener = null;
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
    }

    public void setReGeoLocationCallback(IReGeoLocationCallback callback) {
        reGeoCallback = callback;
    }

    /** Fills the address of a fix through the system Geocoder, off the main thread. */
    public void getReGeoLocation(AMapLocation location) {
        new Thread(() -> {
            AMapLocation result = new AMapLocation(location);
            try {
                List<Address> addresses = Geocoder.isPresent()
                        ? new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1)
                        : null;
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setCountry(address.getCountryName());
                    result.setProvince(address.getAdminArea());
                    result.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                    result.setDistrict(address.getSubLocality());
                    result.setStreet(address.getThoroughfare());
                } else {
                    result.setErrorInfo("no address for this fix");
                }
            } catch (Exception e) {
                result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                result.setErrorInfo(String.valueOf(e.getMessage()));
            }
            handler.post(() -> {
                IReGeoLocationCallback callback = reGeoCallback;
                if (callback != null) callback.onReGeoLocation(result);
            });
        }, "amap-regeo").start();
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> providers(LocationManager manager) {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) wanted.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) wanted.add(LocationManager.NETWORK_PROVIDER);
        List<String> enabled = new ArrayList<>();
        for (String provider : wanted) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) enabled.add(provider);
        }
        return enabled;
    }

    private void deliver(AMapLocation location) {
        List<AMapLocationListener> copy;
        synchronized (listeners) { copy = new ArrayList<>(listeners); }
        for (AMapLocationListener listener : copy) listener.onLocationChanged(location);
    }
}
