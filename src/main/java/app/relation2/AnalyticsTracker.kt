/*
 * Relation analytics: marks when relation tracking starts for this login.
 */
package app.relation2

object AnalyticsTracker {
    @Volatile
    var startedAt: Long = 0L
        private set

    @JvmStatic
    fun init() {
        startedAt = System.currentTimeMillis()
    }
}
