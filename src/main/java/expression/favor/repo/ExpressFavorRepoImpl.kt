/*
 * Sends gifts and favor signals through ExpressFavorApi and turns server responses into events,
 * navigation and tracking. sendGift and postLike both await their call, then pass the consume
 * record and the logged-in member to sendGiftGuideEvent. That method reads the live room's seats
 * from LiveRoomHolder to build the audience and scene for a gift-sent tracking event. Only
 * sendGift posts a GiftConsumeEvent on success and maps failure codes to a first-pay page, a VIP
 * purchase page or the response's own error handling.
 */
package expression.favor.repo

import router.Router
import app.gift.event.GiftConsumeEvent
import app.account.AccountInfoManager
import org.greenrobot.eventbus.EventBus
import trackparams.GiftSendOptionsBuilder
import android.text.TextUtils
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.obrovan.data.account.bean.BaseMemberBean
import app.liveroom.service.LiveRoomHolder
import json.JsonUtils
import service.ServiceLocator

class ExpressFavorRepoImpl(val dataSource: ExpressFavorApi) : ExpressFavorRepo {

    override suspend fun sendGift(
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
    ): GiftConsumeRecord? {

        // Automatic error handling is turned off here so that the codes below can choose their own
        // reaction. boostId is widened to Long to match the API signature.
        val response = dataSource.sendGiftRecord(
            giftId,
            targetId,
            sceneType,
            videoRoomId,
            giftCount,
            giftBoxCategory,
            packageGiftId,
            boostId.toLong(),
            recomId
        ).await(handleError = false)

        if (response != null && response.isSuccess()) {
            val result = response.data
            // Posted on every successful response, even when the data is null.
            EventBus.getDefault().post(GiftConsumeEvent(result))

            val accountInfo = AccountInfoManager.instance.member
            // Tracking needs both a logged-in member and a record, so it is skipped if either is
            // missing.
            if (accountInfo != null && result != null) {
                sendGiftGuideEvent(accountInfo, result, recomId, payScene, giftId.toString())
            }
        } else {
            // A null response gives a null code and falls to the else branch, where the safe call
            // does nothing.
            when (response?.code) {
                50002 -> {
                    // Repeats the original form fields so the pay page can retry the gift. The
                    // gift id travels in the path below instead.
                    val param = mapOf(
                        "target_id" to targetId,
                        "scene_type" to sceneType,
                        "scene_id" to videoRoomId,
                        "count" to giftCount,
                        "box_category" to giftBoxCategory,
                        "package_gift_id" to packageGiftId,
                        "boost_id" to boostId.toLong(),
                        "recomId" to recomId
                    )

                    // name_type is first_pay_v2 when a room id is present and chat_first_pay_v2
                    // when it is empty.
                    Router.navigate(
                        "/feature/live_first_pay_ab",
                        "name_type" to (if (!TextUtils.isEmpty(videoRoomId)) "first_pay_v2" else "chat_first_pay_v2"),
                        "legacy_roomId" to videoRoomId,
                        "action_from" to actionFrom,
                        "intent_key_discount_card" to false,
                        "rose_price" to 0,
                        "isUpMic" to false,
                        "path" to "/v3/gift/$giftId",
                        "extra_params" to JsonUtils.instance.toJson(param)
                    )
                }
                // Shows the server's message, then opens the VIP purchase page.
                50051 -> {
                    ToastUtil.show(response.message)
                    Router.navigate("/account/vip/buy", "action_from" to actionFrom)
                }
                // Code 0 is ignored here, with no toast and no navigation.
                0 -> {
                    // 不处理
                }
                else -> response?.handleError()
            }
        }
        // Returns the data of whatever response arrived, so it is null only when the response or
        // its data is null.
        return response?.data
    }

    /**
     * 无意愿接口
     */
    override suspend fun postNoFavor(videoRoomId: String): Boolean {
        val response = dataSource.postNoFeel(videoRoomId).await()
        // A null response counts as failure.
        return response?.isSuccess() ?: false
    }

