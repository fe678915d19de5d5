/*
 * Declares the gift panel's data operations, as QuadeLioRepoImpl serves them: the IM control
 * message text, bosom-friend binding with a gift, the unlit / bosom-binding / crystal / package /
 * CP-announcement gift tabs, the panel data, recommendations, the gift banner, the chat ticket tip
 * and gift sending. Every fetch suspends and gives null when the request failed; observeControMsg
 * is a flow to collect.
 */
package app.quadelio

import com.daltavia.feature.live.familyroom.base.bean.BindRelationRequest
import com.daltavia.ui.live.business.quadelio.bean.GiftChatTicketTip
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioTabResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.RecommondGift
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.BosomFriendsGiftBean
import kotlinx.coroutines.flow.Flow
import quadelio.GiftSceneParams
import quadelio.SendGiftResult

interface QuadeLioRepository {

    fun observeControMsg(): Flow<String>

    suspend fun bindRelationWithGift(request: BindRelationRequest): BosomFriendsGiftBean?

    /** targetId may be null, so the unlit gifts can be asked for with no target. */
    suspend fun getUnlightGiftList(scene: GiftSceneParams, targetId: String?): QuadeLioTabResponse?

    suspend fun getGiftBanner(scene: GiftSceneParams): VideoBannerModel?

    suspend fun getBosomBindGiftList(targetId: String): QuadeLioTabResponse?

    suspend fun getCrystalGiftList(): QuadeLioTabResponse?

    suspend fun getQuadeLioData(scene: GiftSceneParams, targetId: String?): QuadeLioResponse?

    suspend fun getRecomGiftList(scene: GiftSceneParams, targetId: String): List<RecommondGift>?

    suspend fun getChatTicketTipData(giftId: Int, packageGiftId: Int): GiftChatTicketTip?

    suspend fun getPackageGiftList(scene: GiftSceneParams): QuadeLioTabResponse?

    suspend fun getCpAnnounceGiftList(targetId: String): QuadeLioTabResponse?

    /** Click coordinates are optional; the result says how the send ended. */
    suspend fun sendGift(
        scene: GiftSceneParams,
        targetId: String,
        giftId: String,
        isPackageGift: Boolean,
        price: Int,
        clickPositionX: Int?,
        clickPositionY: Int?,
    ): SendGiftResult
}
