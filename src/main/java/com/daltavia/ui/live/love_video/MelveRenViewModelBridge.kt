/*
 * How the love-call screens talk to MelveRenViewModel: they read its state as `state`/`viewState`
 * and its one-shot effects as `events`, and send MelveRenAction through dispatch, which joins each
 * action to the view model's MelveRenSignal handling (or to the call it names). A state's stage
 * (LoveVideoState) follows from the call status: ended with stop info = settlement page.
 */
package com.daltavia.ui.live.love_video

import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import melveren.MelveRenAction
import melveren.viewmodel.MelveRenEvent
import melveren.viewmodel.MelveRenSignal
import melveren.MelveRenStatus
import melveren.viewmodel.MelveRenViewModel
import melveren.viewmodel.MelveRenViewState
import viewmodel.LoveVideoState

val MelveRenViewModel.state: StateFlow<MelveRenViewState>
    get() = uiState

val MelveRenViewModel.viewState: StateFlow<MelveRenViewState>
    get() = uiState

val MelveRenViewModel.events: SharedFlow<MelveRenEvent>
    get() = effects

val MelveRenViewState.state: LoveVideoState
    get() = when (status) {
        MelveRenStatus.PUBLIC_AUDIO, MelveRenStatus.PRIVATE_AUDIO -> LoveVideoState.AudioCall
        MelveRenStatus.PUBLIC_VIDEO, MelveRenStatus.PRIVATE_VIDEO -> LoveVideoState.VideoCall
        MelveRenStatus.NONE -> if (stopInfo != null) LoveVideoState.Settlement else LoveVideoState.Idle
        MelveRenStatus.LOADING -> LoveVideoState.Idle
        // A stage refresh keeps the call the room's mode gives.
        MelveRenStatus.Refresh -> if (melveren.MelveRenRoomUtils.isAudioRoom(room)) LoveVideoState.AudioCall else LoveVideoState.VideoCall
    }

fun MelveRenViewModel.dispatch(action: MelveRenAction) {
    when (action) {
        // Stopping or closing ends the session and loads the stop info (settlement or dismiss).
        is MelveRenAction.StopLive -> getStopLiveInfo(action.source)
        is MelveRenAction.CloseRoom -> getStopLiveInfo(action.source)
        is MelveRenAction.BackPressed -> onAction(MelveRenSignal.Dismiss(action.backClickTrack))
        is MelveRenAction.Retry -> onAction(MelveRenSignal.Retry)
        MelveRenAction.Reconnect -> onAction(MelveRenSignal.Retry)
        is MelveRenAction.Request -> onAction(MelveRenSignal.ResetTimer(true))
        is MelveRenAction.Start -> onAction(MelveRenSignal.Login(action.liveId, action.type))
        is MelveRenAction.ToVideo -> onAction(MelveRenSignal.Login(action.inviteId, action.type))
        is MelveRenAction.ClickMic -> action.member?.let { onAction(MelveRenSignal.Mic(it)) }
        is MelveRenAction.SwitchMic -> action.member?.let { onAction(MelveRenSignal.Mic(it)) }
        MelveRenAction.SwitchVideo -> onAction(MelveRenSignal.ToggleCollapse)
        is MelveRenAction.SwitchCamera -> onAction(MelveRenSignal.SwitchCamera(action.state))
        is MelveRenAction.RecoverCamera -> onAction(MelveRenSignal.Cancel(action.recover))
        // Own hang-up leaves the room; with a member, only that member is taken off the mic.
        is MelveRenAction.Hangup -> onAction(MelveRenSignal.HangUp(null))
        is MelveRenAction.ExitRoom -> onAction(MelveRenSignal.HangUp(action.member))
    }
}

val MelveRenViewModel.room: MelveRenRoom?
    get() = getCurrentRoom()

/** The stop info of the ended room as it is fetched again (refreshBanner). */
val MelveRenViewModel.stopInfo: SharedFlow<MelveRenStopInfo?>
    get() = stopLiveInfoFlow

/** The settlement page's banner comes with the stop info: fetch it again. */
fun MelveRenViewModel.refreshBanner() = refreshStopLiveInfo()
