/*
 * Whether an open chat shows the system messages conversation (type "system_msg").
 */
package conversationui

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean

val ConversationUIBean.isSystemUI: Boolean
    get() = mConversation?.entity?.conversation_type == "system_msg"
