/*
 * The permissions a location fix asks for.
 */
package permissions

import android.Manifest

object LocationPermissions {
    @JvmStatic
    fun get(): Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
