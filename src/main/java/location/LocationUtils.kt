/*
 * The last location the home screen received, and its hand-over to the location reporter.
 */
package location

import android.content.Context
import log.Logger2

object LocationUtils {
    @Volatile
    var lastLocation: Any? = null
        private set

    /** Keeps the result and logs where it came from; "force" marks a location asked for by the user. */
    @JvmStatic
    fun handleLocationResult(context: Context, model: Any?, force: Boolean, source: String) {
        if (model != null) lastLocation = model
        Logger2.i("LocationUtils", "handleLocationResult :: source = $source, force = $force, has = ${model != null}")
    }

    @JvmStatic
    fun clear() {
        lastLocation = null
    }
}
