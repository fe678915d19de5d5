/*
 * Whether a page may ask the member for the location permission now: only while it is not granted
 * yet and a screen is in front (Android shows no dialog from the background). scene names the asking
 * page (3 = the home same-city list) for the log.
 */
package com.daltavia.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import location.LocationPermissionUtil
import permissions.LocationPermissions

object LocationPermissionUtils {
    @JvmStatic
    fun canShowDialog(context: Context?, scene: Int): Boolean {
        context ?: return false
        val granted = LocationPermissions.get().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        LogUtil.d("LocationPermissionUtils", "canShowDialog :: scene = $scene, granted = $granted")
        return !granted && LocationPermissionUtil.canRequestLocationPermission()
    }
}
