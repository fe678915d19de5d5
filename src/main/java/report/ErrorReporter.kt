/*
 * Reports the outcome of a room's connection (success, or failure with its reason) to the APM
 * tracker, by source (which room) and protocol (which RTC vendor).
 */
package report

import tracker.ActionTracker

class ErrorReporter private constructor() {

    enum class SourceType(val value: String) { VIDEO_ROOM("video_room") }

    enum class Protocol(val value: String) { AGORA("agora") }

    fun reportSuccess(source: SourceType, protocol: Protocol) = report(source, protocol, true, "")

    fun reportFailure(source: SourceType, protocol: Protocol, reason: String?) = report(source, protocol, false, reason ?: "")

    private fun report(source: SourceType, protocol: Protocol, success: Boolean, reason: String) {
        ActionTracker.getInstance().trackApmMonitor("connect_result", source.value, if (success) "1" else "0") {
            put("protocol", protocol.value)
            put("reason", reason)
        }
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
