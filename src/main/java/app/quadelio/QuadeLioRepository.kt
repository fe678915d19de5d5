/*
 * Declares the gift panel's data operations: tab lists fetched plain, per target, per scene or
 * both, the panel itself, recommendations, a video banner, a chat ticket tip, bosom-friend gift
 * data and gift sending. Every call except getMessageFlow suspends, so callers must run them
 * inside a coroutine and read messages by collecting the returned flow.
 */
package app.quadelio

import app.livevideo.common.GiftSceneParams
import app.livevideo.common.LiveRoomViewModel
import com.daltavia.feature.live.familyroom.base.bean.BindRelationRequest
import com.daltavia.ui.live.business.quadelio.bean.GiftChatTicketTip
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.QuadeLioTabResponse
import com.daltavia.ui.live.business.quadelio.repo.bean.RecommondGift
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.BosomFriendsGiftBean
import kotlinx.coroutines.flow.Flow

interface QuadeLioRepository {

    suspend fun getQuadeLioTabs(): QuadeLioTabResponse
 
    suspend fun getQuadeLioTabForTarget(targetId: String): QuadeLioTabResponse

    suspend fun getTargetQuadeLioTab(targetId: String): QuadeLioTabResponse

    suspend fun getSceneQuadeLioTabs(scene: GiftSceneParams): QuadeLioTabResponse

    suspend fun getSceneQuadeLioTabForTarget(scene: GiftSceneParams, targetId: String): QuadeLioTabResponse

    suspend fun getQuadeLio(scene: GiftSceneParams, targetId: String): QuadeLioResponse

    fun getMessageFlow(): Flow<String>

    /**
     * targetId is nullable here, unlike in getQuadeLio, so recommendations can be requested with
     * no target.
     */
    suspend fun getRecommendedGifts(scene: GiftSceneParams, targetId: String?): List<RecommondGift>

    suspend fun getVideoBanner(scene: GiftSceneParams): VideoBannerModel

    suspend fun getBosomFriendsGift(bindRelationRequest: BindRelationRequest): BosomFriendsGiftBean 

    suspend fun getChatTicketTip(giftId: Int, packageGiftId: Int): GiftChatTicketTip

    /**
     * Click coordinates are optional, and the result is a LiveRoomViewModel rather than a success
     * flag.
     */
    suspend fun sendGift( 
        scene: GiftSceneParams,    
        targetId: String,
        giftId: String,
        isPackageGift: Boolean,
        price: Int,
        clickPositionX: Int?,
        clickPositionY: Int?,
    ): LiveRoomViewModel 
}
