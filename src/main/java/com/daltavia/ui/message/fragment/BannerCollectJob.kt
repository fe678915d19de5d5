/*
 * Routes the view model's banner events into a new FriendsBannerCollector, suspending while
 * collection runs.
 */
package com.daltavia.ui.message.fragment

import kotlinx.coroutines.flow.filterNotNull

class BannerCollectJob(private val fragment: FriendsConversationFragment) {
    internal suspend fun collect() {
        fragment.viewModel.bannerEvents.filterNotNull().collect(FriendsBannerCollector(fragment))
    }
}
