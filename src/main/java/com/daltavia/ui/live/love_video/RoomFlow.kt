/*
 * Turns a view-state flow into a flow of rooms by collecting the source through RoomMapCollector.
 * Null rooms are forwarded, not skipped.
 */
package com.daltavia.ui.live.love_video

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melveren.viewmodel.MelveRenViewState

class RoomFlow(private val flow: Flow<MelveRenViewState>) : Flow<MelveRenRoom?> {
    override suspend fun collect(collector: FlowCollector<MelveRenRoom?>) {
        flow.collect(RoomMapCollector(collector))
    }
}
