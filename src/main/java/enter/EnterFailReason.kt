/*
 * Why entering a room failed, as the enter_room analytics event reports it (getReason).
 */
package enter

enum class EnterFailReason(private val reason: String) {
    OTHER("其他"),
    LIVE_ROOM_CLOSE("直播间已关闭"),
    NETWORK_ERROR("网络错误"),
    JOIN_CHAT_ROOM_FAIL("加入聊天室失败"),
    KICKED_OUT("被踢出房间");

    fun getReason(): String = reason
}
