/*
 * Reports how long a web container's first page took to load (event web_page_load).
 */
package pageload

import zj.SensorsTracker

object PageLoadTracker {
    @JvmStatic
    fun record(url: String, cost: Long, containerType: String, isRedirect: Boolean, fromContainerCreate: Boolean) {
        SensorsTracker.track(
            "web_page_load",
            mapOf(
                "url" to url, "cost" to cost, "container_type" to containerType,
                "is_redirect" to isRedirect, "from_container_create" to fromContainerCreate
            )
        )
    }
}
