/*
 * Builds and sends analytics events around gifts: a detailed sensors event after a gift is sent, a
 * generic tracked event, and a gift panel exposure event. Values come from the gift scene, the
 * consume record, global live state and the current member, and resolveRoomType maps the room mode
 * string to a room type label. The object keeps no state of its own; it only writes
 * SensorsTrackerHolder.source for one gift id before reading it back into the same event.
 */
package app.gift.tracking

import livestate.LiveStateHolder
import giftscene.GiftSceneParams
import app.gift.backpack.SensorsTrackerHolder
import app.errors.RoomMode
import live.room.RoomModeNames
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import app.delegate.AppDelegate
import zj.ActionLogger
import zj.SensorsTracker
import liveenter.LiveEnterTypeTracker
import service.ServiceLocator
import analysis.AnalysisService
import analytics.EventBuilder
import trackparams.TrackEventParams
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getSensorsGuestList
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.me.bean.Member

object GiftSensorsReporter {

    /**
     * Simple class name of this object, exposed as a static field to Java callers.
     */
    @JvmField
    val TAG = this::class.java.simpleName



    /**
     * Sends gift_sent_success only when both the consume record's gift and the passed gift exist,
     * otherwise it returns silently. For gift id 480 the amount, name, id, count, price and face
     * values come from the passed gift, for all others from the consume record, while
     * gift_request_ID always uses the passed gift's id.
     */
    fun trackGiftSent(
        giftScene: GiftSceneParams,
        giftConsumeRecord: GiftConsumeRecord?,
        gift: Gift?,
        target: Member,
        tabName: String,
        userRole: String,
        isMutil: Boolean
    ) {

    if(giftConsumeRecord?.gift == null || gift == null){
        return
    }

        // In small team mode the label is the team's sensors room model, falling back to 小队语聊 when
        // no team or model is found; in any other mode it is the current page name.
        val roomModel = if (giftScene.roomMode == RoomModeNames.syriVelMode) {
            ActivityUtils.getSyriVel(AppDelegate.getContext())?.sensorsRoomModel
                ?: "小队语聊"
        } else {
            ActionLogger.getCurrentPage().pageName
        }

        // Setting the source before the event is built makes gift_sent_success_refer_event report
        // it; for other ids the earlier source value is kept.
        if (gift.gift_id == 480) {
            SensorsTrackerHolder.source = SensorsTrackerHolder.Source.SECRET_GIFT.value
        }

        // Rose amount is price times count, for example price 10 with count 3 gives 30; guest_list
        // is null when LiveStateHolder holds no video room.
        SensorsTracker.trackEvent(
            "gift_sent_success", SensorsModel.build()
                //送出礼物消耗玫瑰
                .rose_consume_amount(if (gift.gift_id == 480) gift.price * gift.count else giftConsumeRecord.gift.price * giftConsumeRecord.count)
                //送出礼物场景
                .situation_type(roomModel)
                // 房间ID
                .room_ID(giftScene.roomId)
                //推荐 ID
                .recom_id(giftScene.recomId)
                //麦上用户 ID 列表
                .guest_list(LiveStateHolder.getVideoRoom()?.let {
                    // Passes the current member into the extension that builds the guest list for
                    // the held video room.
                    it.getSensorsGuestList(ExtCurrentMember.mine(ActivityStateChecker.getAppContext()))
                })
                //受益用户 ID
                .target_ID(target.member_id)
                // 礼物名称
                .gift_name(if (gift.gift_id == 480) gift.name else giftConsumeRecord.gift.name)
                //   礼物 ID
                .gift_ID(if (gift.gift_id == 480) gift.gift_id.toString() else giftConsumeRecord?.gift?.gift_id.toString())
                // 礼物的请求 ID
                .gift_request_ID(gift.gift_id.toString())
                //数量
                .gift_amount(if (gift.gift_id == 480) gift.count else giftConsumeRecord.count)
                //礼物价格
                .gift_price(if (gift.gift_id == 480) gift.price else giftConsumeRecord.gift.price)
                //受益用户当前状态
                .target_user_state(ActivityUtils.getUserState(null, target.member_id))
                //当前用户状态
                .user_state(ActivityUtils.getUserState(null, ExtCurrentMember.uid()))
                // 进入方式
                .enter_type(LiveEnterTypeTracker.getCurrentType())
                //礼物送出类型
                .gift_sent_type(tabName)
                .gift_sent_is_onface(if (gift.gift_id == 480) gift.face_res else giftConsumeRecord.gift.face_res)
                .gift_sent_success_refer_event(SensorsTrackerHolder.source)
                .if_mutipul(if (isMutil) 1 else 0)
                //房间进入方式
                .live_room_enter_type(giftScene.enterType)
                //房间进入ID
                .live_room_enter_id(giftScene.enterId)
                //目标用户角色
                .target_user_role(userRole)
        )


    }

