/*
 * Whether the open chat is one where nothing may be sent (the system messages conversation), whose
 * title the title bar view model writes on its own.
 */
package uibean

import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean

fun ConversationUIBean.isForbidAll(): Boolean = mConversation?.isSystemMsgType == true
