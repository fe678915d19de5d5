/*
 * Sealed set of RTC channel events, each also an RtcEventMarker, so a when over RtcEvent can cover
 * every case without an else branch.
 */
package app.livevideo.rtc

import app.melveren.repository.RtcEventMarker
import ktv.GameState

sealed class RtcEvent : RtcEventMarker {
    data class BeforeJoinChannel(val memberId: String? = null) : RtcEvent()
    data class OnClientRoleChanged(val newRole: Int) : RtcEvent()
    /**
     * Events with no data are singleton objects, so they are matched by identity rather than by
     * data-class equality.
     */
    object OnLeaveChannelEvent : RtcEvent()
    data class OnFirstLocalVideoFrame(val memberId: String?) : RtcEvent()
    data class OnFirstRemoteVideoFrame(val memberId: String) : RtcEvent()
    object OnRejoinEvent : RtcEvent()
    object OnJoinChannelSuccess : RtcEvent()
    object AfterJoinChannel : RtcEvent()
    object OnNetworkLostEvent : RtcEvent()

    object OnAudioEvent : RtcEvent()
    object OnStopEvent : RtcEvent()

    data class OnUserJoined(val memberId: String) : RtcEvent()
    /**
     * memberId may be null here, unlike in OnUserJoined, and reason is passed as a raw Int.
     */
    data class OnUserOffline(val memberId: String?, val reason: Int) : RtcEvent()
    data class OnRemoteVideoStateChanged(val memberId: String) : RtcEvent()

    data class ShowSpeakerEffect(val account: String) : RtcEvent()

    data class ShowTopErrorMsg(val topFloatErrorState: GameState) : RtcEvent()
}
