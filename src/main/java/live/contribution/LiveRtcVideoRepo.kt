/*
 * Defines the data layer for the live video room. Contribution data is requested with suspend
 * calls but is delivered through the two shared flows instead of being returned. Member checks,
 * friend requests, WeChat binding, gift lists and gift sending report back through callbacks.
 * LiveRtcVideoRepoImpl backs the flows with no replay, so a caller must already be collecting
 * before it requests.
 */
package live.contribution

import kotlinx.coroutines.flow.StateFlow
import com.obrovan.data.live.datasource.server.response.BubblesDetail
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull

interface LiveRtcVideoRepo {

    /**
     * 异步数据流
     */
    val contributionFlow: SharedFlow<LiveContribution>

    /**
     * 异步数据流
     */
    val dailyContributionFlow: SharedFlow<Map<String, LiveDailyContribution>>

    fun getBubbles(): StateFlow<BubblesDetail?>

    /** The room's bubble settings, as the video seat view model collects them. */
    val bubblesFlow: kotlinx.coroutines.flow.Flow<BubblesDetail>
        get() = getBubbles().filterNotNull()

    /**
     * Returns nothing; each fetched entry arrives on contributionFlow.
     */
    suspend fun getContribution(roomId: String)

    suspend fun checkMemberStatus(
        memberId: String,
        onSuccess: (() -> Unit)? = null,
        onFail: ((String, String?) -> Unit)? = null
    )

    /**
     * The implementation ignores a null list.
     */
    suspend fun getDailyMicContribution(targetIds: ArrayList<String>?)

    suspend fun sendFreeFriendRequest(
        targetId: String,
        roomId: String,
        recomId: String,
        newSceneId: String,
        newSceneType: String,
    )

    suspend fun bindWechat(wechatId: String, onSuccess: (() -> Unit)?)

    suspend fun subscribeGift(scene: String?, onGift: (GiftResponse) -> Unit)

    suspend fun sendGift(
        target: V2Member,
        gift: Gift,
        sceneType: String,
        targetId: String,
        roomId: String,
        recomId: String,
        boxCategory: String,
        newSceneId: String,
        newSceneType: String,
        onSuccess: (GiftConsumeRecord) -> Unit
    )
}
