/*
 * Reports a chat message send that did not go the usual way (a resend of a failed message, from
 * which screen) to analytics.
 */
package track

import zj.SensorsTracker

object SendMsgTracker {
    @JvmStatic
    fun trackUnreadException(conversationId: String, otherId: String, msgType: String, source: String, identifier: Int = 0) {
        SensorsTracker.track(
            "send_msg_exception",
            mapOf("conversation_id" to conversationId, "other_id" to otherId, "msg_type" to msgType, "source" to source, "identifier" to identifier)
        )
    }
}
