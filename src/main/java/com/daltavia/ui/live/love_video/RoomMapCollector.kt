/*
 * Maps each view state to its room and hands the room to the downstream collector, including when
 * the room is null.
 */
package com.daltavia.ui.live.love_video

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import kotlinx.coroutines.flow.FlowCollector
import melveren.viewmodel.MelveRenViewState

class RoomMapCollector<T>(
        private val downstream: FlowCollector<MelveRenRoom?>
) : FlowCollector<T> {

    override suspend fun emit(state: T) {
        downstream.emit((state as MelveRenViewState).room)
    }
}
