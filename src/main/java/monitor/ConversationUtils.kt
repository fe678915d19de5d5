/*
 * Checks on the conversation an open chat shows.
 */
package monitor

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean

object ConversationUtils {
    /** True when there is no conversation yet, or it has no id. */
    @JvmStatic
    fun isEmpty(bean: ConversationUIBean?): Boolean = bean?.mConversation?.conversationId.isNullOrEmpty()
}
