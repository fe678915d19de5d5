/*
 * Forwards a bubble status update for a room to the bubble service and sends the request. Any
 * result it gets back is ignored, and nothing is returned.
 */
package app.live.repo

import app.liveroom.api2.LiveBubbleService

/**
 * 仓库：更新气泡
 */
class RoomBubblesRepoImpl(
        private val roomBubblesDataSource: LiveBubbleService
) : BubblesStatusUpdater {

    override suspend fun updateBubblesStatus(targetId: String, cupidId: String, roomId: String, chatRoomId: String, liveId: String, bubblesStatus: String) {
        roomBubblesDataSource.getLiveRoomBubbles(targetId, cupidId, roomId, chatRoomId, liveId, bubblesStatus).request()
    }
}
