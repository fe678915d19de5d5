/*
 * Sends a gift through the repository and routes the result. A successful GiftConsumeRecord goes
 * to the view and then to an analytics event. A failed ApiResult is logged and handed to the
 * shared error handler, with a Context resolved from the view. The refer event name is stored
 * before reporting because the success event reads it back from SensorsTrackerHolder.
 */
package gift.guest

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import app.gift.backpack.SensorsTrackerHolder
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getSensorsGuestList
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import liveenter.LiveEnterTypeTracker
import util.StringUtils
import request.ErrorMessageHelper
import zj.ActionLogger
import zj.SensorsTracker

class SendGiftPresenter(
    private val view: GuestGiftView,
    private val model: AliPayRepository
) : GiftSender {

    /**
     * Read once at construction; every report uses this snapshot.
     */
    private val currentMember = ExtCurrentMember.mine(AppContextHolder.getContext())

    override fun sendGift(
        giftId: String?,
        sceneId: String?,
        member: LiveMember?,
        sceneType: String?,
        boxCategory: String?,
        referEventName: String?,
        recom_id: String?,
        enterRoomType: String?,
        enterRoomUuid: String?
    ) {
        // Only success with a GiftConsumeRecord or failure with an ApiResult is acted on; any
        // other pairing of flag and data is ignored.
        model.sendGift(giftId, sceneId, member, sceneType, boxCategory) { success, data ->
            if (success && data is GiftConsumeRecord) {
                view.notifyViewWithSendGift(data)
                if (!StringUtils.isEmpty(referEventName)) {
                    // Must run before reportGiftSent, which reads this value back; a null or empty
                    // name keeps whatever value was stored before.
                    SensorsTrackerHolder.setGiftReferEvent(referEventName!!)
                }

                reportGiftSent(data, sceneId, member, recom_id, giftId, enterRoomType, enterRoomUuid)
            } else if (!success && data is ApiResult) {
                data.apply {
                    // Only code 50002 logs the refer event; every failure, this one included,
                    // still runs the steps below.
                    if (code == 50002) {
                        if (!StringUtils.isEmpty(referEventName)) {
                            ActionLogger.logGiftErrorCode(referEventName!!)
                        }
                    }
                    fromPage = "page_live_video_room"
                    // For example, giftId "12" gives "/v3/gift/12"; it is passed to the error
                    // handler along with this result.
                    val url = "/v3/gift/$giftId"
                    hashMapOf(
                        "target_id" to member?.member_id,
                        "scene_type" to sceneType,
                        "scene_id" to sceneId,
                        "count" to 1,
                        "box_category" to boxCategory,
                        "package_gift_id" to 0,
                        "boost_id" to 0
                    )
                    // context is null when the view is none of the handled types, or when it is a
                    // Fragment with no activity.
                    ErrorMessageHelper.handleError(context, this, url)
                }
            }
        }
    }

    private val context: Context?
        get() {
            // Activity is matched before the general Context case, though both yield the view
            // itself; a View gives its own context and a Fragment its host activity.
            return when (view) {
                is Activity -> view
                is View -> view.context
                is Fragment -> view.activity
                is Context -> view
                else -> null
            }
        }

    // 上报礼物送出事件
    private fun reportGiftSent(
        data: GiftConsumeRecord?,
        sceneId: String?,
        member: LiveMember?,
        recom_id: String?,
        giftId: String?,
        enterRoomType: String?,
        enterRoomUuid: String?
    ) {
        // Null when no video room is current, which leaves guest_list null.
        val room = ActivityUtils.getCurrentVideoRoom(ActivityStateChecker.getAppContext())
        data?.apply {
            // The consumed amount is price times count, so price 20 and count 3 give 60. A record
            // without a gift counts price as 0, and gift_sent_is_onface falls back to false.
            SensorsTracker
                .trackEvent(
                    "gift_sent_success", SensorsModel.build()
                        .rose_consume_amount((gift?.price ?: 0) * count)
                        .situation_type(ActionLogger.getSituation().situationType())
                        .room_ID(sceneId)
                        .recom_id(recom_id)
                        .guest_list(room?.let { return@let it.getSensorsGuestList(currentMember) })
                        .target_ID(member?.member_id)
                        .gift_name(gift?.name)
                        .gift_ID(gift?.gift_id.toString())
                        .gift_request_ID(giftId)
                        .gift_amount(count)
                        .gift_price(gift?.price ?: 0)
                        .target_user_state(ActivityUtils.isUserInRoom(AppContextHolder.getContext(), member?.member_id))
                        .user_state(ActivityUtils.isUserInRoom(AppContextHolder.getContext(), currentMember.id))
                        .enter_type(LiveEnterTypeTracker.getEnterType())
                        .gift_sent_type("经典")
                        .gift_sent_is_onface(gift?.face_res ?: false)
                        .gift_sent_success_refer_event(SensorsTrackerHolder.getGiftReferEvent())
                        .if_mutipul(0)
                        .live_room_enter_type(enterRoomType)
                        .live_room_enter_id(enterRoomUuid)
                )
        }
    }
}
