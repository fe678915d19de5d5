/*
 * Gives gift and favor actions as suspend calls. The gift-sending methods return the consume
 * record or null, while the no-feel and continuous-attention calls report only success as a
 * Boolean.
 */
package expression.favor.repo

import com.daltavia.ui.gift.bean.GiftConsumeRecord

/**
 * Implemented by ExpressFavorRepoImpl on top of ExpressFavorApi.
 */
interface ExpressFavorRepo {
    /**
     * 发送礼物
     */
    suspend fun sendGift(
        giftId: Int,
        targetId: String,
        sceneType: String,
        videoRoomId: String,
        giftCount: Int,
        giftBoxCategory: String?,
        packageGiftId: Int,
        boostId: Int,
        recomId: String?,
        actionFrom: String,
        payScene: String?,
    ): GiftConsumeRecord?

    /**
     * 无意愿接口
     */
    suspend fun postNoFavor(videoRoomId: String): Boolean

    /**
     * 连续关注
     */
    suspend fun postContinuousAttention(blindDateId: String): Boolean

    /**
     * 男性速配点赞
     */
    suspend fun postLike(blindDateId: String, giftId: Int, recomId: String?, payScene: String?): GiftConsumeRecord?
}
