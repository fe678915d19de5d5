/*
 * Routes the view model's message guide tips into a new MessageGuideTipCollector while collection
 * runs.
 */
package com.daltavia.ui.message.fragment

import kotlinx.coroutines.flow.filterNotNull

class MessageGuideTipCollectJob(private val fragment: FriendsConversationFragment) {
    suspend fun collect() {
        fragment.viewModel.messageGuideTipEvents.filterNotNull().collect(MessageGuideTipCollector(fragment))
    }
}
