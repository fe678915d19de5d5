/*
 * Options of one location request: which system provider to use, whether points of interest are
 * wanted, and whether a recent cached answer is enough (isLimited). HIGH_ACCURACY asks the GPS
 * provider for a fresh fix.
 */
package app.location.api

import android.location.LocationManager

data class LocationRequest(
    val provider: String = LocationManager.NETWORK_PROVIDER,
    val isWithPoi: Boolean = false,
    val isLimited: Boolean = true
) {
    companion object {
        @JvmField
        val HIGH_ACCURACY = LocationRequest(LocationManager.GPS_PROVIDER, isWithPoi = false, isLimited = false)

        @JvmField
        val DEFAULT = LocationRequest()
    }
}
