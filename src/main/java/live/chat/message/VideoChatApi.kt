package live.chat.message

import com.daltavia.ui.live.base.model.VideoChatMsgResponse

import uD.sn_2
import uD.sr_2
import uD.ss_2

import rD.sa_2

/**
 * 公聊消息相关接口
 */
interface VideoChatApi {
    /**
     * 发送消息
     * @param videoRoomId 房间 id
     */
    @sn_2("v3/video_rooms_new/{id}/push_msg")
    fun pushMessage(
        @sr_2(value = "id") videoRoomId: String,
        @ss_2(value = "content") content: String?,
        @ss_2(value = "live_id") live_id: String?
    ): sa_2<VideoChatMsgResponse?>?
}
