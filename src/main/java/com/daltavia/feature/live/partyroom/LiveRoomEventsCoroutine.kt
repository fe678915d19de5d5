/*
 * Hands the entered room's state and messages (the live container's LiveRoomViewModel) on to the
 * party room page's view model, whose coroutines beside this file turn them into views and
 * dialogs: the room's extended state, the exit-game prompt, game starts and settlements, the leave
 * confirmation of an exit tap, and the room's minimizing. Suspends while the page's view exists.
 */
package com.daltavia.feature.live.partyroom

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun LivePartyRoomFragment.collectLiveRoomEvents() = coroutineScope {
    val room = liveRoomViewModel
    launch { room.roomFlow.collect { viewModel.videoRoomExtEvents.emit(it) } }
    launch { room.exitGameDialogFlow.collect { viewModel.exitGameDialogFlow.emit(it) } }
    launch { room.gameSettle.collect { viewModel.liveGameSettleFlow.emit(it) } }
    launch { room.gameStartFlow.collect { viewModel.liveGameStartFlow.value = it } }
    launch { room.exitConfirmFlow.collect { viewModel.micStateEventFlow.emit(it) } }
    launch { room.minimizeRoomFlow.collect { activity?.finish() } }
}
