/*
 * Collects the view model's add-friend-button flow into a new AddFriendBtnReceiver, suspending
 * until collection ends.
 */
package com.daltavia.ui.live.business.videoview

class AddFriendBtnCollector(private val fragment: LiveRtcVideoFragment) {
    suspend fun collect() {
        val collector = AddFriendBtnReceiver(fragment)
        fragment.viewModel.addFriendBtnFlow().collect(collector)
    }
}
