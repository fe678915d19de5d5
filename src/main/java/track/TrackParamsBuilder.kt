/*
 * Tells the chat screens' features which conversations they leave alone: the system messages and
 * the AI assistant, or a chat whose conversation is not loaded.
 */
package track

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean

object TrackParamsBuilder {
    @JvmStatic
    fun isSpecialConversation(bean: ConversationUIBean?): Boolean {
        val conversation = bean?.mConversation ?: return true
        return conversation.isSystemMsgType || conversation.isAiAssistantLu()
    }
}
