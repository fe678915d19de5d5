/*
 * Whether the location permission may be asked for now: not while the app is in the background
 * (Android shows no dialog there), so a request only starts from a resumed screen.
 */
package location

import com.obrovan.core.common.utils.AppContextHolder

object LocationPermissionUtil {
    @JvmStatic
    fun canRequestLocationPermission(): Boolean = AppContextHolder.currentActivity() != null
}
