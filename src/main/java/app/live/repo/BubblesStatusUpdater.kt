/*
 * Suspends to push a bubble status for a target in a room.
 */
package app.live.repo

interface BubblesStatusUpdater {
    suspend fun updateBubblesStatus(targetId: String, cupidId: String, roomId: String, chatRoomId: String, liveId: String, bubblesStatus: String)
}
