/*
 * Implements HutRepo by combining a server or local replay room source, the IM message stream and
 * the exclusive room API. getExclusiveRoom fetches and pushes its result into roomFlow, which
 * observeHut exposes, so callers observe first and then trigger fetches. observeGlobalMsg wraps
 * the IM stream in a Flow that keeps only exclusive room messages and turns them into beans.
 */
package app.hut

import app.liveroom.api.LiveRoomService
import chat.ChatPayloadImpl
import com.obrovan.core.liveroom.repo.datasource.hut.bean.LiveHutBean
import com.obrovan.core.liveroom.ui.hut.bean.AbsHutBean
import com.obrovan.core.liveroom.ui.hut.bean.ExclusiveRoomLevelUPBean
import com.obrovan.core.liveroom.ui.hut.bean.ExclusiveRoomUpdateBean
import com.obrovan.data.live.bean.LiveRoom
import core.LiveConfig2
import im.ImDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import live.datasource.local.LiveRoomRepository
import json.JsonUtils

class HutRepoImpl constructor(
    private val liveServerDataSource: LiveRoomService,
    private val ILiveHutApi: HutApi,
    private val imDataSource: ImDataSource,
    private val liveLocalDataSource: LiveRoomRepository
) : HutRepo {

    override fun observeLiveRoom(): StateFlow<LiveRoom?> {
        // The config is read on every call: replay mode takes the room from the local repository,
        // otherwise the server data source supplies it.
        return if (LiveConfig2.inst().enableRePlay) {
            liveLocalDataSource.getLiveRoom()
        } else {
            liveServerDataSource.observeLiveRoom()
        }
    }

    override fun observeGlobalMsg(): Flow<AbsHutBean> = GlobalMsgFlow(imDataSource.observeMessages())

    override suspend fun getExclusiveRoom(roomId: String) {
        // A null response or null data emits null, which returns observers to the no-room state.
        val hut = ILiveHutApi.fetchExclusiveRoom(roomId).await()?.body()
        roomFlow.emit(hut)
    }

    /**
     * Starts at null, so observers see null until the first fetch completes.
     */
    private val roomFlow = MutableStateFlow<LiveHutBean?>(null)
    override fun observeHut(): StateFlow<LiveHutBean?> = roomFlow

    private class GlobalMsgFlow(private val upstream: Flow<ChatPayloadImpl>) : Flow<AbsHutBean> {

        override suspend fun collect(collector: FlowCollector<AbsHutBean>) {
            upstream.collect(GlobalMsgCollector(collector))
        }

        private class GlobalMsgCollector(private val downstream: FlowCollector<AbsHutBean>) :
            FlowCollector<ChatPayloadImpl> {

            override suspend fun emit(value: ChatPayloadImpl) {
                val json = value.jsonContent()
                // Messages with no JSON content or with any other msgType become null and are
                // dropped; a level-up message is parsed from its full content, while an update
                // message carries no data.
                val results: AbsHutBean? = when {
                    json?.opt("msgType") == "EXCLUSIVE_ROOM_LEVEL_UP" -> JsonUtils.fromJson(value.content, ExclusiveRoomLevelUPBean::class.java)
                    json?.opt("msgType") == "EXCLUSIVE_ROOM_UPDATE" -> ExclusiveRoomUpdateBean()
                    else -> null
                }
                if (results != null) {
                    downstream.emit(results)
                }
            }
        }
    }

}
