/*
 * Load state of one conversation: Loading carries no bean, Success always carries one, and Failure
 * may carry a bean or null, all read through conversationUIBean.
 */
package message.conversation

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean

sealed class ConversationResult(val conversationUIBean: ConversationUIBean?) {
    object Loading : ConversationResult(null)
    data class Success(val conversation: ConversationUIBean) : ConversationResult(conversation)
    data class Failure(private val conversation: ConversationUIBean?) : ConversationResult(conversation)
}
