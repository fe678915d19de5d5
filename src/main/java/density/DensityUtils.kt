/*
 * Screen density of a page: resetDensity puts an activity's display metrics back to the system's
 * (undoing any density a page set to fit its design width).
 */
package density

import android.app.Activity
import android.content.res.Resources

object DensityUtils {
    @JvmStatic
    fun resetDensity(activity: Activity) {
        val system = Resources.getSystem().displayMetrics
        val metrics = activity.resources.displayMetrics
        metrics.density = system.density
        metrics.scaledDensity = system.scaledDensity
        metrics.densityDpi = system.densityDpi
    }
}
