/*
 * Forwards each emitted Int status unchanged to the fragment's handleAddFriendBtn, with one call
 * per emission and no filtering.
 */
package com.daltavia.ui.live.business.videoview

import kotlinx.coroutines.flow.FlowCollector

class AddFriendBtnReceiver(
    private val fragment: LiveRtcVideoFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onAddFriendBtn(value)
    }

    private suspend fun onAddFriendBtn(status: Int) {
        fragment.handleAddFriendBtn(status)
    }
}