    /**
     * 连续关注
     */
    override suspend fun postContinuousAttention(blindDateId: String): Boolean {
        val response = dataSource.postFemaleHasFeel(blindDateId).await()
        return response?.isSuccess() ?: false
    }

    /**
     * 男性速配点赞
     */
    override suspend fun postLike(
        blindDateId: String,
        giftId: Int,
        recomId: String?,
        payScene: String?
    ): GiftConsumeRecord? {
        // Unlike sendGift, success is not checked here: tracking runs whenever data is present.
        val response = dataSource.sendMaleFeelGift(blindDateId, giftId).await()
        val accountInfo = AccountInfoManager.instance.member
        val giftConsumeRecord = response?.data

        if (accountInfo != null && giftConsumeRecord != null) {
            sendGiftGuideEvent(accountInfo, giftConsumeRecord, recomId, payScene, giftId.toString())
        }

        return giftConsumeRecord
    }

    /**
     * 发送送礼引导埋点事件
     */
    fun sendGiftGuideEvent(
        currentMember: BaseMemberBean,
        giftConsumeRecord: GiftConsumeRecord,
        recomId: String?,
        payScene: String?,
        giftId: String?
    ) {
        // The audience is the list of user ids the gift is reported against.
        val audienceList = LiveRoomHolder.instance.let { liveRoomHolder ->

            if (liveRoomHolder.isOnMic(currentMember.id)) {
                // If the sender is on the mic, the audience is only the male seat's user when sex
                // is 0, otherwise only the female seat's user. It is empty if that seat is null.
                return@let (if (currentMember.sex == 0) liveRoomHolder.getMaleSeat() else liveRoomHolder.getFemaleSeat())?.let {
                    listOf(it.user.id)
                } ?: listOf()
            }

            // Otherwise every video seat not held by a cupid counts. For example, seats A (cupid,
            // video), B (video) and C (audio) give [B].
            val userIdList = mutableListOf<String>()
            liveRoomHolder.getMicSeats()?.forEach {
                if (liveRoomHolder.isCupid(it.user.id).not() && it.seatInfo.type == "video") {
                    userIdList.add(it.user.id)
                }
            }
            userIdList
        }

        // The scene is on_seat_cupid for a cupid, and otherwise follows the sender's seat type:
        // video gives on_seat_audience, audio gives on_seat_sound, and no seat gives off_seat.
        val sceneType = LiveRoomHolder.instance.let { liveRoomHolder ->
            if (liveRoomHolder.isCupid(currentMember.id)) {
                "on_seat_cupid"
            } else {
                if (liveRoomHolder.getMicSeats()?.firstOrNull { it.user.id == currentMember.id }?.seatInfo?.type == "video") {
                    "on_seat_audience"
                } else if (liveRoomHolder.getMicSeats()
                        ?.firstOrNull { it.user.id == currentMember.id }?.seatInfo?.type == "audio"
                ) {
                    "on_seat_sound"
                } else {
                    "off_seat"
                }
            }
        }

        // The gift id string is passed to build rather than to a setter.
        ServiceLocator.getTracker().send(
            GiftSendOptionsBuilder()
                .setAmount(giftConsumeRecord.gift?.price?.times(giftConsumeRecord.count) ?: 0)
                .setMemberId(giftConsumeRecord.member?.member_id)
                .setGiftName(giftConsumeRecord.gift?.name)
                .setRecomId(recomId)
                .setAudience(audienceList)
                .setCount(giftConsumeRecord.count)
                .setPrice(giftConsumeRecord.gift?.price ?: 0)
                .setPayScene(payScene)
                .setSceneType(sceneType)
                .setTitle("送礼引导弹窗")
                .setFaceRes(giftConsumeRecord.gift?.face_res ?: false)
                .build(giftId)
        )

    }
}
