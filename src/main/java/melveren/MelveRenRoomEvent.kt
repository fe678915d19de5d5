/*
 * What the love-video room's state presenter reports to MelveRenViewModel: the error page cleared
 * (Idle) or shown (Error), the room fetched again (RoomInfoFetched), the room entered so RTC and IM
 * can start (JoinRoom), the RTC server chosen for the channel (JoinChannel) and a server answer
 * that asks for real-name auth first (NeedAuth).
 */
package melveren

import com.daltavia.ui.live.love_video.bean.MelveRenRoom

sealed class MelveRenRoomEvent {
    object Idle : MelveRenRoomEvent()

    data class Error(val message: String, val retry: Boolean) : MelveRenRoomEvent()

    data class RoomInfoFetched(val room: MelveRenRoom?) : MelveRenRoomEvent()

    object JoinRoom : MelveRenRoomEvent()

    /** channelInfo names the RTC server ("which"); enableBaseRtc as the room's rtc_server gives it. */
    data class JoinChannel(val channelInfo: String, val enableBaseRtc: Boolean?) : MelveRenRoomEvent()

    data class NeedAuth(val source: Int?) : MelveRenRoomEvent()
}
