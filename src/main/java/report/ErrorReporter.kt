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

        /** Reports one step (start, success, failure) of loading a chat's conversation. */
        @JvmStatic
        fun reportEvent(cid: String?, type: String, mSync: Boolean? = null, realCID: String? = null) {
            ActionTracker.getInstance().trackApmMonitor("load_conversation", type, "1") {
                put("conversation_id", cid.orEmpty())
                if (mSync != null) put("sync", mSync.toString())
                if (realCID != null) put("real_conversation_id", realCID)
            }
        }

        /** Reports a fault of a chat screen piece (tag) for one conversation. */
        @JvmStatic
        fun report(conversationId: String, tag: String) {
            ActionTracker.getInstance().trackApmMonitor("error", tag, "1") { put("conversation_id", conversationId) }
        }
    }
}
