/*
 * Hands the entered room's state and messages (the live container's LiveRoomViewModel) on to the
 * party room page's view model, whose coroutines beside this file turn them into views and
 * dialogs: the room's extended state, the exit-game prompt, game starts and settlements, the leave
 * confirmation of an exit tap, the room's minimizing, its background theme messages and the web
 * pages the room pulls up for this room (opened in the transparent web view). Suspends while the
 * page's view exists.
 */
package com.daltavia.feature.live.partyroom

import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import im.ImDataSource
import json.JsonUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

suspend fun LivePartyRoomFragment.collectLiveRoomEvents() = coroutineScope {
    val room = liveRoomViewModel
    launch { room.roomFlow.collect { viewModel.videoRoomExtEvents.emit(it) } }
    launch { room.exitGameDialogFlow.collect { viewModel.exitGameDialogFlow.emit(it) } }
    launch { room.gameSettle.collect { viewModel.liveGameSettleFlow.emit(it) } }
    launch { room.gameStartFlow.collect { viewModel.liveGameStartFlow.value = it } }
    launch { room.exitConfirmFlow.collect { viewModel.micStateEventFlow.emit(it) } }
    launch { room.minimizeRoomFlow.collect { activity?.finish() } }
    launch { room.audioEffectBackground.collect { viewModel.backgroundThemeFlow.emit(it) } }
    // A page the room pulls up (its IM message names the room and the page's address).
    launch {
        KoinJavaComponent.get<ImDataSource>(ImDataSource::class.java).messageFlow().collect { payload ->
            val msg = JsonUtils.parse(payload.text(), CustomMsg::class.java) ?: return@collect
            val url = msg.h5_url
            if (msg.msgType == CustomMsgType.PULL_UP_H5_PAGE && !url.isNullOrEmpty() &&
                msg.room_id == room.currentRoom()?.roomId?.toString()
            ) {
                viewModel.stringEventFlow.emit(url)
            }
        }
    }
}
