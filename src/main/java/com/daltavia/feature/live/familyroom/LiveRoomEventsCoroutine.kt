/*
 * Hands the entered room's state and messages (the live container's LiveRoomViewModel) on to the
 * family room page's view model, whose collectors turn them into views and dialogs: the room,
 * the exit confirmation and the minimize guide of an exit tap, mode switches, relation replies and
 * lines, magic emojis, started games, mic invitations, the room's closing, the real-name prompt of
 * a member on a video mic (startRoom's check) and the task float's layout after each room answer. Suspends while the
 * page's view exists.
 */
package com.daltavia.feature.live.familyroom

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ktv.ChatRoomInfo

suspend fun LiveRoomEventsCoroutine(fragment: FamilyRoomFragment) = coroutineScope {
    val room = fragment.liveRoomViewModel
    val page = fragment.mRoomViewModel
    // Each room answer (and each mode switch below) lays the task float out for the room's kind.
    launch {
        room.liveRoomState.collect {
            if (it != null) {
                page.setRoom(it)
                page.onTaskLayout(ChatRoomInfo(it.imRoomId.orEmpty()))
            }
        }
    }
    launch { room.showRealNameAuthFlow.collect { page.requestRealName() } }
    launch { room.exitConfirmFlow.collect { page.requestExit(it) } }
    launch { room.showMinimizeDialogFlow.collect { page.requestFloatWindow() } }
    launch { room.minimizeRoomFlow.collect { fragment.activity?.finish() } }
    launch {
        room.transRoomModeMsg.collect {
            page.onModeControl(it)
            page.onTaskLayout(ChatRoomInfo(page.liveRoom()?.imRoomId.orEmpty()))
        }
    }
    launch { room.relationshipReply.collect { page.bestFriendFlow.emit(it) } }
    launch { room.relationLine.collect { page.updateRelationLineFlow.emit(it) } }
    launch { room.relationLine.collect { page.loadRelationLine(it) } }
    launch { room.magicEmojiFlow.collect { (memberId, emoji) -> page.onMagicEmoji(memberId, emoji) } }
    launch { room.gameStartFlow.collect { page.onGameStart(it) } }
    launch { room.inviteDialog.collect { page.onInvite(it) } }
    launch { room.liveClosedState.collect { page.onGameEvent(it) } }
}
