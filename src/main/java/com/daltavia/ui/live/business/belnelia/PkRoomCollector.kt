/*
 * Turns each non-null PK room emission into a PkLiveRoom for the message input fragment, then
 * syncs the bottom-tools view model and may run its enter step.
 */
package com.daltavia.ui.live.business.belnelia

import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.flow.FlowCollector

internal class PkRoomCollector(
    private val fragment: LiveBelneLiaFragment
) : FlowCollector<LiveRoom?> {
    override suspend fun emit(value: LiveRoom?) {
        handleLiveRoom(value)
    }

    private suspend fun handleLiveRoom(room: LiveRoom?) {
        // Null emissions are dropped, so the fragment keeps whatever room it already had.
        room ?: return
        val liveRoom = PkLiveRoom().apply {
            // Legacy rooms use their string legacyRoomId, and other rooms stringify the numeric
            // roomId.
            room_id = if (room.isLegacy) room.legacyRoomId else room.roomId.toString()
            live_id = room.liveId.toString()
            // When fragment.liveRoom or its recomId is null, Kotlin's nullable toString gives the
            // text "null" here.
            recom_id = fragment.liveRoom?.recomId.toString()
            V2Member().apply {
                id = fragment.presenter.id
                avatar_url = fragment.presenter.avatarUrl
                nickname = fragment.presenter.nickname
            }.let {
                member = it
            }
            mode = "${room.mode}"
            isFamilyRoom = fragment.liveRoom?.isFamilyRoom == true
            isNewLiveRoom = true
            fromGame = fragment.fromGame
        }
        fragment.mLiveRoomMsgInputFragment?.updateLiveRoom(liveRoom)
        fragment.viewModel.updateRoom(room)
        fragment.binding.liveInputLl.disableEmojiHintView()
        // onEnter runs unless the fragment came from a game that is not a live game.
        if (!fragment.fromGame || fragment.fromLiveGame) {
            fragment.viewModel.onEnter()
        }
    }
}
