/*
 * Gives the callback true only once more than the configured interval has passed since the last
 * allowed request, and then records the current time.
 */
package app.location

internal object LocationThrottle {
    fun runThrottled(
        callback: (Boolean) -> Unit,
    ) {

        // current ts
        val now = System.currentTimeMillis()

        // 两次定位请求之间的最小间隔
        val throttleTime = LocationService.config.locationLimitTime

        // Uses strictly greater, so with a zero limit two calls in the same millisecond still
        // block each other.
        val orig = now - LocationService.lastLocationTime > throttleTime

        // 触发了定位请求需要更新一下记录时间
        if (orig) {
            LocationService.lastLocationTime = System.currentTimeMillis()
        }

        callback(orig)
    }
}
