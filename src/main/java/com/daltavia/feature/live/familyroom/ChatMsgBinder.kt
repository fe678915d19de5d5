/*
 * Builds the chat message model for the ChatMsgFragment each time room data arrives. It also shows
 * or hides the chat container to match the room.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.ui.ChatMsgFragment
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.FlowCollector

class ChatMsgBinder(
    private val fragment: FamilyRoomFragment
) : FlowCollector<LiveRoom?> {

    override suspend fun emit(value: LiveRoom?) {
        bindChatMessages(value)
    }

    suspend fun bindChatMessages(room: LiveRoom?) {
        if (room != null) {
            // Visibility is updated before the fragment lookup, so it still changes when no chat
            // fragment is attached.
            fragment.mBinding.chatContainer.visibility =
                if (room.isChatVisible()) View.VISIBLE else View.GONE

            // Without a fragment tagged ChatMsgFragment, the method returns and no model is built.
            val chatMsgFragment = fragment.childFragmentManager
                .findFragmentByTag("ChatMsgFragment") as? ChatMsgFragment
                ?: return

            // The ids and mode are converted to strings, and the live config is read once for each
            // notice argument. isBackRoom is false when the enter-room argument is absent or is
            // not an EnterRoomExt.
            val model = ChatMsgModel(
                // Notices taken from the CP room config
                noticeList = listOf(
                    LiveConfigManager.getLiveV3Configuration()?.cp_room_config?.cp_room_notice?.getOrNull(0),
                    LiveConfigManager.getLiveV3Configuration()?.cp_room_config?.cp_room_notice?.getOrNull(1)
                ),
                roomId = room.roomId.toString(),
                imRoomId = room.imRoomId.toString(),
                liveId = room.liveId.toString(),
                mode = room.mode.toString(),
                memberId = fragment.mRoomViewModel.currentMember().id,
                isBackRoom = fragment.arguments?.getSerializable("arg_enter_room_ext")
                    ?.let { it as? EnterRoomExt }
                    ?.isFloatReenterRoom ?: false
            )
            // Each non-null room emission replaces the model set on the chat fragment.
            chatMsgFragment.setChatMsgModel(model)
        }
    }
}
