/*
 * Runs the two network requests behind the blessed bag feature: loading a room's blessed bags and
 * sending one gift. Each request hands its outcome to a callback object, which passes it on to the
 * caller's lambda.
 */
package app.ralnolin

import app.api.ApiResultHandler
import app.network3.NetworkManager
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.blessed_bag.bean.RalnoLinBean

class RalnoLinRepository {
    fun loadBlessedBags(
        room_id: String?,
        mode: String?,
        room_type: String?,
        scene: String?,
        member_ids: ArrayList<String>?,
        action: ((ArrayList<RalnoLinBean>?) -> Unit)?
    ) {
        // Builds the service from the shared network manager on each call, and passes the scene to
        // the callback so it can decide whether to toast server errors.
        NetworkManager.instance.createService(RalnoLinApi::class.java).fetchBosomFriendsBlessedBags(
            room_id, mode, room_type, scene, member_ids
        )?.enqueue(BlessedBagsCallback(action, scene))
    }

    fun sendGift(
        targetId: String?,
        giftId: Int?,
        giftPrice: Int?,
        scene_type: String?,
        scene_id: String?,
        pageFrom: String?,
        recom_id: String?,
        cupid: String?,
        packageGift: Int,
        liveId: String?,
        referEvent: String?,
        page_title: String?,
        action: ((GiftConsumeRecord?, ApiResult?, Throwable?) -> Unit)?
    ) {
        // With a null gift id no request is made and action is never invoked, so the caller gets
        // no callback at all.
        giftId ?: return
        // The gift count argument is fixed at 1, so each call sends exactly one gift.
        ApiResultHandler.getAppealService().sendGiftToMember(
            giftId.toString(),
            cupid,
            scene_id,
            scene_type,
            1,
            targetId,
            packageGift,
            liveId,
            recom_id,
            referEvent,
            page_title
        ).enqueue(GiftSendCallback(action))
    }
}
