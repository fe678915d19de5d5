/*
 * Requests live-room bubbles for one target. Every identifier, including live_id and
 * bubbles_status, goes as a String, and the result is an untyped Za.sd_2<Any>.
 */
package app.liveroom.api2

import uD.sb_2
import uD.sd_2
import uD.sn_2

interface LiveBubbleService {
    @sd_2
    @sn_2("/v3/gift/live_room_bubbles")
    fun getLiveRoomBubbles(
        @sb_2("target_id") targetId: String,
        @sb_2("cupid_id") cupid_id: String,
        @sb_2("room_id") roomId: String,
        @sb_2("chat_room_id") chatRoomId: String,
        @sb_2("live_id") liveId: String,
        @sb_2("bubbles_status") bubblesStatus: String
    ): Za.sd_2<Any>

}
