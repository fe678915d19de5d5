/*
 * Returns the given room and chat room as a pair, unchanged, nulls included.
 */
package app.liveroom2

import com.obrovan.data.live.bean.LiveRoom
import ktv.ChatRoomInfo

internal suspend fun LiveRoomViewModel.GarvoNorCoroutine(room: LiveRoom?, chatRoom: ChatRoomInfo?): Pair<LiveRoom?, ChatRoomInfo?> = room to chatRoom
