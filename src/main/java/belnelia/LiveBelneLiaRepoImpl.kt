/*
 * Implements LiveBelneLiaRepo by executing the matching LiveBelneLiaApi call and returning
 * its data field. A null call, a null result or null data all come back as null.
 */
package belnelia

import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import com.daltavia.ui.live.pk_live.bean.PkSendMessageRequestBody

class LiveBelneLiaRepoImpl(private val dataSource: LiveBelneLiaApi) : LiveBelneLiaRepo {
    override suspend fun sendMsg(roomId: String?, liveId: String?, chatRoomId: String?, content: String?, metaType: String?, body: PkSendMessageRequestBody?): VideoChatMsgResponse? {
        return dataSource.pushPkMessage(roomId, liveId, chatRoomId, content, metaType, body)?.execute()?.data
    }

    override suspend fun inletHomepage(scene_type: String?, cupidId: String?): LiveBlindBoxBean? {
        // Calls execute(true, false) rather than the no-argument form that sendMsg uses.
        return dataSource.inletHomepage(scene_type, cupidId)?.execute(true, false)?.data
    }
}
