/*
 * Routes the view model's message guide tips into a new MessageGuideTipCollector while collection
 * runs.
 */
package com.daltavia.ui.message.fragment

class MessageGuideTipCollectJob(private val fragment: FriendsConversationFragment) {
    suspend fun collect() {
        fragment.viewModel.messageGuideTipEvents.collect(MessageGuideTipCollector(fragment))
    }
}
