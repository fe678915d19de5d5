/*
 * Reads which conversation a chat screen shows.
 */
package app.util

import android.app.Activity
import app.message.Conversation
import com.daltavia.ui.message.MessageUI

object ConversationUtils {
    /** The conversation that [activity] shows when it is a chat screen, else null. */
    @JvmStatic
    fun getConversation(activity: Activity?): Conversation? =
        (activity as? MessageUI)?.let { Conversation(it.conversationId, it.otherMemberId) }
}
