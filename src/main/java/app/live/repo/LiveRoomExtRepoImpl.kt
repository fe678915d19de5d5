/*
 * Wraps the live-room extension data source for song selection, session ids, broadcast effects,
 * member live info and room extension data. Most calls return the body or true only when the
 * response reports success, and null or false otherwise. Several calls turn off error display.
 * getRoomBaseExtend also publishes what it fetches to two shared flows, which the getter methods
 * expose. getSessionId stores the last session id and sends it with the next fetch.
 */
package app.live.repo

import com.obrovan.core.liveroom.repo.bean.LiveBroadcastEffect
import com.obrovan.core.liveroom.repo.bean.MemberLiveInfo
import com.obrovan.core.liveroom.repo.datasource.server.response.RoomExtMemberBean
import com.obrovan.core.liveroom.repo.datasource.server.response.VideoRoomBaseExtendBean
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import logging.LoggerFactory
import java.util.HashMap

class LiveRoomExtRepoImpl(
        private val dataSource: LiveRoomExtDataSource
) : LiveRoomExtRepo {

    private val TAG = LiveRoomExtRepoImpl::class.java.simpleName

    /**
     * Sent with each session fetch and then replaced by the returned session_id. It becomes null
     * when the call or body gives none.
     */
    private var sessionId: String? = null

    /**
     * Both flows have no replay, so a collector that joins late misses earlier values. With no
     * collectors, an emitted value is dropped.
     */
    private val membersMapFlow: MutableSharedFlow<HashMap<String, RoomExtMemberBean>> = MutableSharedFlow()
    private val roomBaseExtendFlow: MutableSharedFlow<VideoRoomBaseExtendBean> = MutableSharedFlow()

    /**
     * 选歌
     */
    override suspend fun requestSelectSong(
            roomId: String,
            roomMode: String,
            liveId: String,
            songCode: String
    ) {
        dataSource.selectSong(roomId,roomMode, liveId, songCode)
    }

    override suspend fun requestOrderSelectSong(
            roomId: String,
            roomMode: String,
            liveId: String,
            songCode: String
    ): Boolean {
        val call = dataSource.orderSelectSong(roomId,roomMode, liveId, songCode)
        // Returns true only when a response exists and reports success. A null response or a
        // failed one gives false.
        call.request()?.let {
            if (it.isSuccess()) {
                return true
            }
        }
        return false
    }

    override suspend fun getSessionId(
            liveRoom: LiveRoom,
            status: String,
            guestId: String?,
            presenterId: String?
    ) {

        // Passes the id stored from the previous call, together with a scene type derived from the
        // room.
        val call = dataSource.fetchSessionId(
        liveRoom.legacyRoomId,sessionId,status,
                liveRoom.recomId,
                LiveRoomUtils.getSceneType(liveRoom),
                presenterId,
                guestId,
        )
        // Errors are not shown here. A failed call leaves sessionId null for the next fetch.
        val result = call.execute(showError = false)
        sessionId = result?.body()?.session_id
    }

    override fun getMembersMapFlow(): SharedFlow<HashMap<String, RoomExtMemberBean>> {
        return membersMapFlow
    }

    override fun getRoomBaseExtendFlow(): SharedFlow<VideoRoomBaseExtendBean> {
        return roomBaseExtendFlow
    }

    override suspend fun getLiveBroadcastEffect(liveId: Long?): LiveBroadcastEffect? {
        val call = dataSource.fetchLiveBroadcastEffect(liveId)
        // Returns the body only on a successful response, with error display off. Otherwise it
        // returns null.
        call.request(showError = false)?.let {
            if (it.isSuccess()) {
                return it.body()
            }
        }
        return null
    }

    override suspend fun getMemberLiveInfo(
        targetMemberId: String,
        sceneType: String,
        sceneId: String,
        category: String?
    ): MemberLiveInfo? {
        val logger = LoggerFactory.getLogger()
        logger.v(TAG, "getMemberLiveInfo :: targetMemberId=$targetMemberId, sceneType=$sceneType, sceneId=$sceneId, category=$category")
        // A null category is sent as an empty string, and the last argument is a fixed value.
        val call = dataSource.fetchMemberLiveInfo(targetMemberId, sceneType, sceneId, category ?: "", 1)
        call.execute(showError = false)?.let {
            if (it.isSuccess()) {
                return it.body()
            }
        }
        return null
    }



    override suspend fun getRoomBaseExtend(
        roomId: String,
        cupidId: String?,
        ids: List<String>
    ): VideoRoomBaseExtendBean? {
        // Suspends until the deferred result arrives. members_map is emitted first, then the whole
        // bean. Nothing is emitted when data is null.
        val deferred = dataSource.fetchRoomBaseExtend(roomId, cupidId, ids)
        val data = deferred.await()

        data?.members_map?.let {
            membersMapFlow.emit(it)
        }
        data?.let {
            roomBaseExtendFlow.emit(it)
        }

        return data
    }


}
