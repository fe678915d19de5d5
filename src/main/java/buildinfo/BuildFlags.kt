/*
 * Build-time switches read at run time: a build is a debug build when the installed application is
 * marked debuggable.
 */
package buildinfo

import android.content.pm.ApplicationInfo
import app.delegate.AppDelegate

object BuildFlags {

    @JvmStatic
    val isDebug: Boolean
        get() = (AppDelegate.contextOrNull?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
