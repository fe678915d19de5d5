/*
 * Routes the view model's banner events into a new FriendsBannerCollector, suspending while
 * collection runs.
 */
package com.daltavia.ui.message.fragment

class BannerCollectJob(private val fragment: FriendsConversationFragment) {
    internal suspend fun collect() {
        fragment.viewModel.bannerEvents.collect(FriendsBannerCollector(fragment))
    }
}
