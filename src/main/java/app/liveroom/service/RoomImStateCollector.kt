/*
 * Checks each IM message (the room repository's message flow) before passing it on. A message
 * whose text contains the kicked tag shows a toast and stores the kick time under a key built from the current room ids.
 */
package app.liveroom.service

import com.obrovan.core.common.utils.TimeUtil
import com.obrovan.core.common.utils.ToastUtil
import constants.ImTags
import chat.ChatPayloadImpl as ImStateMessage
import kotlinx.coroutines.flow.FlowCollector
import storage.StorageManager

internal class RoomImStateCollector(
    private val downstream: FlowCollector<ImStateMessage>,
    private val owner: LiveRoomRepoImpl
) : FlowCollector<ImStateMessage> {
    override suspend fun emit(value: ImStateMessage) {
        val text = value.text()
        val kickedTag = ImTags.kickedTag
        if (text != null && text.contains(kickedTag)) {
            ToastUtil.show("你已被管理员踢出房间")
            val roomId = owner.currentLiveRoom()?.roomId
            val imRoomId = owner.currentLiveRoom()?.imRoomId.orEmpty()

            // 如果是个被踢的user，那么应该存一个时间，跟当前房间关联
            val key = "kicked_out_time_${roomId}_${imRoomId}"
            // The stored value is the current time, and it overwrites any earlier kick time
            // saved for the same pair of room ids.
            StorageManager.getSecondaryStore().putLong(key, TimeUtil.currentTime())
        }
        // Every message is still forwarded downstream, whether or not it was a kick.
        downstream.emit(value)
    }
}
