/*
 * Reports of the one-to-one chat to analytics: a chat screen that has no conversation id, and
 * each message sent (its kind and where it was sent from).
 */
package app.analytics

import zj.SensorsTracker

object MessageTracker {
    @JvmStatic
    fun reportUnreadException(conversationId: String, source: String) {
        SensorsTracker.track("msg_unread_exception", mapOf("conversation_id" to conversationId, "source" to source))
    }

    @JvmStatic
    fun reportSendMsg(conversationId: String, otherId: String, msgType: String, source: String) {
        SensorsTracker.track(
            "msg_send", mapOf("conversation_id" to conversationId, "target_id" to otherId, "msg_type" to msgType, "source" to source)
        )
    }
}
