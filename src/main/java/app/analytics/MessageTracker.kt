/*
 * Reports of the one-to-one chat to analytics: a chat screen that has no conversation id.
 */
package app.analytics

import zj.SensorsTracker

object MessageTracker {
    @JvmStatic
    fun reportUnreadException(conversationId: String, source: String) {
        SensorsTracker.track("msg_unread_exception", mapOf("conversation_id" to conversationId, "source" to source))
    }
}
