/*
 * Orders video rooms by next_ts, earliest first; a room without one goes last. The home list shows
 * the first room in this order when only one mode-0 room is to be shown.
 */
package comparator

import com.daltavia.ui.live.video.bean.VideoRoom

class RoomComparator : Comparator<VideoRoom> {
    override fun compare(a: VideoRoom, b: VideoRoom): Int =
        compareValues(a.next_ts ?: Long.MAX_VALUE, b.next_ts ?: Long.MAX_VALUE)

    companion object {
        @JvmField
        val INSTANCE = RoomComparator()
    }
}
