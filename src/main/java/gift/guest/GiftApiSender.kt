/*
 * Sends one gift through ApiService and hands the outcome to a callback taking a success flag and
 * a payload, by way of GiftSendCallback.
 */
package gift.guest

import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.live.LiveMember
import logging.Logger2
import utils.GiftIdParser

class GiftApiSender : GiftSendApi {

    private val tag: String = GiftApiSender::class.java.simpleName

    override fun sendGifts(
        giftId: String?,
        sceneId: String?,
        member: LiveMember?,
        sceneType: String?,
        boxCategory: String?,
        cb: (Boolean, Any?) -> Unit,
    ) {
        Logger2.d(
            tag,
            "sendGifts :: giftId = $giftId, sceneId = $sceneId, memberId = ${member?.member_id}, sceneType = $sceneType, boxCategory = $boxCategory"
        )
        // The gift count is fixed at 1. The raw giftId string is converted by GiftIdParser, and a
        // null member gives a null target_id.
        NetworkManager.instance.createService(ApiService::class.java).sendGift(
            GiftIdParser.parse(giftId),
            member?.member_id,
            sceneType,
            sceneId,
            1,
            boxCategory,
            0,
            0L,
            null
        ).enqueue(GiftSendCallback(cb))
    }
}
