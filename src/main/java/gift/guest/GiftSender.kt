/*
 * Declares a single gift-send call taking gift, scene, target, box category, referral and
 * room-entry details.
 */
package gift.guest

import com.daltavia.model.live.LiveMember

/**
 * 礼物接口请求。
 */
interface GiftSender {
    fun sendGift(
        giftId: String?, sceneId: String?, member: LiveMember?, sceneType: String?,
        boxCategory: String?, referEventName: String?, recom_id: String?,
        enterRoomType: String?, enterRoomUuid: String?
    )
}
