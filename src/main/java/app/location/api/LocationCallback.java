/*
 * Receives the result of one location request: the location, or null with a reason.
 */
package app.location.api;

import com.obrovan.base.location.model.LocationModel;

public interface LocationCallback {
    void onResult(LocationModel location, String message);
}
