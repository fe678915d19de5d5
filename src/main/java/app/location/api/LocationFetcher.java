/*
 * A source of device locations (the map SDK, the system location manager, or an injected fake).
 * LocationService picks one by name; requestLocation is the single-shot request callers make.
 */
package app.location.api;

import android.content.Context;

public interface LocationFetcher {
    String getName();

    LocationTask getSingleTimeLocation(Context context, LocationRequest options, LocationCallback callback);

    default LocationTask requestLocation(Context context, LocationRequest options, LocationCallback callback) {
        return getSingleTimeLocation(context, options, callback);
    }

    /** A single fix with the default options. */
    default LocationTask fetch(Context context, LocationCallback callback) {
        return getSingleTimeLocation(context, LocationRequest.DEFAULT, callback);
    }
}
