/*
 * State of the match room page: the room with its mic seats, the game start / settle / exit-game
 * notices, leave-room confirmations and broadcast-effect tips the room's messages bring, and the
 * game restart request the settle dialog makes.
 */
package com.daltavia.feature.live.matchroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game3.GameService
import app.model.ExitGameDialogInfo
import app.network3.NetworkManager
import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffectTip
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import com.obrovan.data.live.bean.LiveRoom
import event.MicStateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ktv.MicSeat2

class MatchRoomViewModel : ViewModel() {
    val liveRoomState = MutableStateFlow<LiveRoom?>(null)
    val micSeats = MutableStateFlow<List<MicSeat2>>(emptyList())
    val effectTipFlow = MutableSharedFlow<LiveBroadcastEffectTip>(extraBufferCapacity = 1)
    val exitGameDialogFlow = MutableSharedFlow<ExitGameDialogInfo?>(extraBufferCapacity = 1)
    val liveGameSettleFlow = MutableSharedFlow<LiveGameSettle>(extraBufferCapacity = 1)
    val liveGameStartFlow = MutableStateFlow<LiveGameStart?>(null)
    val micStateEventFlow = MutableSharedFlow<MicStateEvent>(extraBufferCapacity = 1)

    /** The reason the stream was last switched from the CDN to RTC, or null while watched by CDN. */
    var rtcSwitchReason: String? = null
        private set

    fun getLiveRoomState(): StateFlow<LiveRoom?> = liveRoomState
    fun getEffectTipFlow(): Flow<LiveBroadcastEffectTip> = effectTipFlow
    fun getExitGameDialogFlow(): Flow<ExitGameDialogInfo?> = exitGameDialogFlow
    fun getLiveGameSettleFlow(): Flow<LiveGameSettle> = liveGameSettleFlow
    fun getLiveGameStartFlow(): StateFlow<LiveGameStart?> = liveGameStartFlow
    fun getMicStateEventFlow(): Flow<MicStateEvent> = micStateEventFlow

    /** Whether the own member holds a seat (is on a live link). */
    fun observeHasMics(): Flow<Boolean> = micSeats.map { seats -> seats.any { it.seatInfo.isSelf } }.distinctUntilChanged()

    fun hasVideoSeat(): Boolean = micSeats.value.any { it.seatInfo.isSelf && it.seatInfo.type == "video" }
    fun hasAudioSeat(): Boolean = micSeats.value.any { it.seatInfo.isSelf && it.seatInfo.type == "audio" }

    /** A member going on a link talks over RTC instead of watching the CDN stream. */
    fun switchCdnToRtc(reason: String) {
        rtcSwitchReason = reason
    }

    /**
     * Asks the server to start the game gameId in scene gameRoomId (again: the settle dialog's
     * restart); a failed request changes nothing.
     */
    fun startGame(gameId: String?, gameRoomId: String?, source: String?, again: Boolean) {
        val room = liveRoomState.value ?: return
        viewModelScope.launch {
            runCatching {
                NetworkManager.createService(GameService::class.java)
                    .startGame(room.roomId, room.liveId, room.mode, gameId?.toIntOrNull() ?: 0, gameRoomId ?: "", null, "")
                    .await(false)
            }
        }
    }
}