    /**
     * Builds TrackEventParams from the content, session id and description, adds click_type and
     * recom_id, and sends them; if AnalysisService is not registered nothing is sent, and a
     * missing session leaves the id null.
     */
    fun trackEvent(
        content: String,
        desc: String? = null,
        clickType: String? = null,
        recomId: String? = null
    ) {
        val session = ServiceLocator.get(AnalysisService::class.java)?.getSession()
        val params = TrackEventParams(content, session?.id, mapOf("desc" to desc))
        params.put("click_type", clickType)
        params.put("recom_id", recomId)
        ServiceLocator.get(AnalysisService::class.java)?.track(params)
    }

    /**
     * Names the element 礼物面板_ plus the tab name and adds the room id, resolved room type and recom
     * id; skipped when no AnalysisService is registered.
     */
    fun trackQuadeLioExpose(giftScene: GiftSceneParams,tabName: String){
        ServiceLocator.get(AnalysisService::class.java)
            ?.track(
                EventBuilder("Live_specific_element_expose")
                    .put("Live_specific_element_expose_name","礼物面板_${tabName}")
                .put("Live_element_expose_room_ID",giftScene.roomId)
                .put("Live_element_expose_room_type", resolveRoomType(giftScene.roomMode))
                .put("recom_id",giftScene.recomId)
            )
    }

    /**
     * Branches are tried in order and the first match wins; an unknown mode yields an empty
     * string. Example: Room.Mode.KTV.name gives room_7yy.
     */
    fun resolveRoomType(mode: String): String {
        return when {
            mode == RoomMode.THREE_MEETING.value.toString() || mode == RoomMode.THREE_VIDEO.value.toString() || mode == RoomMode.THREE_5_MIC.value.toString() || mode == RoomMode.THREE_7_MIC.value.toString() -> "room_3xq"
            mode == RoomMode.THREE_VIDEO_PRIVATE.value.toString() -> "room_3zs"
            mode == RoomMode.THREE_AUDIO_PRIVATE.value.toString() -> "room_3yy"
            mode == Room.Mode.SEVEN_BLIND_DATE.name || mode == Room.Mode.SEVEN_PEOPLE_TRAIN.name -> "room_7xq"
            mode == Room.Mode.VIDEO.name -> "room_7jy"
            mode == Room.Mode.COMMON.name || mode == Room.Mode.KTV.name -> "room_7yy"
            mode == RoomMode.PK_VIDEO.value.toString() -> "room_pk_video"
            mode == RoomMode.PK_AUDIO.value.toString() -> "room_pk_audio"
            mode == RoomMode.PK_VIDEO_HALL.value.toString() -> "room_pk_video_hall"
            mode == RoomModeNames.syriVelMode -> "small_team"
            mode == RoomModeNames.conversationMode -> "私聊_礼物盒子"
            mode == RoomMode.LOVE_VIDEO_MODE.toString() || mode == RoomMode.LOVE_VIDEO_PRIVATE.toString() || mode == RoomMode.LOVE_VIDEO_MODE.toString() -> "1v1视频直播间"
            mode == RoomMode.LOVE_AUDIO_MODE.toString() || mode == RoomMode.LOVE_AUDIO_PRIVATE.toString() -> "1v1语音直播间"
            mode == RoomMode.LOVE_BRARINEX_PRIVATE.toString() -> "私奔房"
            else -> ""
        }
    }


}
