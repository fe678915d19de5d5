/*
 * Chains onto a room flow so that each room becomes the current member's id through
 * UserIdCollector, with the member read from the fragment at emit time.
 */
package com.daltavia.ui.live.love_video

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
        private val flow: Flow<MelveRenRoom?>,
        private val fragment: BaseMelveRenFragment
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(UserIdCollector(collector, fragment))
    }
}
