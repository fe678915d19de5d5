/*
 * The live room's extension data, as LiveRoomExtRepoImpl serves it: KTV song selection, the
 * recommendation session id, a live's broadcast effect, a member's live info and the room's base
 * extension (members map and extension bean, also published on two shared flows).
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffect
import com.obrovan.core.liveroom.repo.bean.MemberLiveInfo
import com.obrovan.core.liveroom.repo.datasource.server.response.RoomExtMemberBean
import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.SharedFlow

interface LiveRoomExtRepo {
    suspend fun requestSelectSong(roomId: String, roomMode: String, liveId: String, songCode: String)

    suspend fun requestOrderSelectSong(roomId: String, roomMode: String, liveId: String, songCode: String): Boolean

    suspend fun getSessionId(liveRoom: LiveRoom, status: String, guestId: String?, presenterId: String?)

    fun getMembersMapFlow(): SharedFlow<HashMap<String, RoomExtMemberBean>>

    fun getRoomBaseExtendFlow(): SharedFlow<VideoRoomBaseExtendBean>

    suspend fun getLiveBroadcastEffect(liveId: Long?): LiveBroadcastEffect?

    suspend fun getMemberLiveInfo(targetMemberId: String, sceneType: String, sceneId: String, category: String?): MemberLiveInfo?

    suspend fun getRoomBaseExtend(roomId: String, cupidId: String?, ids: List<String>): VideoRoomBaseExtendBean?
}
