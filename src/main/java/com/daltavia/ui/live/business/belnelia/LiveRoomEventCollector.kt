/*
 * Forwards every ChatRoomInfo from the event flow to the bottom-tools view model's
 * handleRoomEvent, with no filtering or transformation.
 */
package com.daltavia.ui.live.business.belnelia

import kotlinx.coroutines.flow.FlowCollector
import ktv.ChatRoomInfo

internal class LiveRoomEventCollector(
    private val fragment: LiveBelneLiaFragment
) : FlowCollector<ChatRoomInfo> {
    override suspend fun emit(value: ChatRoomInfo) {
        handleEvent(value)
    }

    private suspend fun handleEvent(info: ChatRoomInfo) {
        fragment.viewModel.handleRoomEvent(info)
    }
}
