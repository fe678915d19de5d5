/*
 * Routes the view model's bosom friend events into a new BosomInviteCollector while collection
 * runs.
 */
package com.daltavia.ui.message.fragment

class BosomInviteCollectJob(private val fragment: FriendsConversationFragment) {
    suspend fun collect() {
        fragment.viewModel.bosomFriendEvents.collect(BosomInviteCollector(fragment))
    }
}
