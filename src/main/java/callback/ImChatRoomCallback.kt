/*
 * Answer of an IM chat-room join (MsgRepository.joinRoom): the room's config and the entered room
 * on success, else the refusal code (0 when offline, the arguments were missing or the retries ran
 * out).
 */
package callback

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig

interface ImChatRoomCallback {
    fun onSuccess(config: ZyIMChatRoomConfig)

    fun onEnterRoom(roomId: String)

    fun onFail(code: Int?)
}
