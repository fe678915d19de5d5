/*
 * When the member last got into a live room's chat room: the room's collectors store the current
 * time on each join (update(current())).
 */
package tracker

object RoomTracker {
    @Volatile
    private var joinedAt = 0L

    /** The current time in milliseconds. */
    @JvmStatic
    fun current(): Long = System.currentTimeMillis()

    @JvmStatic
    fun update(time: Long) {
        joinedAt = time
    }

    /** The time of the last join; 0 before any. */
    @JvmStatic
    fun joinedAt(): Long = joinedAt
}
