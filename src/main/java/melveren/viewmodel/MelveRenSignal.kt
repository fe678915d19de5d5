/*
 * What the love-video call screen asks its view model to do (MelveRenViewModel.onAction); the
 * one-shot MelveRenEvent effects share the type.
 */
package melveren.viewmodel

import com.daltavia.ui.me.bean.V2Member

interface MelveRenSignal {
    /** Back or close, with where it came from. */
    data class Dismiss(val instance: String?) : MelveRenSignal

    data class HangUp(val member: V2Member?) : MelveRenSignal

    data class Mic(val member: V2Member) : MelveRenSignal

    /** Turns the local camera on or off. */
    data class Cancel(val isOn: Boolean) : MelveRenSignal

    data class SwitchCamera(val count: Int) : MelveRenSignal

    /** Fetches the room again; source is the refresh flag. */
    data class ResetTimer(val source: Boolean) : MelveRenSignal

    /** Reports a live action (content) for the live session. */
    data class Login(val liveId: String?, val content: Int) : MelveRenSignal

    data class Stop(val source: String?) : MelveRenSignal

    object Retry : MelveRenSignal

    object Click : MelveRenSignal

    object ToggleCollapse : MelveRenSignal
}
