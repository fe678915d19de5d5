/*
 * The room a live state is about, as the room-button repository reads it: its mode, or -1 while the
 * state names no room (before the member entered one).
 */
package stage

import com.obrovan.data.live.bean.LiveRoom

class LiveSource(private val room: LiveRoom?) {
    fun mode(): Int = room?.mode ?: -1
}
