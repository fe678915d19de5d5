/*
 * Reacts to each non-null live room by recording tracking, rebuilding the bottom input view and
 * syncing the view model.
 */
package com.daltavia.ui.live.business.belnelia

import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.FlowCollector
import liveenter.LiveEnterType

internal class LiveEvviViaCollector(
    private val fragment: LiveBelneLiaFragment
) : FlowCollector<LiveRoom?> {
    override suspend fun emit(value: LiveRoom?) {
        handleLiveRoom(value)
    }

    private suspend fun handleLiveRoom(room: LiveRoom?) {
        room ?: return
        LiveEnterType.record(LiveEnterType.getEnterType())
        fragment.initBottomInputView(room)
        fragment.viewModel.updateRoom(room)
        // This is the same gate as the PK path: onEnter is skipped only when fromGame is set and
        // fromLiveGame is not.
        if (!fragment.fromGame || fragment.fromLiveGame) {
            fragment.viewModel.onEnter()
        }
    }
}
