/*
 * For each room, looks up the member that matches the fragment's current member id and emits that
 * member's id. A null room or no match emits null.
 */
package com.daltavia.ui.live.love_video

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import kotlinx.coroutines.flow.FlowCollector
import melveren.MelveRenRoomUtils

class UserIdCollector<T>(
        private val downstream: FlowCollector<String?>,
        private val fragment: BaseMelveRenFragment
) : FlowCollector<T> {

    override suspend fun emit(room: T) {
        downstream.emit((room as MelveRenRoom?)?.let {
            MelveRenRoomUtils.findMember(it, fragment.currentMember?.id)
        }?.id)
    }
}
