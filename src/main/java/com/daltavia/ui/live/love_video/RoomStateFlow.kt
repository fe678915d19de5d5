/*
 * Wraps a view-state flow so that each collection goes through RoomFilterCollector, which lets
 * only the four listed room statuses reach the collector.
 */
package com.daltavia.ui.live.love_video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melveren.viewmodel.MelveRenViewState

class RoomStateFlow(private val flow: Flow<MelveRenViewState>) : Flow<MelveRenViewState> {
    override suspend fun collect(collector: FlowCollector<MelveRenViewState>) {
        flow.collect(RoomFilterCollector(collector))
    }
}
