/*
 * Defines the data contract for live-room banners and activity widgets: suspend lookups that each
 * return a nullable result for one endpoint, plus a stream of IM payloads. Callers depend on this
 * interface, and LiveBannerRepoImpl supplies a version backed by the network and IM data source.
 */
package app.livebanner

import kotlinx.coroutines.flow.Flow
import chat.ChatPayloadImpl

import com.daltavia.live.view.banner.bean.LiveCardPlay
import com.daltavia.live.view.banner.bean.LiveSeriousGift
import com.daltavia.live.view.banner.bean.LiveWebActiveData
import com.daltavia.live.view.banner.bean.DalmeDexBean
import com.daltavia.live.view.banner.bean.VideoBannerBean

interface LiveBannerRepo {

    /**
     * A null result means no data was obtained, so callers treat it as absent.
     */
    suspend fun getLiveWebData(
        cupidId: String,
        liveId: String,
        roomId: String,
        mode: String,
    ): DalmeDexBean?

    suspend fun getLiveActiveWrapperData(
        cupidId: String,
        liveId: String,
        roomId: String,
        mode: String,
        name: Array<String>,
    ): Map<String, LiveWebActiveData>?

    suspend fun getBannerData(scene: String, cb: (VideoBannerBean) -> Unit): VideoBannerBean?

    fun observeIMMsg(): Flow<ChatPayloadImpl>

    /**
     * Unlike the other activity lookups, this one takes no cupid id.
     */
    suspend fun getLiveSeriousGiftData(
        liveId: String,
        roomId: String,
        mode: String,
    ): LiveSeriousGift?

    suspend fun getLiveGamePlayData(
        cupidId: String,
        liveId: String,
        roomId: String,
        mode: String,
    ): LiveCardPlay?
}
