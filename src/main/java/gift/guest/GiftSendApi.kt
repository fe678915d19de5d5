/*
 * Sends one gift (its id, the scene, the member it goes to, the scene type and gift box category);
 * cb hears whether it went out with the GiftConsumeRecord, or the failure's ApiResult.
 * SendGiftPresenter calls it sendGift.
 */
package gift.guest

import com.daltavia.model.live.LiveMember

interface GiftSendApi {
    fun sendGifts(
        giftId: String?,
        sceneId: String?,
        member: LiveMember?,
        sceneType: String?,
        boxCategory: String?,
        cb: (Boolean, Any?) -> Unit,
    )

    fun sendGift(
        giftId: String?,
        sceneId: String?,
        member: LiveMember?,
        sceneType: String?,
        boxCategory: String?,
        cb: (Boolean, Any?) -> Unit,
    ) = sendGifts(giftId, sceneId, member, sceneType, boxCategory, cb)
}
