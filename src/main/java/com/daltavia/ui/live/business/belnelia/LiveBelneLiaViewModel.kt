/*
 * View model of the live room's bottom-tools bar (LiveBelneLiaFragment). It keeps the room the bar
 * belongs to (updateRoom), the chat room of the last room event (handleRoomEvent), and on entering
 * a room (onEnter) asks the server for the room's blind-box inlets, which blindBoxFlow hands to the
 * message-input fragment's bottom button.
 */
package com.daltavia.ui.live.business.belnelia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import belnelia.LiveBelneLiaRepo
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ktv.ChatRoomInfo
import live.gift.scene.SceneGiftHelper

class LiveBelneLiaViewModel(private val repo: LiveBelneLiaRepo) : ViewModel() {

    private val _blindBoxFlow = MutableSharedFlow<LiveBlindBoxBean>(replay = 1)
    val blindBoxFlow: SharedFlow<LiveBlindBoxBean> = _blindBoxFlow

    var room: LiveRoom? = null
        private set

    /** The IM chat room of the last room event, "" until one arrives. */
    var chatRoomId: String = ""
        private set

    fun updateRoom(room: LiveRoom) {
        this.room = room
    }

    fun handleRoomEvent(info: ChatRoomInfo) {
        chatRoomId = info.id
    }

    /** Loads the blind-box inlets of the room set by updateRoom; a failed or empty answer leaves the last ones. */
    fun onEnter() {
        val current = room ?: return
        val scene = SceneGiftHelper.getPageName(
            if (current.isFamilyRoom) GiftPageSource.FAMILY_HALL_ROOM else GiftPageSource.VIDEO_ROOM, null
        )
        val roomId = if (current.isLegacy) current.legacyRoomId else current.roomId.toString()
        viewModelScope.launch {
            val bean = withContext(Dispatchers.IO) {
                runCatching { repo.inletHomepage(scene, roomId) }.getOrNull()
            }
            bean?.let { _blindBoxFlow.emit(it) }
        }
    }
}
