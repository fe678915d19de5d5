/*
 * What the 1v1 love-call screens ask their view model (MelveRenViewModel) to do: the room screen's
 * stop, back, retry and request; the stage's start, mic, camera and video switches, the switch to
 * video (with an invite id and how it was asked for), hang-up, reconnect, taking a guest off the
 * mic and closing the room. Sources and click names go into the view model's tracking.
 */
package melveren

import com.daltavia.ui.me.bean.V2Member

sealed class MelveRenAction {
    /** Stop the live (dissolve the room); source names who asked. */
    data class StopLive(val source: String?) : MelveRenAction()

    data class BackPressed(val backClickTrack: String?) : MelveRenAction()

    /** Enter the room again after an error. */
    data class Retry(val canRetry: Boolean) : MelveRenAction()

    /** Request the room after the permissions were granted. */
    data class Request(val liveId: String?, val type: Int) : MelveRenAction()

    data class Start(val liveId: String?, val type: Int) : MelveRenAction()

    data class ClickMic(val member: V2Member?) : MelveRenAction()

    data class SwitchMic(val member: V2Member?) : MelveRenAction()

    object SwitchVideo : MelveRenAction()

    /** 1 turns the camera on, 2 off. */
    data class SwitchCamera(val state: Int) : MelveRenAction()

    data class RecoverCamera(val recover: Boolean) : MelveRenAction()

    /** Go from audio to video: 0 asked by this side, 1 after permissions, 2 accepting inviteId. */
    data class ToVideo(val inviteId: String?, val type: Int) : MelveRenAction()

    data class Hangup(val clickSource: String?) : MelveRenAction()

    object Reconnect : MelveRenAction()

    /** Take member off the mic, or leave the room when there is none. */
    data class ExitRoom(val member: V2Member? = null) : MelveRenAction()

    data class CloseRoom(val source: String?) : MelveRenAction()
}
