/*
 * Click tracking on the current page, through SensorsTracker.
 */
package sensors

import zj.SensorsTracker

object SensorsStatUtils {
    @JvmStatic
    fun getCurrentPage(): String = SensorsTracker.currentPage()

    @JvmStatic
    fun trackClickEvent(page: String?, element: String?) = SensorsTracker.trackClickEvent(page, element)
}
