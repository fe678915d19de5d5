/*
 * Whether the app holds a location permission (fine or coarse).
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import permissions.LocationPermissions

fun isGranted(context: Context): Boolean = LocationPermissions.get().any {
    context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
}
