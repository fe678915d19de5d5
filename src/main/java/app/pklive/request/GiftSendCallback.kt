/*
 * Handles the reply to sending a gift in a PK live room. A successful reply with a body passes the
 * consume record to the callback and then records a gift_sent_success analytics event. That event
 * is built from the gift, the room, the target member, the states of both users and the entry
 * tracking. A failed HTTP reply goes to ApiResultHandler with the room id, an event key and the
 * request parameters. A transport failure shows an exception toast. The context may be null and is
 * passed as is to every helper.
 */
package app.pklive.request

import app.api.ApiResultHandler
import app.gift.backpack.SensorsTrackerHolder
import android.content.Context
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.situationType
import com.daltavia.ui.me.bean.V2Member
import enter.LiveEnterTypeTracker
import member.MemberStateUtils
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sensors.SensorsStat

class GiftSendCallback internal constructor(
    private val onResult: ((GiftConsumeRecord) -> Unit)?,
    private val gift: Gift,
    private val room: PkLiveRoom?,
    private val member: V2Member?,
    private val context: Context?,
    private val sceneType: String?,
    private val sceneId: String?,
    private val boxCategory: String?,
    private val recomId: String?
) : Callback<GiftConsumeRecord> {
    override fun onResponse(
        call: Call<GiftConsumeRecord>,
        response: Response<GiftConsumeRecord>
    ) {
        if (response.isSuccessful) {
            // A successful reply with no body calls nothing and records no event.
            response.body()?.let { record ->
                onResult?.invoke(record)
                // The callback runs before tracking, so the analytics step cannot delay or block
                // delivery of the record.
                SensorsStat.track(
                    "gift_sent_success",
                    SensorsModel.build()
                        .rose_consume_amount(gift.count * gift.price)
                        .situation_type(room?.situationType)
                        .room_ID(room?.room_id)
                        .target_ID(member?.id)
                        .gift_name(gift.name)
                        .gift_price(gift.price)
                        .gift_amount(gift.count)
                        .gift_ID("" + gift.gift_id)
                        .recom_id(room?.recom_id)
                        .target_user_state(MemberStateUtils.getUserState(context, member?.id))
                        .user_state(MemberStateUtils.getUserState(context, ExtCurrentMember.mine(context).id))
                        .gift_sent_success_refer_event(SensorsTrackerHolder.referEvents.SEND_GIFT_GUIDE_DIALOG.value())
                        .enter_type(LiveEnterTypeTracker.currentType())
                        .gift_sent_is_onface(gift.face_res)
                        .live_room_enter_type(room?.enterRoomType ?: "")
                        .live_room_enter_id(room?.enterRoomUuid ?: "")
                )
            }
        } else {
            ApiResultHandler.handleResultWithAction(
                context,
                "click_send_single_rose%page_pk_live_video_room",
                context?.getString(R.string.send_gift_failed),
                response,
                room?.room_id,
                "/v3/gift/" + gift.gift_id,
                mapOf(
                    "target_id" to member?.id,
                    "scene_type" to sceneType,
                    "scene_id" to sceneId,
                    "count" to 1,
                    "box_category" to boxCategory,
                    "package_gift_id" to 0,
                    "boost_id" to 0,
                    "recomId" to recomId
                )
            )
        }
    }

    override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
        ApiResultHandler.showExceptionToast(context, "赠送失败", t)
    }
}
