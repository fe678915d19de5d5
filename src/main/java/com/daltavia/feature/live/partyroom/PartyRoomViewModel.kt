/*
 * State of one party (three-meeting) room page: the room's extended state and background theme,
 * the running game (start, settle, exit prompt, restart through GameService), mic confirmations
 * and web pages the room asks to open.
 */
package com.daltavia.feature.live.partyroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game3.GameService
import app.model.ExitGameDialogInfo
import app.network3.NetworkManager
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle
import com.obrovan.core.liveroom.repo.bean.LiveGameStart
import com.obrovan.core.liveroom.repo.datasource.server.response.BackgroundThemeBean
import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import event.MicStateEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PartyRoomViewModel : ViewModel() {
    /** Room, live id and mode of the page (from its arguments). */
    var roomId = 0L
    var liveId = 0L
    var mode = 0

    val videoRoomExtEvents = MutableSharedFlow<VideoRoomBaseExtendBean>(replay = 1)
    val backgroundThemeFlow = MutableSharedFlow<BackgroundThemeBean>(extraBufferCapacity = 1)
    val exitGameDialogFlow = MutableSharedFlow<ExitGameDialogInfo?>(extraBufferCapacity = 1)
    val liveGameSettleFlow = MutableSharedFlow<LiveGameSettle>(extraBufferCapacity = 1)
    val liveGameStartFlow = MutableStateFlow<LiveGameStart?>(null)
    val micStateEventFlow = MutableSharedFlow<MicStateEvent>(extraBufferCapacity = 1)
    val stringEventFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Asks the server to start the game gameId in scene gameRoomId (again: the settle dialog's
     * restart); source names where the game came from and is not sent. A failed request changes
     * nothing.
     */
    fun restartGame(gameId: String?, gameRoomId: String?, source: String?, again: Boolean) {
        viewModelScope.launch {
            runCatching {
                NetworkManager.createService(GameService::class.java)
                    .startGame(roomId, liveId, mode, gameId?.toIntOrNull() ?: 0, gameRoomId ?: "", null, "")
                    .await(false)
            }
        }
    }
}
