/*
 * Suspend contract for the bottom-tools network calls, returning unwrapped payloads or null.
 * LiveBelneLiaRepoImpl implements it over LiveBelneLiaApi.
 */
package belnelia

import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody

interface LiveBelneLiaRepo {
    // 推送PK消息到聊天室
    suspend fun sendMsg(roomId: String?,
                        liveId: String?,
                        chatRoomId: String?,
                        content: String?,
                        metaType: String?,
                        body: PkSendMessageRequestBody?): VideoChatMsgResponse?

    suspend fun inletHomepage(scene_type: String?,
                              cupidId: String?): LiveBlindBoxBean?
}
