/*
 * Manages the client side of a small-team live room: team members, message observers, the RTC
 * event handler, gifts and chat messages. Methods read and update the team held by
 * `syriVelHolder` and the map entries for members on and off the mic, then ask `view` to refresh
 * or to show loading and effects. User actions (gifts, text messages, exit notices) go out as
 * server requests or IM messages, and their results are reported as analytics events.
 * `registerMsgObservers` reads the team's chat room id, so it should run after the team is loaded;
 * `refreshRtcEventHandler` needs `rtcService` set before it can do anything.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.api.ApiResultHandler
import app.delegate.ActivityUtils
import base.JsonConverter
import base.isAvailable
import com.obrovan.base.dot.model.DotApiModel
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.GroupChatMessage
import com.daltavia.ui.live.group.model.GroupChatMessageBody
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.STOfflineMixingPosition
import com.daltavia.ui.live.group.model.SyriVelExitBody
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.ExtendInfo
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.Preferences
import contract.LiveGroupTeamInfo
import contract.LiveGroupView
import enter.LiveEnterTypeTracker
import im.ImManager
import immsg.ImMessage
import livechat.LiveChatMsgService
import me.daltavia.R
import netcallback.BaseResponseCallback
import app.share2.ApiResultCode
import live.floatview.FoldGiftQueue
import router.RouterHelper
import zj.SensorsTracker
import app.gift.backpack.SensorsTrackerHolder

class LiveGroupManager : UC.s {
    val tag: String = LiveGroupActivity::class.java.simpleName
    var view: LiveGroupView? = null
    var context: Context? = null
    /**
     * Round marker that `trackGiftSent` turns into a PK round label for values 1 to 3; null or any
     * other value gives an empty label.
     */
    var lastRole: Int? = null
    val density = 0f
    var currentMember: CurrentMember? = null
    val configuration: V3Configuration? = V3Configuration()
    val callback = FoldGiftQueue()
    val syriVelHolder: LiveGroupTeamInfo = SyriVelImpl()
    var privateSyriVel: PrivateSyriVel? = null
    val rtcEventHandler = MemberHandler()
    val onlineObserver = OnlineObserver()
    val chatMessageObserver = SyriVelObserver()
    val chatMsgObserver = MicHandler()
    val chatRoomObserver = SyriVelEventListener()
    val eventObserver = KtvHandler()
    val teamCallback = ChatRoomEventListener()
    var rtcService: IRtcService? = null
    var challengeDetail: ChallengeDetail? = null // 挑战详情
    /**
     * Set from `SystemClock.elapsedRealtime()`, so it counts from device boot and does not move
     * when the wall clock changes.
     */
    var lastActiveTime: Long = 0L
    var channelJoined = false

    companion object

    /**
     * Keeps the team's member maps in step with room presence. A member who enters and is already
     * known by id has the offline flag cleared; an unknown member is added to the off-mic map. A
     * member who leaves keeps their mic seat but is marked offline, or is removed if they were
     * only off-mic. Nothing happens when the member or its id is null.
     */
    fun updateLiveMember(liveMember: STLiveMember?, isEnter: Boolean) {
        liveMember?.member?.id?.let { memberId ->
            // 进入小队房间
            if (isEnter) {
                syriVelHolder.getSyriVel()?.getSTLiveMemberWithId(memberId)?.apply {
                    isOffline = false
                } ?: kotlin.run {
                    syriVelHolder.getSyriVel()?.unmicMembersMap?.put(memberId, liveMember)
                }
                view?.notifyUpdateAdapter()
                // 处理离开小队成员
            } else {
                syriVelHolder.getSyriVel()?.let { syriVel ->
                    if (syriVel.micMembersMap?.containsKey(memberId) == true) {
                        syriVelHolder.getSyriVel()?.getSTLiveMemberWithId(memberId)
                            ?.apply {
                                isOffline = true
                            }
                        view?.notifyUpdateAdapter()
                        // Leaves the lambda so the off-mic check below is skipped for a member who
                        // was on the mic.
                        return@let
                    }

                    if (syriVel.unmicMembersMap?.containsKey(memberId) == true) {
                        syriVelHolder.getSyriVel()?.unmicMembersMap?.remove(memberId)
                        view?.notifyUpdateAdapter()
                    }
                }
            }
        }
    }

    /**
     * Reports the team's head count and the uid lists of members on and off the mic. A negative
     * count is sent as 0, so -2 becomes 0, and null lists go out unchanged.
     */
    fun postSyriVelMembers(
        memberCount: Int,
        micUids: MutableList<String>?,
        audienceUids: MutableList<String>?
    ) {
        syriVelHolder.getSyriVel()?.getSmall_team_id().let { syriVelId ->
            LogUtils2.i(tag, "potSyriVelMembersIds :: syriVelId = $syriVelId, memberCount = $memberCount, micUids size = ${micUids?.size}, audienceUids size = ${audienceUids?.size}")

            if (TextUtils.isEmpty(syriVelId))
                // `let` is inline, so this return ends the whole method: no request is made when
                // the team or its id is missing or empty.
                return

            val body = SyriVelExitBody().apply {
                this.member_count = if (memberCount < 0) 0 else memberCount
                this.on_mic_list = micUids
                this.off_mic_list = audienceUids
            }

            ApiResultHandler.getInstance()
                .postSyriVelMemberIds(syriVelId, body)
                .sbc(object : BaseResponseCallback<ApiResult, Any>(activityContext) {
                    // The response is ignored: every result returns false and nothing else is done
                    // with it.
                    override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                        return false
                    }
                })
        }
    }

    /**
     * The key is the team id plus a suffix, with the wall-clock time in milliseconds; with no team
     * the id part of the key is the text "null".
     */
    fun saveLastNoticeTime() {
        Preferences.putLong(
            "${syriVelStore.getSyriVel()?.getSmall_team_id()}_last_notice_time",
            System.currentTimeMillis()
        )
    }

    /**
     * Unregistering before registering re-attaches the same handler instead of adding it a second
     * time when this is called again. Both calls are skipped while `rtcService` is null.
     */
    fun refreshRtcEventHandler() {
        rtcService?.unRegisterEventHandler(rtcEventHandler)
        rtcService?.registerEventHandler(rtcEventHandler)
    }

    /**
     * Each registration asks `ImManager.getService()` again; if it returns null, that observer is
     * not registered and no error is raised.
     */
    fun registerMsgObservers() {
        ImManager.getService()
            ?.observeOnline(onlineObserver)

        ImManager.getService()
            ?.observeCustomMsg(CustomMsg::class.java, chatMsgObserver)

        ImManager.getService()
            ?.observeMsg(CustomMsg::class.java, chatMessageObserver)

        ImManager.getService()
            ?.observeChatRoomEvent(eventObserver)

        ImManager.getService()
            ?.observeChatRoomMsg(chatRoomObserver)

        // The chat-message service is set up only when the config flag is exactly 1, and it is
        // given the current team's chat room id, which may be null.
        if (configuration?.live_new_chat_msg == 1) {
            val chatRoomId = syriVelHolder.getSyriVel()?.getChat_room_id()
            // 从依赖注入容器取得聊天消息服务
            val self: Any = this
            // Uses this object's own scope when it implements `UC.sa_2`, otherwise the fallback
            // scope.
            val scope = if (self is UC.sa_2) self.scope else s().sg().sc()
            scope.se<LiveChatMsgService>(LiveChatMsgService::class, null, null).setup(
                true,
                chatRoomId
            )
        }
    }

    fun stopSessionTimer() {
        callback.stop()
    }

    fun markLastActiveTime() {
        lastActiveTime = SystemClock.elapsedRealtime()
    }

    /**
     * Stores the karaoke accompaniment position so it can be resumed later. It is written only
     * when a program id exists, the current user is a singer and the position is above 0. For
     * example, position 0 before playback starts writes nothing, and any earlier saved value stays
     * in place.
     */
    fun saveOfflineMixingPosition() {
        val team = syriVelHolder.getSyriVel()
        val id: String? = team?.getKtv()?.getProgram()?.getId()
        val isMeSinger: Boolean = team?.isSingerById(currentMember?.id) ?: false
        val mixingPosition: Int = rtcService?.getAudioMixingCurrentPosition() ?: 0

        LogUtils2.i(tag, "saveOfflineMixingPosition :: programId = $id, isMeSinger = $isMeSinger, mixingPosition = $mixingPosition")

        if (!TextUtils.isEmpty(id) && isMeSinger && mixingPosition > 0) {
            PreferenceUtils.putString(
                context,
                "group_offline_mixing_position",
                JsonConverter.toJson(STOfflineMixingPosition().apply {
                    this.program_id = id
                    this.position = mixingPosition
                }))
        }
    }

    /**
     * Consumes a gift for `targetId` in the small-team scene and reports the result. On success it
     * shows the gift effect, runs `callback` and sends both analytics events. On a server error or
     * a network failure it hides loading, reports the error and records a failed click. If the
     * activity is gone, the result is dropped and loading stays visible.
     */
    fun sendGift(targetId: String, gift: Gift, member: V2Member?, callback: (() -> Unit)?) {
        view?.setLoadingVisibility(View.VISIBLE)
        // The same scene value is passed as both the scene type and the box category, matching the
        // keys in the error report below.
        val sceneType = GiftScene.SMALL_TEAM.value
        val syriVelId = syriVelHolder.getSyriVel()?.getSmall_team_id()
        RouterHelper.MomentRouter.getInstance()
            .track("/gift/", DotApiModel().page("small_team").recom_id(member?.recomId))
        ApiResultHandler.getInstance()
            .consumeGift(
                gift.gift_id,
                targetId,
                sceneType,
                syriVelId,
                gift.count,
                sceneType,
                0,
                0,
                member?.recomId
            ).sbc(object : rD.sc_2<GiftConsumeRecord> {
                override fun onResponse(
                    call: rD.sa_2<GiftConsumeRecord>?,
                    response: rD.sad<GiftConsumeRecord>?
                ) {
                    // Ignores the response once the activity is gone, so the view is not touched
                    // after it closes.
                    if (!activityContext.isAvailable()) {
                        return
                    }
                    view?.setLoadingVisibility(View.GONE)
                    // `callback` and the success events run only on this branch; a null response
                    // does nothing apart from hiding loading.
                    if (response != null && response.se()) {
                        val record = response.s()
                        view?.showGiftEffect(createGiftMsg(targetId, record, null))
                        callback?.invoke()
                        trackGiftSent(targetId, gift, member)
                        notifyTargetResult(member, true)
                    } else if (response != null) {
                        // The error report sends 0 for both the package gift id and the boost id.
                        val packageGiftId: Int? = 0
                        val apiPath = "/v3/gift/" + gift.gift_id
                        ApiResultHandler.handleErrorResponse(
                            activityContext,
                            "click_send_gift%small_team_room",
                            context!!.getString(R.string.live_group_send_gift_failed),
                            response,
                            syriVelId,
                            apiPath,
                            mapOf(
                                "target_id" to targetId,
                                "scene_type" to sceneType,
                                "scene_id" to syriVelId,
                                "count" to gift.count,
                                "box_category" to sceneType,
                                "package_gift_id" to packageGiftId,
                                "boost_id" to packageGiftId,
                                "recomId" to member?.recomId
                            )
                        )
                        notifyTargetResult(member, false)
                    }

                }

                // Covers transport failures; the user sees a generic failure text and the click is
                // recorded as unsuccessful.
                override fun onFailure(call: rD.sa_2<GiftConsumeRecord>, t: Throwable) {
                    if (!activityContext.isAvailable()) {
                        return
                    }

                    view?.setLoadingVisibility(View.GONE)
                    ApiResultHandler.handleFailure(context, "赠送失败", t)
                    notifyTargetResult(member, false)
                }
            })
    }

    /**
     * 当前用户离开时发送离开小队房间的消息
     */
    fun sendExitChatRoomMsg() {
        // Requires a chat room id. The current member's profile is looked up in the on-mic map
        // first, then the off-mic map; if the user is in neither, no message is sent.
        val syriVel = syriVelHolder.getSyriVel()
        if (syriVel == null || syriVel.getChat_room_id() == null)
            return

        currentMember?.let {
            val memberId = it.id
                val member: V2Member?= if (memberId !== null) { syriVel?.let {
                    it.getMicMembersMap().get(memberId)?.member ?: it.getUnmicMembersMap()
                        .get(memberId)?.member
                } } else null
                if (member != null) {
                    // The content is the nickname, a CRLF, then the leave text; the brand is
                    // copied into `ext` so it can be shown with the message.
                    val msg = CustomMsg(CustomMsgType.EXIT_CHAT_ROOM).apply {
                        this.content = "${member.nickname}\r\n离开了小队房间"
                        this.member = member
                        this.ext = ExtendInfo().apply {
                            this.brand = member.brand
                        }
                    }
                    val wrapper = ImMessage<CustomMsg>()
                    wrapper.setType(ImMessage.MsgType.CUSTOM)
                    wrapper.setCustomMsg(msg)
                    wrapper.setContent(msg.toString())
                    wrapper.setText(msg.toString())

                    member.brand?.let { wrapper.setExtension(mapOf("brand" to JsonConverter.toJson(it))) }

                    // The message text sent to the chat room is `msg.toString()`, sent under the
                    // member's id.
                    ImManager.getService()
                        ?.sendChatRoomMsg(
                            member.id,
                            2,
                            syriVel.getChat_room_id(),
                            100,
                            null,
                            msg.toString(),
                            null
                        )
                }
            }
    }

    /**
     * Posts a chat message of the given `type` to the current team. If the team id is missing or
     * empty, a toast is shown and nothing is sent. Every result hides loading and sends a
     * `send_message` event, and returning true means the callback handles the result itself.
     */
    fun sendChatMessage(type: String, messageBody: GroupChatMessageBody) {
        val team = syriVelHolder.getSyriVel()
        if (TextUtils.isEmpty(team?.getSmall_team_id())) {
            showToastByStringRes(R.string.live_group_team_not_exist)
            return
        }

        view?.setLoadingVisibility(View.VISIBLE)
        ApiResultHandler.getInstance()
            .sendSyriVelMessage(team!!.getSmall_team_id(), type, messageBody)
            .sbc(object : BaseResponseCallback<VideoChatMsgResponse, Any>(activityContext) {
                override fun onIResult(body: VideoChatMsgResponse?, result: ApiResult?, code: Int): Boolean {
                    view?.setLoadingVisibility(View.GONE)
                    // Success means the result code equals `SUCCESS_CODE`; the fail reason field
                    // gets `result?.code`, which is the text "null" when there is no result.
                    val success = code == ApiResultCode.SUCCESS_CODE.code
                    val syriVel = syriVelHolder.getSyriVel()
                    SensorsTracker.track(
                        "send_message", SensorsModel.Companion.build()
                            .message_content_type("text")
                            .send_message_success(success)
                            .room_type(syriVel?.getSensorsRoomModel())
                            .message_content_type(type)
                            .target_ID(currentRoomId)
                            .target_room_ID(syriVel?.getSmall_team_id())
                            .recom_id(team.getRecom_id())
                            .send_message_content(messageBody.getMeta()?.getContent())
                            .live_room_enter_type(team.getEnterRoomType())
                            .live_room_enter_id(team.getEnterRoomUuid())
                            .send_messgae_fail_reason(result?.code.toString())
                    )
                    return true
                }
            })
    }

    /**
     * Null or empty text shows a toast and sends nothing; otherwise the text is wrapped as the
     * `meta.content` of a body of type "text".
     */
    fun sendTextMessage(messageContent: String?) {
        if (TextUtils.isEmpty(messageContent)) {
            showToastByStringRes(R.string.live_group_message_empty)
            return
        }

        sendChatMessage(
            "text", GroupChatMessageBody().apply {
                meta = GroupChatMessage().apply {
                    content = messageContent
                }
            }
        )
    }

    /**
     * Reports the elapsed group-chat duration before the timer restarts, so the finished period is
     * reported before it is reset.
     */
    fun resetLiveState() {
        reportGroupChatDuration()
        startGroupChatTimer()
    }

    /**
     * Records a click on a member as an analytics event, with the target's id, online state and
     * whether the action succeeded.
     */
    fun notifyTargetResult(target: V2Member?, isSuccess: Boolean) {
        SensorsTracker.track(
            "mutual_click_template", SensorsModel.Companion.build()
                .mutual_click_type("点击")
                .mutual_object_type("member")
                .mutual_object_ID(target?.id)
                .mutual_object_status(target?.getOnlineState())
                .element_content("玫瑰")
                .title("小队直播间")
                .mutual_click_is_success(isSuccess)
        )
    }

    /**
     * The amount spent is count times unit price, for example 3 gifts at 10 each give 30. Room,
     * recommendation and entry fields are read from the current team each time and are null when
     * there is no team.
     */
    fun trackGiftSent(targetId: String, gift: Gift, target: V2Member?) {
        val situation = when (lastRole) {
            1 -> "小队pk场_第一局"
            2 -> "小队pk场_第二局"
            3 -> "小队pk场_第三局"
            else -> ""
        }

        SensorsTracker.track(
            "gift_sent_success", SensorsModel.Companion.build()
                .rose_consume_amount(gift.count * gift.price)
                .situation_type(syriVelHolder.getSyriVel()?.getSensorsRoomModel())
                .room_ID(syriVelHolder.getSyriVel()?.getSmall_team_id())
                .recom_id(syriVelHolder.getSyriVel()?.getRecom_id())
                .target_ID(targetId)
                .gift_name(gift.name)
                .gift_ID(gift.gift_id.toString())
                .gift_price(gift.price)
                .target_user_state(ActivityUtils.getUserState(context, targetId))
                .user_state(ActivityUtils.getUserState(context, currentMember?.id))
                .gift_amount(gift.count)
                .gift_sent_success_refer_event(SensorsTrackerHolder.getReferEvent())
                .enter_type(LiveEnterTypeTracker.getEnterType())
                .gift_sent_is_onface(gift.face_res)
                .target_user_role(situation)
                .live_room_enter_type(syriVelHolder.getSyriVel()?.getEnterRoomType())
                .live_room_enter_id(syriVelHolder.getSyriVel()?.getEnterRoomUuid())
        )
    }


}
