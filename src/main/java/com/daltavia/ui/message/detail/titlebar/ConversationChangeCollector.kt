/*
 * Forwards each conversation emitted by a flow to the fragment's onChangedConversation, one at a
 * time and in emission order, without filtering or transforming it.
 */
package com.daltavia.ui.message.detail.titlebar

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean

class ConversationChangeCollector(
    private val fragment: MessageTitleBarFragment
) : FlowCollector<ConversationUIBean> {

    override suspend fun emit(value: ConversationUIBean) {
        handleConversation(value)
    }

    private suspend fun handleConversation(bean: ConversationUIBean) {
        fragment.onChangedConversation(bean)
    }
}
