/*
 * Saves each message guide tip's test-chat-avatar flag to the secondary store and keeps the tip on
 * the fragment. It then asks the fragment to find the guide item.
 */
package com.daltavia.ui.message.fragment

import com.daltavia.ui.home.bean.MessageGuideTip
import kotlinx.coroutines.flow.FlowCollector
import prefs.PrefKeys
import storage.StorageManager

class MessageGuideTipCollector(private val fragment: FriendsConversationFragment) :
    FlowCollector<MessageGuideTip> {
    override suspend fun emit(value: MessageGuideTip) {
        collectMessageGuideTip(value)
    }

    private suspend fun collectMessageGuideTip(it: MessageGuideTip) {
        // A null flag is stored as false, so the key always holds a boolean.
        StorageManager.getSecondaryStore().put(PrefKeys.testChatAvatarKey(), it.is_test_chat_avatar ?: false)

        // The tip is assigned before the lookup, so any read of mMessageGuideTip during
        // findTargetGuideItem sees this tip.
        fragment.mMessageGuideTip = it
        fragment.findTargetGuideItem("message_guide_tip")
    }
}
