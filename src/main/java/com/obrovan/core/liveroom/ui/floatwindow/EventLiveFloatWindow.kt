/*
 * Event-bus request to minimise a live room into the floating window: the room member's id, the room,
 * whether the window is the audio one, whether it joins the room's chat, whether the room is live, and
 * the member's avatar and nickname for a window built without a held video room.
 */
package com.obrovan.core.liveroom.ui.floatwindow

import com.obrovan.data.live.bean.LiveRoom

data class EventLiveFloatWindow(
    val id: String?,
    val liveRoom: LiveRoom,
    val isAudioFloat: Boolean = false,
    val joinChatRoom: Boolean = true,
    val isInLiving: Boolean = false,
    val isUnlock: Boolean = false,
    val isCoupleFloat: Boolean = false,
    val avatar: String? = null,
    val nickname: String? = null,
)
