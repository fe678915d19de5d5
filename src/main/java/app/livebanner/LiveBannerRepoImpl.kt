/*
 * Fetches live-room banner and activity data over the network and filters IM messages for the same
 * widgets. Each lookup creates a LiveWebApi service from NetworkManager, awaits it with error
 * display turned off and unwraps data, so a missing response becomes null. The banner lookup first
 * resolves the host's member key from local or remote room state, depending on the V3 config flag,
 * and then drops expired entries. IM payloads are wrapped so that only those with msgData pass
 * downstream.
 */
package app.livebanner

import kotlinx.coroutines.flow.Flow
import im.ImDataSource
import chat.ChatPayloadImpl
import core.LiveConfig2
import kotlinx.coroutines.flow.FlowCollector
import app.liveroom.api.LiveRoomService
import app.network3.NetworkManager
import live.datasource.local.LiveRoomRepository

import com.daltavia.live.view.banner.bean.LiveCardPlay
import com.daltavia.live.view.banner.bean.LiveSeriousGift
import com.daltavia.live.view.banner.bean.LiveWebActiveData
import com.daltavia.live.view.banner.bean.DalmeDexBean
import com.daltavia.live.view.banner.bean.VideoBannerBean

class LiveBannerRepoImpl(
    private val liveRoomDataSource: LiveRoomService,
    private val liveLocalDataSource: LiveRoomRepository,
    private val imDataSourceImpl: ImDataSource
) : LiveBannerRepo {
    override suspend fun getLiveWebData(
        cupidId: String,
        liveId: String,
        roomId: String,
        mode: String
    ): DalmeDexBean? {
        return NetworkManager.instance.createService(LiveWebApi::class.java)
            .enterGiftChallenge(cupidId, liveId, roomId, mode)
            .await(false)?.data
    }

    override suspend fun getLiveActiveWrapperData(
        cupidId: String,
        liveId: String,
        roomId: String,
        mode: String,
        name: Array<String>
    ): Map<String, LiveWebActiveData>? {
        return NetworkManager.instance.createService(LiveWebApi::class.java)
            .getContainerInfo(cupidId, liveId, roomId, mode, name)
            .await(false)?.data
    }

    /**
     * Unlike the interface, this always returns a bean: with no response, type falls back to 0 and
     * data stays null.
     */
    override suspend fun getBannerData(
        scene: String,
        cb: (VideoBannerBean) -> Unit
    ): VideoBannerBean {
        // With the V3 config the key comes from the current value of the local member state, and
        // otherwise from the room service. Either path may yield null, which is passed on as
        // member_id.
        val hostMemberId: String? = if (LiveConfig2.getInstance().isUseLocalDataSource()) {
            liveLocalDataSource.getMemberFlow().value?.member?.memberKey
        } else {
            liveRoomDataSource.getHostMember()?.member?.memberKey
        }
        val response =
            NetworkManager.instance.createService(LiveWebApi::class.java)
                .getVideoRoomBanner(hostMemberId, scene).await()
        val userBean = response?.body()

        return VideoBannerBean().apply {
            this.type = userBean?.type ?: 0
            // keep only entries that have not expired yet
            data = userBean?.data?.filterTo(mutableListOf()) {
                // expire_at is in seconds, so it is scaled to milliseconds: with expire_at = 100,
                // the entry is kept only while the clock reads below 100000 ms.
                System.currentTimeMillis() < it.expire_at * 1000
            }
        }
    }

    /**
     * Passes on only IM messages that carry message data.
     */
    class ImMsgFilterFlow(private val upstream: Flow<ChatPayloadImpl>) : Flow<ChatPayloadImpl> {
        /**
         * Collection is delegated to upstream with the downstream collector wrapped, so filtering
         * happens per value without buffering.
         */
        override suspend fun collect(collector: FlowCollector<ChatPayloadImpl>) {
            upstream.collect(ImMsgFilterCollector(collector))
        }

        /**
         * Forwards a value only when msgData is non-null; other values are skipped without ending
         * collection.
         */
        class ImMsgFilterCollector(private val downstream: FlowCollector<ChatPayloadImpl>) :
            FlowCollector<ChatPayloadImpl> {
            override suspend fun emit(value: ChatPayloadImpl) {
                if (value.msgData != null) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Each call wraps a fresh upstream from the IM data source, and the filter holds no state of
     * its own.
     */
    override fun observeIMMsg(): Flow<ChatPayloadImpl> {
        val flow = imDataSourceImpl.chatPayloadFlow()
        return ImMsgFilterFlow(flow)
    }

    override suspend fun getLiveSeriousGiftData(
        liveId: String,
        roomId: String,
        mode: String
    ): LiveSeriousGift? {
        // The source argument is always sent as app, and the room id is passed before the live id,
        // as the API expects.
        return NetworkManager.instance.createService(LiveWebApi::class.java)
            .getGiftGroupGame(roomId, liveId, mode, "app")
            .await(false)?.data
    }

    override suspend fun getLiveGamePlayData(
        cupidId: String,
        liveId: String,
        roomId: String,
        mode: String
    ): LiveCardPlay? {
        // Arguments are passed in the API's order, room before live, which differs from this
        // method's own parameter order.
        return NetworkManager.instance.createService(LiveWebApi::class.java)
            .enterCardGame(cupidId, roomId, liveId, mode)
            .await(false)?.data
    }
}
