/*
 * Performance monitoring of the rooms: trackApmMonitor reports one measured value of a category to
 * analytics as apm_monitor, with any extra properties the caller adds.
 */
package apm

import zj.SensorsTracker

object ApmService {
    class Monitor {
        fun trackApmMonitor(category: String, name: String, value: String?, extra: (MutableMap<String, Any?>.() -> Unit)? = null) {
            val properties = HashMap<String, Any?>()
            properties["apm_category"] = category
            properties["apm_name"] = name
            properties["apm_value"] = value
            extra?.invoke(properties)
            SensorsTracker.track("apm_monitor", properties)
        }
    }

    private val monitor = Monitor()

    @JvmStatic
    fun getMonitor(): Monitor = monitor
}
