package live.chat.message

import com.daltavia.ui.live.base.model.VideoChatMsgResponse

/**
 * 公聊消息发送接口
 */
interface VideoChatMessageSender {
    /**
     * 发送公聊消息
     *
     * @param content 消息内容
     * @param liveId liveId
     * @param enterRoomType 进房类型
     * @param enterRoomUuid 进房 id
     * @param cb 发送成功回调
     */
    fun sendMessage(
        content: String,
        liveId: String?,
        enterRoomType: String?,
        enterRoomUuid: String?,
        cb: (VideoChatMsgResponse) -> Unit
    )
}
