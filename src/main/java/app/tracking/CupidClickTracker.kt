/*
 * Turns a click's status and position into analytics element-click events, and records the last
 * in-range status in a shared field.
 */
package app.tracking

import analytics.tracking.EventTracker

/**
 * CupidClickTracker.kt
 */
object CupidClickTracker {
    private var lastStatus: Int? = null
    fun trackClick(clickStatus: Int, position: Int, isCupid: Boolean) {
        // The isCupid event is logged separately, so a cupid click with status 2 at position 1
        // logs the same label twice.
        if (isCupid) {
            EventTracker.trackElementClick("付费单身团_上")
        }
        // A status outside 1..3 logs nothing more and leaves lastStatus as it was.
        if (clickStatus in 1..3) {
            lastStatus = clickStatus
            when (position) {
                // Position 1 logs nothing for status 1, while position 2 logs one label for any
                // status in range.
                1 -> when (clickStatus) {
                    2 -> EventTracker.trackElementClick("付费单身团_上")
                    3 -> EventTracker.trackElementClick("查看升级权益_上")
                }
                2 -> EventTracker.trackElementClick("付费单身团_邀请")
                3 -> when (clickStatus) {
                    1 -> EventTracker.trackElementClick("免费单身团_下")
                    2 -> EventTracker.trackElementClick("付费单身团_下")
                    3 -> EventTracker.trackElementClick("查看升级权益_下")
                }
            }
        }
    }
}
