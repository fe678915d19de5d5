/*
 * Turns instant-messaging traffic for a seven-seat live room into calls on a SevenRoomView. Five
 * listeners are attached to the IM service by registerObservers and detached by
 * unregisterObservers. Custom messages go to onCustomMsg, and chat-room messages go to onChatMsg.
 * Each handler picks one branch by message type, changes the room object the view owns where
 * needed, and then logs the message. The room, the member and both configuration objects are read
 * fresh from the view, ExtCurrentMember and ConfigHolder rather than cached. The one exception is
 * currentMember, which is captured when the presenter is built.
 */
package com.daltavia.ui.live.audio.seven

import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import app.delegate.ActivityStateChecker

import broadcast.WorldBroadcastTypes

import chatroom.ChatRoomKickOutEvent
import chatroom.ChatRoomStatus
import chatroom.ChatRoomStatusChangeData
import chatroom.ImScene

import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.liveroom.repo.bean.PelvoTroBeginInfo
import com.obrovan.core.liveroom.repo.bean.LiveLoadH5FunBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBoxBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBtnBean
import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.event.EventBusManager
import com.daltavia.live.view.banner.bean.LiveSeriousGiftEffect
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.attractionGift
import com.daltavia.model.ext.getStageAllMemberIds
import com.daltavia.model.ext.getStageMember
import com.daltavia.model.ext.getdotPage
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.live.audio.seven.bean.AttractionBean
import com.daltavia.ui.live.audio.seven.bean.AttractionCategory
import com.daltavia.ui.live.audio.seven.bean.AttractionEffectBean
import com.daltavia.ui.live.audio.seven.bean.AttractionRankBean
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.bean.JoinGroupInviteData
import com.daltavia.ui.live.brand.BrandReplaceUIBean
import com.daltavia.ui.live.video.bean.BlindBoxBean
import com.daltavia.ui.live.video.widget.view.LivePkView
import com.daltavia.ui.login.bean.KickoutEvent
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.webview.container.BaseWebViewActivity
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.CustomMsgFormatter
import com.daltavia.utils.LogUtils2

import im.ImDataSource

import dot.DotReporter

import events.BatchEventListener
import events.EventListener2
import events.SceneEventListener

import live.floatview.FoldGiftQueue

import gravity.GravityUpModel

import im.ImManager

import imdata.EventItem

import config.ConfigManager.JsonParser

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import helper.JsonConverter
import util.NumberParser

import app.sdk.Reporter

import gift.guest.ReturnGiftPresenter

import roomtype.LiveRoomType

import router.Router
import router.withString

import zj.SensorsTracker

import service.ServiceLocator

import statevent.StatEvent

import statservice.StatService

import strings.StringChecker

import util.StringUtils

import thread.postOnMainThread

import tip.TopErrorMsg

import tracking.LiveTrackLogger

import toast.ToastUtil

import urlutil.UrlUtil

import warning.WarningDialogManager

/**
 * Presenter that owns no room state of its own: every room read goes through
 * sevenView.getSevenRoom(), so any field it writes (active_num, living_members, can_camera,
 * can_speak, presenter tags) lands on the object the view holds. Callers must call
 * registerObservers before events can arrive and unregisterObservers when the room closes, because
 * each listener keeps a reference to this presenter and its view.
 */
class SevenRoomPresenter2(
    private var sevenView: SevenRoomView,
    val context: Context?
) : KoinComponent {
    /**
     * Log tag taken from the class's simple name; it is shared by every debug line in the
     * listeners and in onChatMsg.
     */
    private val tag = SevenRoomPresenter2::class.java.simpleName

    /**
     * Read once, with the application context, when the presenter is built. Sender checks,
     * presenter checks and stage checks all compare against this id. The blind-box branch reloads
     * it if it is still null at that point.
     */
    private var currentMember: CurrentMember? = ExtCurrentMember.mine(ActivityStateChecker.getAppContext())
    /**
     * Queue used only for low-price gift messages. Its fold callback decides when a folded message
     * is finally appended to chat.
     */
    private val returnGiftChecker = FoldGiftQueue()

    /**
     * Handles incoming gifts for the current user. Its checker also decides showReturnGift on
     * every gift message before that message is added to chat.
     */
    var giftSender = ReturnGiftPresenter()

    /**
     * Receives the batch registered through addClassListener. A null batch is ignored, and so
     * is any item whose data failed to parse; every other item goes, in order, to onCustomMsg.
     */
    private val customMsgObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {
            imMessages ?: return
            for (item in imMessages) {
                LogUtils2.d(tag, "GuestSendGift -> imMessageObserver :: msgType = ${item.type}")
                item.data?.let { customMsg ->
                    onCustomMsg(customMsg, item)
                }
            }
        }
    }

    private val customMsgBatchObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {
        }
    }

    /**
     * Receives chat-room messages. CUSTOM items go to onChatMsg with newMsg false, and its
     * returned flag is ignored here. TEXT items are appended only when their text is not empty.
     * Every other message type does nothing.
     */
    private val imMessageObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {
            imMessages ?: return
            for (message in imMessages) {
                LogUtils2.d(tag, "imMessageObserver :: msgType = ${message.type}")
                when (message.type) {
                    EventItem.ImMessageType.CUSTOM -> message.data?.let { customMsg ->
                        onChatMsg(customMsg, message, false)
                    }

                    EventItem.ImMessageType.TEXT -> if (!StringUtils.isEmpty(message.text)) {
                        sevenView.addChatMessage(message)
                    }

                    else -> null
                }
            }
        }
    }

    private val customMsgListObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {
        }
    }

    /**
     * Reacts only to status changes for the chat room the view currently shows; the id check
     * happens before the null-safe let. A disconnect state or a lost network shows a normal-level
     * top banner, LOGINED shows a banner built from an empty message, and every other status does
     * nothing.
     */
    private val chatRoomStatusListener = object : EventListener2<ChatRoomStatusChangeData> {
        override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData) {
            val cid = chatRoomStatusChangeData?.roomId
            if (cid != sevenRoom?.chat_room_id) {
                return
            }
            chatRoomStatusChangeData?.let {
                LogUtils2.d(tag, "chatRoomObserver :: chatRoomStatusChangeData.status = ${it.status} roomId = ${it.roomId}");
                when (it.status) {
                    ChatRoomStatus.UNLOGIN, ChatRoomStatus.NET_BROKEN -> sevenView.showTopErrorMsg(
                        TopErrorMsg("聊天室断开，请检查网络连接", TopErrorMsg.Style.Level.NORMAL)
                    )

                    ChatRoomStatus.LOGINED -> sevenView.showTopErrorMsg(TopErrorMsg("", TopErrorMsg.Style.Level.NORMAL))
                    else -> {}
                }
            }
        }
    }

    private val chatRoomChangeObserver = object : EventListener2<ChatRoomStatusChangeData> {
        override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData) {
        }
    }

    private val onlineStatusObserver = object : SceneEventListener<ChatRoomStatus> {
        override fun onEvent(status: ChatRoomStatus, scence: ImScene) {
        }
    }

    private val netStatusObserver = object : SceneEventListener<ChatRoomStatus> {
        override fun onEvent(status: ChatRoomStatus, scence: ImScene) {
        }
    }

    /**
     * Every kick-out is logged first, whatever its reason, with the room type chosen by isKtvRoom.
     * Only a kick-out with reason KICK_OUT_BY_MANAGER goes on to any handling.
     */
    private val roomKickOutObserver = object : SceneEventListener<ChatRoomKickOutEvent> {
        override fun onEvent(chatRoomKickOutEvent: ChatRoomKickOutEvent, scence: ImScene) {
            LiveTrackLogger.recordEvent(
                "KICKOUT",
                sevenRoom?.room_id ?: "",
                "",
                (if (isKtvRoom) LiveRoomType.SEVEN_SWEETHEART else LiveRoomType.SEVEN_BLIND_DATE).toString(),
                chatRoomKickOutEvent?.reason?.name ?: "",
                "SevensRoomFragment_kickOutObserver"
            )
            // A manager kick-out takes one of three paths: rejoin the chat room, leave the room,
            // or do nothing beyond the log line when the extension map has no reason.
            if (ChatRoomKickOutEvent.KickOutReason.KICK_OUT_BY_MANAGER == chatRoomKickOutEvent?.reason) {
                // 钻石特权用户被踢出后重新进入聊天室
                if (configuration?.kicked_out_open == 1 && currentMember?.member_privilege?.name == "diamonds") {
                    // The chat room is rejoined only when kicked_out_open is 1 and the member's
                    // privilege name is "diamonds". The early return skips the toast, the tracking
                    // and kickOutByManager, so such a user stays in the room.
                    ImManager.getService()?.enterChatRoom(sevenRoom?.chat_room_id, null)
                    return
                }
                val roomId = chatRoomKickOutEvent?.roomId
                // The reason comes from the event's extension map under the key "reason"; a
                // missing key and a null map both become an empty string.
                val reason = chatRoomKickOutEvent?.extension?.get("reason")?.toString() ?: ""
                if (!StringUtils.isEmpty(reason)) {
                    // The kick-out time is stored against the chat-room id before the toast and
                    // the tracking run, so a later attempt to enter can read it.
                    KickoutEvent.setKickoutTime(this@SevenRoomPresenter2.context, roomId, reason)
                    ToastUtil.show("你已被管理员踢出房间")

                    // The sensors event records the live room id and the IM chat-room id
                    // separately, because the two ids differ.
                    SensorsTracker.track("kickout_room_receive",
                        SensorsJsonObject.build()
                            .put("kickout_room_type", KickoutEvent.SEVEN_VIDEO_ROOM)
                            .put("kickout_room_id", sevenRoom?.room_id)
                            .put("kickout_nim_room_id", roomId)
                            .put("kickout_room_time", System.currentTimeMillis())
                    )

                    // postOnMain hands the view call to the main thread, whichever thread
                    // delivered the kick-out event.
                    postOnMainThread { sevenView.kickOutByManager() }
                }
            }
        }
    }

    private val kickOutEventObserver = object : SceneEventListener<ChatRoomKickOutEvent> {
        override fun onEvent(chatRoomKickOutEvent: ChatRoomKickOutEvent, scence: ImScene) {

        }
    }

    /**
     * Passed to giftSender.onReceiveGift, so gifts sent back from that flow report through here.
     * The setter is private, so only this class can replace it.
     */
    var giftSendListener: GiftSendListener = object : GiftSendListener {
        // Sends a "/gift/" dot tagged with the room's dot page before each send. The room is read
        // at call time and may be null.
        override fun onBeforeSend(gift: Gift?, sendMember: Member?) {
            DotReporter.getInstance()
                .report("/gift/", DotApiModel().page(sevenRoom?.getdotPage()))
        }

        // A successful send shows the rose effect locally at once. The message is built with a
        // null Gift, so only the consume record describes what was sent.
        override fun onSuccess(targetMemberId: String, giftConsumeRecord: GiftConsumeRecord) {
            val customMsg = buildRoseGiftMsg(giftConsumeRecord, null, targetMemberId)
            sevenView.showRosesEffect(customMsg)
        }

        override fun onCLickMemberInfo(memberId: String) {
            sevenView.showDetailDialog(memberId)
        }

        override fun onClickGiftBackpack(scene_type: String) {
            sevenView.showGiftBackpackDialog(scene_type)
        }
    }
        private set


    /**
     * Builds a SEND_GIFT_ROSE message that looks as if the current user sent it. account comes
     * from the cached currentMember, but isAdmin is read from a fresh ExtCurrentMember.mine call
     * on the presenter's context.
     */
    fun buildRoseGiftMsg(
        giftConsumeRecord: GiftConsumeRecord?,
        gift: Gift?,
        targetMemberId: String
    ): CustomMsg {
        return CustomMsg(CustomMsgType.SEND_GIFT_ROSE).apply {
            this.giftConsumeRecord = giftConsumeRecord
            this.gift = gift
            account = currentMember?.id
            toAccount = targetMemberId
            isAdmin = ExtCurrentMember.mine(this@SevenRoomPresenter2.context).is_room_admin
        }
    }

    /**
     * Dispatches messages from the custom-message channel through a condition-based when: the
     * first true branch wins, and a type with no match only reaches the log at the end. Some
     * branches also need the message to belong to the current room or mode. For example,
     * ROOM_PK_STATUS for a different room_id matches nothing here.
     */
    private fun onCustomMsg(customMsg: CustomMsg, message: EventItem<CustomMsg>) {
        val sensorsDefaultValueKeys = HashMap<String, String>()
        sensorsDefaultValueKeys.put("unique_id", customMsg.unique_id ?: "")
        sensorsDefaultValueKeys.put("mode_type", customMsg.mode_type ?: "")
        when {
            customMsg.msgType == CustomMsgType.CM_ROOM_INVITE -> {
                // The invite dialog appears only for an invite sent by someone else that carries a
                // room whose room_id equals the room now shown.
                if (customMsg.account != currentMember?.id && customMsg.roomInvite.room != null && customMsg.roomInvite.room?.room_id == sevenRoom?.room_id) {
                    sevenView.showSevenBlindDateAcceptDialog(customMsg.roomInvite)
                }
            }

            customMsg.msgType == CustomMsgType.REDUCE_GIFT -> {
                // The IM uuid is stamped onto the message as giftUuid before the effect runs, the
                // same way the gift branch in onChatMsg does.
                customMsg.giftUuid = message.messageId
                sevenView.showRosesEffect(customMsg)
            }

            (customMsg.msgType == CustomMsgType.MORE_VIDEO_BREAK_THE_ROLE || customMsg.msgType == CustomMsgType.VIDEO_ROOM_BREAK_THE_ROLE) && sevenRoom?.isMoreVideoMode() == true -> sevenView.moreVideoBreakTheRole(
                customMsg.break_the_role_msg
            )

            // 收到徒弟确认考核
            customMsg.msgType == CustomMsgType.SUPERIOR_APPLY_CHECK -> {
                // The apprentice test dialog needs a non-empty nickname, superior_id and cn_name;
                // category is passed on without a check. A null checkContent skips the branch.
                customMsg.checkContent?.let { checkContent ->
                    if (!TextUtils.isEmpty(checkContent.nickname) && !TextUtils.isEmpty(checkContent.superior_id) && !TextUtils.isEmpty(
                            checkContent.cn_name
                        )
                    ) {
                        sevenView.showSevenApprenticeTestDialog(
                            customMsg.checkContent.nickname,
                            checkContent.superior_id,
                            checkContent.cn_name,
                            checkContent.category
                        )
                    }
                }
            }

            // 考核结果通知
            customMsg.msgType == CustomMsgType.PUPIL_CONFIRM_CHECK -> {
                // status true shows the accepted toast and false shows the refused toast; a null
                // checkContent shows neither.
                customMsg.checkContent?.let { checkContent ->
                    if (checkContent.status) {
                        ToastUtil.show("徒弟已接受，考核开始")
                    } else {
                        ToastUtil.show("徒弟拒绝考核，暂无法开启考核")
                    }
                }
            }

            // 后台关闭房间
            customMsg.msgType == CustomMsgType.CLOSE_MSG -> {
                (context as? FragmentActivity)?.finish()
            }

            // 后台警告
            customMsg.msgType == CustomMsgType.WARNING_MSG -> {
                // Shows the warning text through the shared WarningDialogManager instance, using
                // the presenter's context.
                WarningDialogManager.getInstance().showWarning(context, customMsg.content)
            }

            // 收到新版引力值提升消息
            customMsg.msgType == CustomMsgType.GRAVITY_UP_POP -> {
                // The popup is shown unless new_gravity_level reports isOpen() as true, so a
                // missing configuration or a missing new_gravity_level still shows it.
                if (configuration?.new_gravity_level?.isOpen() != true) {
                    sevenView.gravityLeve(customMsg.level)
                }
            }

            // 收到花环，更新铭牌装饰
            customMsg.msgType == CustomMsgType.RECEIVE_GARLAND -> {
                // Nameplate decorations go out as an EventBus event rather than a view call. The
                // target avatar comes from customMsg.member and is null when the message has no
                // member.
                customMsg.receive_garland?.let { receiveGarland ->
                    EventBusManager.post(
                        BrandReplaceUIBean().apply {
                            content = receiveGarland.content
                            decorate = receiveGarland.decorate
                            giftId = receiveGarland.gift_id
                            targetAvatarUrl = customMsg.member?.avatar_url
                            price = receiveGarland.price
                            svgName = receiveGarland.svga_name
                            medalSuit = receiveGarland.medal_suit
                        }
                    )
                }
            }

            // [SMALL TEAM] 邀请进入队伍
            customMsg.msgType == CustomMsgType.INVITE_JOIN_SMALL_TEAM -> {
                // Wraps the team, the inviting member and the description into one
                // JoinGroupInviteData for the view.
                sevenView.inviteJoinSyriVel(
                    JoinGroupInviteData().apply {
                        syriVel = customMsg.syriVel
                        member = customMsg.member
                        desc = customMsg.desc
                    })
            }

            // Hands the whole message to the view, which builds the return-gift dialog from it.
            customMsg.msgType == CustomMsgType.RETURN_GIFT_POP -> {
                sevenView.showGiftReturnDialog(customMsg)
            }

            // The view plays the animation for a return gift received by the current user.
            customMsg.msgType == CustomMsgType.RECEIVE_RETURN_GIFT -> {
                sevenView.showReceiveGiftReturnAnim(customMsg)
            }

            customMsg.msgType == CustomMsgType.MEMBER_REPLACE_MIC_POP -> {
                // Copies the mic data with the member's nickname, or an empty name when the
                // nickname is null; customMsg.mic itself is left unchanged.
                sevenView.showReceiveGiftMicDialog(
                    customMsg.mic.copy(
                        memberName = customMsg.member.nickname ?: ""
                    )
                )
            }

            // [FAMILY PK] 开始 PK
            customMsg.msgType == CustomMsgType.FAMILY_PK_BEGIN -> PelvoTroBeginInfo(
                customMsg.content,
                customMsg.mine_family,
                customMsg.target_family,
                customMsg.context,
                customMsg.entrance_icon,
                sevenRoom?.room_id,
                LivePkView.getPkUuid(LivePkView.getPkInfo(sevenRoom)),
                ""
            )

            // [FAMILY PK] 结束 PK
            customMsg.msgType == CustomMsgType.FAMILY_PK_END -> {
                // Tells the view the family PK has ended; the message's own fields are not used.
                sevenView.showPelvoTroEnd()
            }

            customMsg.msgType == CustomMsgType.H5IM -> {
                // Forwards the raw attachment JSON to the H5 layer under the event name
                // "h5ReceiveNimMessages"; a null attachment is sent as an empty string.
                EventBusManager.post(LiveLoadH5FunBean("h5ReceiveNimMessages", message.rawJson ?: ""))
            }

            // Task-reward messages go to chat as they arrive, with their data left as it is.
            customMsg.msgType == CustomMsgType.VIEW_TASK_REWARD -> {
                sevenView.addChatMessage(message)
            }

            // [BOSOM FRIEND] 挚友绑定推送
            customMsg.msgType == CustomMsgType.VIDEO_ROOM_RELATION_BIND -> {
                // The bind dialog is shown only when category and is_invitation_or_receive are
                // both positive; for example, category 0 with is_invitation_or_receive 1 is
                // dropped. gift_price is the gift_rose value turned into a string.
                if (customMsg.category > 0 && customMsg.is_invitation_or_receive > 0) {
                    sevenView.showRelationBindDialog(
                        BosomFriendBean().apply {
                            this.category = customMsg.category
                            this.category_name = customMsg.category_name
                            this.status = customMsg.status
                            this.gift_name = customMsg.gift_name
                            this.gift_price = customMsg.gift_rose.toString()
                            this.gift_pic_url = customMsg.gift_pic_url
                            this.gift_id = customMsg.gift_id
                            this.target = customMsg.target
                            this.friend_level_name = customMsg.friend_level_name
                            this.friend_level = customMsg.friend_level
                            this.is_invitation_or_receive = customMsg.is_invitation_or_receive
                            this.expired_at = customMsg.expired_at
                            this.pay_member_config = customMsg.pay_member_config
                        })
                }
            }

            // [BOSOM FRIEND] 挚友信息推送
            customMsg.msgType == CustomMsgType.VIDEO_ROOM_RELATION_FEEDBACK -> {
                // The feedback path has no guard and copies the same fields as the bind dialog,
                // except is_invitation_or_receive.
                sevenView.showRelationFeedBack(BosomFriendBean().apply {
                    this.category = customMsg.category
                    this.category_name = customMsg.category_name
                    this.status = customMsg.status
                    this.gift_name = customMsg.gift_name
                    this.gift_price = customMsg.gift_rose.toString()
                    this.gift_pic_url = customMsg.gift_pic_url
                    this.gift_id = customMsg.gift_id
                    this.target = customMsg.target
                    this.friend_level_name = customMsg.friend_level_name
                    this.friend_level = customMsg.friend_level
                    this.expired_at = customMsg.expired_at
                    this.pay_member_config = customMsg.pay_member_config
                })
            }

            // The PK status is passed on only when the message's room_id matches the current room;
            // the matching branch in onChatMsg has no such check.
            customMsg.msgType == CustomMsgType.ROOM_PK_STATUS && customMsg.room_id == sevenRoom?.room_id -> sevenView.galdeToStatus(
                customMsg
            )

            customMsg.msgType == CustomMsgType.CHAT_NOTIFICATION || customMsg.msgType == CustomMsgType.CHAT_ROOM_MSG || customMsg.msgType == CustomMsgType.GUARD_EXPIRE_MSG -> {
                // The parsed message is written back into the EventItem so the chat list renders
                // this instance and not a fresh parse.
                message.data = customMsg
                sevenView.addChatMessage(message)
            }

            customMsg.msgType == CustomMsgType.PULL_UP_H5_PAGE -> {
                // Opening a page needs a non-empty h5_url and a room_id equal to the current
                // room's.
                if (!StringUtils.isEmpty(customMsg.h5_url) && customMsg.room_id == sevenRoom?.room_id) {
                    val currentActivity = ActivityStateChecker.getTopActivity()
                    var key: String? = null
                    val h5Url = customMsg.h5_url
                    if (h5Url != null) {
                        // The page key is everything before the first ".html". For example,
                        // "page/a.html?x=1" gives "page/a", so two URLs that differ only in their
                        // query string count as the same page.
                        key = h5Url.split(".html")[0]
                    }
                    // 当前已打开同一页面时不重复打开
                    if (currentActivity is BaseWebViewActivity) {
                        // When the top activity is already a web view, the page opens only if that
                        // view's mUrl is null or does not start with the key; any other top
                        // activity always opens it.
                        if (key != null) {
                            val mUrl = currentActivity.mUrl
                            if (mUrl == null || !mUrl.startsWith(key)) {
                                // The URL goes through UrlUtil.buildUrl before it is handed to the
                                // transparent web-view route.
                                Router.build("/webview/transparent")
                                    .withString("url", UrlUtil.buildUrl(customMsg.h5_url))
                                    .navigate()
                            }
                        }
                    } else {
                        Router.build("/webview/transparent")
                            .withString("url", UrlUtil.buildUrl(customMsg.h5_url))
                            .navigate()
                    }
                }
            }

            // The toast needs non-empty content. The exposure stat is sent only when activity_name
            // is also non-empty, and only if a StatService is registered.
            customMsg.msgType == CustomMsgType.LIVE_ROOM_ACTIVITY_TOAST -> {
                if (!customMsg.content.isNullOrEmpty()) {
                    ToastUtil.show(customMsg.content)
                    if (!customMsg.activity_name.isNullOrEmpty()) {
                        val dotJson =
                            StatEvent("toast_expose")
                                .put("toast_expose_content", customMsg.activity_name)
                        ServiceLocator.get(StatService::class.java)?.track(dotJson)
                    }
                }
            }

            // Opens alert_url in the transparent web view; an empty URL is ignored.
            customMsg.msgType == CustomMsgType.LIVE_ROOM_ALERT_MSG -> {
                if (!customMsg.alert_url.isNullOrEmpty()) {
                    Router.build("/webview/transparent")
                        .withString("url", UrlUtil.buildUrl(customMsg.alert_url))
                        .navigate()
                }
            }
        }

        // true as the first argument marks this as the custom-message path (onChatMsg passes
        // false). The second argument records whether the current member is the room's presenter.
        LiveTrackLogger.recordMessage(
            true,
            sevenRoom?.presenter?.id == currentMember?.id,
            sevenRoom?.room_id ?: "",
            "",
            (if (isKtvRoom) LiveRoomType.SEVEN_SWEETHEART else LiveRoomType.SEVEN_BLIND_DATE).toString(),
            "SevensRoomFragment",
            customMsg.msgType?.toString() ?: "",
            message.messageId ?: "",
            message.rawJson ?: "",
            sevenRoom?.chat_room_id ?: ""
        )
    }

    /**
     * 处理聊天室自定义消息
     */
    private fun onChatMsg(customMsg: CustomMsg, message: EventItem<CustomMsg>, newMsg: Boolean): Boolean {
        // onChatMsg returns whether the message counts as chat content. The flag starts as newMsg
        // and is forced true by the enter branch, the admin branches and any gift that passes both
        // the price and public checks. The formatted attachment is built for the debug line on
        // every call, not only when debug logging is on.
        val content = "doIMMessage :: msgType = ${customMsg.msgType}  content = ${customMsg.content}  attachment = ${CustomMsgFormatter.format(customMsg)}"
        LogUtils2.d(tag, content)
        val sensorsDefaultValueKeys = HashMap<String, String>()
        sensorsDefaultValueKeys.put("unique_id", customMsg.unique_id ?: "")
        sensorsDefaultValueKeys.put("mode_type", customMsg.mode_type ?: "")
        // Being set true does not always mean a chat line was added. A public gift that
        // isGiftBelowWealth filters out still returns true.
        var isAddChatData = newMsg
        when (customMsg.msgType) {

            // An entry both adds a chat line and plays the entry effect.
            CustomMsgType.ENTER_CHAT_ROOM -> {
                isAddChatData = true
                sevenView.addChatMessage(message)
                sevenView.showEnterEffect(customMsg)
            }

            CustomMsgType.EXIT_CHAT_ROOM -> {
                sevenView.showExitEffect(customMsg)
            }

            CustomMsgType.NEW_STAGE_ON -> {
                sevenView.showStageOnEffect(customMsg)
            }

            // Leaving the stage passes the EventItem as well as the parsed message, so the view
            // can use IM metadata such as the uuid.
            CustomMsgType.NEW_STAGE_OFF -> {
                sevenView.showStageOffEffect(message, customMsg)
            }

            // Mic-on and mic-off share one effect; the view tells them apart from the message.
            CustomMsgType.NEW_MIC_ON -> {
                sevenView.showMicSwitchEffect(customMsg)
            }

            CustomMsgType.NEW_MIC_OFF -> {
                sevenView.showMicSwitchEffect(customMsg)
            }

            CustomMsgType.KICK_OUT -> {
                sevenView.showKickOutEffect(customMsg)
            }

            // A mute notice goes to chat and also plays its effect.
            CustomMsgType.NO_SPEAKING -> {
                sevenView.addChatMessage(message)
                sevenView.showNoSpeakingEffect(customMsg)
            }

            // The gift path has several parts: a chat line decided by price, public flag, wealth
            // and fold price; a visual effect decided by the sender; and a nameplate update that
            // always runs.
            CustomMsgType.SEND_GIFT_ROSE, CustomMsgType.LIVE_ROOM_BLIND_GIFT -> {
                // gift_msg_of_price defaults to 0 when it is not configured, so the price check
                // then passes for any gift with a non-negative total.
                val giftPropertiesMsg: Int =
                    configurationModel?.configurationAdded?.gift_msg_of_price ?: 0
                customMsg.giftUuid = message.messageId;
                // public_message must be exactly true; null or false keeps the gift out of chat
                // but still allows the effect below.
                if (customMsg.getGiftTotalPrice() >= giftPropertiesMsg && customMsg.giftConsumeRecord.public_message == true) {
                    isAddChatData = true
                    if (!isGiftBelowWealth(currentMember?.wealth?.toFloatOrNull(), customMsg)) {
                        val gift =
                            configuration?.video_gift_msg_fold_price ?: 0
                        // Folding is on only when video_gift_msg_fold_price is positive. With a
                        // fold price of 10, a gift priced 5 goes through the fold queue and one
                        // priced 20 is added directly.
                        if (gift > 0) {
                            // 低价礼物消息折叠显示
                            if ((customMsg.giftConsumeRecord?.gift?.price ?: 0) <= gift) {
                                // The fold callback may run later with a different message, so
                                // showReturnGift, the data and the CUSTOM type are set on the
                                // message it hands back.
                                returnGiftChecker.add(message, customMsg) { currMessage, currCustomMsg ->
                                    currCustomMsg.showReturnGift = giftSender.checker.shouldShow(sevenRoom, currCustomMsg)
                                    currMessage.data = currCustomMsg
                                    currMessage.type = EventItem.ImMessageType.CUSTOM
                                    sevenView.addChatMessage(currMessage)
                                }
                            } else {
                                customMsg.showReturnGift =
                                    giftSender.checker.shouldShow(sevenRoom, customMsg)
                                message.data = customMsg
                                sevenView.addChatMessage(message)
                            }
                        } else {
                            // With folding off, every public gift is added as it is, after its
                            // return-gift flag has been computed.
                            customMsg.showReturnGift =
                                giftSender.checker.shouldShow(sevenRoom, customMsg)
                            message.data = customMsg
                            sevenView.addChatMessage(message)
                        }
                    }
                }
                // A gift from someone else always plays its effect and goes to giftSender, but
                // only when the context is a FragmentActivity. The user's own gift plays its
                // effect only when filter_yourself is exactly false.
                if (currentMember?.id != customMsg.account) {
                    sevenView.showRosesEffect(customMsg);
                    when (context) {
                        is FragmentActivity -> {
                            giftSender.onReceiveGift(
                                context, sevenRoom, customMsg, giftSendListener
                            )
                        }
                    }
                } else if (customMsg.giftConsumeRecord.filter_yourself == false) {
                    sevenView.showRosesEffect(customMsg)
                }
                // Runs for every SEND_GIFT_ROSE and LIVE_ROOM_BLIND_GIFT, whatever the chat and
                // effect decisions were; the gift may be null.
                sevenView.sendNameplateGift(customMsg.giftConsumeRecord?.gift, customMsg)
            }

            CustomMsgType.BLIND_BOX_GIFT_SPREAD -> {
                // Only gift_type 4 is spread, and only while the view has a room.
                if (customMsg.giftConsumeRecord?.gift?.gift_type == 4 && sevenRoom != null) {
                    if (currentMember == null) {
                        // The cached member is reloaded here because isSameMember depends on its
                        // id.
                        currentMember = ExtCurrentMember.mine(this@SevenRoomPresenter2.context)
                    }
                    val blindDating = sevenRoom?.getStageAllMemberIds()
                    // isSameMember is true only for a known user who is neither the presenter nor
                    // any member on stage.
                    val isSameMember =
                        !(isCurrentUserPresenter || currentMember?.id == null || blindDating != null && blindDating.contains(
                            currentMember?.id
                        ))
                    val giftBlindBox = BlindBoxBean.getGiftBlindBox(
                        customMsg.giftConsumeRecord?.gift?.ext
                    )
                    // The spread shows only when the box's scene_id is non-empty and names a room
                    // other than the current one.
                    if (!StringUtils.isEmpty(giftBlindBox?.scene_id)
                        && sevenRoom?.room_id != giftBlindBox?.scene_id
                    ) {
                        sevenView.blindBoxGiftSpread(customMsg, isSameMember)
                    }
                }
            }

            CustomMsgType.SPEAKINGS -> {
                sevenView.showSpeakingsEffect(customMsg)
            }

            CustomMsgType.APPLY_MIC -> {
                sevenView.refreshMicApply(customMsg)
            }

            CustomMsgType.CANCEL_APPLY -> {
                sevenView.refreshMicApply(customMsg)
            }

            CustomMsgType.ACTIVE_NUM -> {
                if (customMsg.account != currentMember?.id) {
                    // Your own active-count messages are skipped. Other members' content is parsed
                    // with NumberParser.toInt and written into the shared room before the header
                    // refresh.
                    sevenRoom?.active_num = NumberParser.parseInt(customMsg.content)
                    sevenView.refreshHeader()
                }
            }

            CustomMsgType.ROOM_SYNC -> {
                // Passes the room snapshot carried by the message to the view; the room held by
                // the view is not changed here.
                sevenView.showEvviViaEffect(customMsg.room)
            }

            // An admin grant always adds a chat line. The admin-role refresh runs only when
            // toAccount equals the current member's id.
            CustomMsgType.SET_ADMIN -> {
                isAddChatData = true
                sevenView.addChatMessage(message)
                when (currentMember?.id) {
                    customMsg.toAccount -> {
                        sevenView.refreshAdminRole(true)
                    }
                }
            }

            // Admin removal follows the same rule: the line always goes to chat, and only the
            // named member refreshes their role.
            CustomMsgType.CANCEL_ADMIN -> {
                isAddChatData = true
                sevenView.addChatMessage(message)
                when (currentMember?.id) {
                    customMsg.toAccount -> {
                        sevenView.refreshAdminRole(false)
                    }
                }
            }

            // The contribution list is refreshed from the roomContribution payload only.
            CustomMsgType.ROOM_CONTRIBUTION -> {
                sevenView.notifyContributionList(customMsg.roomContribution)
            }

            // The super-gift tip and the guardian tip below share one top-tip view call.
            CustomMsgType.SUPER_GIFT_TOP_TIP -> {
                sevenView.showTopTip(customMsg)
            }

            CustomMsgType.GUARDIAN -> {
                sevenView.showTopTip(customMsg)
            }

            // The team float defaults to shown when the current member is not on stage. A relation
            // that belongs to the current room turns the float off and plays the sweetheart effect
            // instead.
            CustomMsgType.SWEETHEART -> {
                var isShowTeamFloat =
                    sevenRoom?.getStageMember(currentMember?.id) == null
                customMsg.relation_members?.let { relation ->
                    if (relation.isCurrentRoom(sevenRoom?.room_id)) {
                        isShowTeamFloat = false
                        sevenView.showSweetheartsEffect(customMsg.relation_members)
                    }
                }
                sevenView.showLiveTopFloatView(customMsg, isShowTeamFloat)
            }

            CustomMsgType.LIVE_SINGLE_CONTRIBUTION -> {
                // Skipped when live_contribution is null.
                if (customMsg.live_contribution != null) sevenView.liveSingleContribution(customMsg)
            }

            // The top float is always shown here with false. The guardian-angel effect also plays
            // only when the relation's scene_id is the current room.
            CustomMsgType.GUARDIAN_ANGEL -> {
                sevenView.showLiveTopFloatView(customMsg, false)
                if (sevenRoom?.room_id == customMsg.relation_members?.scene_id) {
                    sevenView.showGuardianAngelEffect(customMsg.relation_members)
                }
            }

            CustomMsgType.SPECIAL_EFFECT -> {
                // The branch order matters. gravity_level 20 or more wins over any rank: for
                // example, level 25 with rank 3 gives the role entry effect, level 10 with rank 3
                // gives the attraction effect, and level 10 with rank 0 falls back to the role
                // entry effect.
                val gravityRank = customMsg.special_effect.special_effect?.rank ?: 0
                val rankName = customMsg.special_effect.special_effect?.rank_name
                val gravityLevel = customMsg.special_effect?.gravity_level ?: 0
                if (gravityLevel >= 20) {
                    sevenView.showRoleEnterEffect(
                        customMsg.special_effect,
                        "page_live_love_room"
                    )
                } else if (gravityRank > 0) {
                    val member = customMsg.special_effect.member
                    val attractionBean =
                        AttractionBean(AttractionRankBean.numToEnum(gravityRank), rankName)
                    if (member != null) {
                        // Rewrites the member's nickname in place into the banner text: rank name,
                        // a space, the nickname cut by limitStringLen with a limit of 4, then the
                        // entry suffix. The message's member object is changed for any later
                        // reader.
                        member.nickname =
                            customMsg.special_effect.special_effect?.rank_name + " " + AttractionEffectBean.limitStringLen(
                                member.nickname, 4
                            ) + " 进入直播间"
                    }
                    // attractionGift can return null, and then no effect is shown.
                    val superEffect =
                        AttractionEffectBean(AttractionCategory.ENTER, member, attractionBean).attractionGift()
                    LogUtils2.d("GravitaionPresenter", "attraction effect , svgaPath = ${superEffect?.customSvgaFilePath}")
                    superEffect?.let { sevenView.showCustomSuperEffect(it) }
                } else {
                    sevenView.showRoleEnterEffect(
                        customMsg.special_effect,
                        "page_live_love_room"
                    )
                }
            }

            CustomMsgType.REDUCE_CARD -> {
                // A card-reduction notice is shown as a toast only when its content is non-empty.
                if (!StringUtils.isEmpty(customMsg.content)) {
                    ToastUtil.show(customMsg.content)
                }
            }

            CustomMsgType.ROOM_LIVING_MEMBERS -> {
                customMsg.room?.let {
                    // Replaces the room's whole living_members map before the view refetches video
                    // item info and redraws from the updated room.
                    sevenRoom?.living_members = it.living_members
                    sevenView.fetchVideoItemInfo()
                    sevenView.updateSevenRoom(sevenRoom)
                }

            }

            CustomMsgType.ROOM_CAMERAS_TYPE -> {
                customMsg.room?.let {
                    // Only can_camera is copied from the message's room; the rest of the view's
                    // room stays as it is.
                    sevenRoom?.can_camera = it.can_camera
                    sevenView.updateSevenRoom(sevenRoom)
                }
            }

            CustomMsgType.ROOM_SPEAKS_TYPE -> {
                if (customMsg.room != null) {
                    sevenRoom?.can_speak = customMsg.room.can_speak
                    // After copying can_speak, the message's partial room is replaced with the
                    // full local room, so the mic effect sees the complete room state.
                    customMsg.room = sevenRoom
                    sevenView.showMicSwitchEffect(customMsg)
                }
            }

            CustomMsgType.GIFT_GROUP_EFFECT -> {
                if (!StringUtils.isEmpty(message.rawJson)) {
                    // The raw attachment is parsed into LiveSeriousGiftEffect; if parsing gives
                    // null, null id and avatars are passed to the view.
                    val effect = JsonConverter.fromJson(message.rawJson, LiveSeriousGiftEffect::class.java)
                    sevenView.showSeriousGiftEffect(effect?.gift_id, effect?.avatars)
                }
            }
            CustomMsgType.VIDEO_ROOM_RANKING_UPDATE -> {
                // Day, week and month rankings are pushed only in VIDEO or SEVEN_BLIND_DATE mode;
                // any other mode ignores them.
                if (sevenRoom?.isCurrentMode(Room.Mode.VIDEO) == true
                    || sevenRoom?.isCurrentMode(Room.Mode.SEVEN_BLIND_DATE) == true
                ) {
                    sevenView.updateWeekAndMonthIn7Room(
                        customMsg.ranking?.day,
                        customMsg.ranking?.week,
                        customMsg.ranking?.month
                    )
                }
            }

            CustomMsgType.CUT_SONG -> {
                // Song control goes straight to the view, which owns playback.
                sevenView.cutSong(customMsg)
            }

            CustomMsgType.STOP_SONG -> {
                sevenView.stopSong()
            }

            CustomMsgType.ROOM_NOBEL -> {
                // The view updates the noble badge from the message.
                sevenView.nobelIcon(customMsg)
            }

            CustomMsgType.GRAVITY_UP_TOAST -> {
                // desc is copied into content because the chat renderer reads content for this
                // type.
                customMsg.content = customMsg.desc
                message.data = customMsg
                sevenView.addChatMessage(message)
            }

            CustomMsgType.GRAVITY_UP_POP_ROOM -> {
                val gravityModel = GravityUpModel().apply {
                    this.id = customMsg.id
                    this.level = customMsg.level
                    this.avatar = customMsg.avatar
                    this.nickname = customMsg.nickname
                    this.background = customMsg.background
                }
                sevenView.setGravityUpPopRoom(gravityModel)
                // The report label depends on the level: 50 or more picks the first label and 49
                // or less picks the second.
                val dotName =
                    if (customMsg.level >= 50) "引力升级_神级" else "引力升级_普通"
                Reporter.trackGravityUp(
                    dotName,
                    currentMember?.id, sevenRoom?.room_id, LivePkView.getPkUuid(LivePkView.getPkInfo(sevenRoom))
                )
            }

            CustomMsgType.GRAVITY_UP_TOAST_ALL -> {
                // Same model as the room popup, but sent to the broadcast toast; this path reports
                // nothing.
                val gravityModel = GravityUpModel().apply {
                    this.id = customMsg.id
                    this.level = customMsg.level
                    this.avatar = customMsg.avatar
                    this.nickname = customMsg.nickname
                    this.background = customMsg.background
                }
                sevenView.setGravityUpToastAll(gravityModel)
            }

            CustomMsgType.MEMBER_REPLACE_MIC -> {
                val member_id = customMsg.member.id
                val mic_type = customMsg.mic.mic_type
                // medal_suit becomes an empty string when the message has none, so an existing
                // medal is overwritten with empty text rather than left in place.
                var medal_suit = ""
                if (customMsg.medal_suit != null) {
                    medal_suit = customMsg.medal_suit
                }
                //更换主嘉宾麦位
                sevenRoom?.apply {
                    if (presenter?.id == member_id) {
                        // With no stored sign string, a minimal JSON is written, e.g. mic_type 2
                        // gives {"challenge_gift_type":2}. Otherwise the parsed sign object is
                        // changed and serialised again, so any other sign fields are kept.
                        if (StringChecker.isEmpty(presenter?.challeng_gift_sign_str)) {
                            presenter?.challeng_gift_sign_str = "{\"challenge_gift_type\":${mic_type}}"
                        } else {
                            presenter?.challeng_gift_sign
                                ?.challenge_gift_type = mic_type
                            presenter?.challeng_gift_sign_str =
                                JsonParser.toJson(presenter?.challeng_gift_sign)
                        }
                        presenter?.brand?.medal_suit = medal_suit
                    }
                }
                //更换麦位
                sevenRoom?.living_members?.apply {
                    // Every living member with the same id gets the same sign and medal update as
                    // the presenter, so stage tiles and the presenter agree.
                    for (entry in entries) {
                        if (entry.value?.member?.id == member_id) {
                            if (StringChecker.isEmpty(entry.value?.member?.challeng_gift_sign_str)) {
                                entry.value?.member?.challeng_gift_sign_str = "{\"challenge_gift_type\":${mic_type}}"
                            } else {
                                entry.value?.member?.challeng_gift_sign
                                    ?.challenge_gift_type = mic_type
                                entry.value?.member?.challeng_gift_sign_str =
                                    JsonParser.toJson(entry.value?.member?.challeng_gift_sign)
                            }

                            entry.value?.member?.brand?.medal_suit =
                                medal_suit
                        }
                    }
                }
                // The view gets the changed room first and then redraws the stage from it.
                sevenView.updateSevenRoom(sevenRoom)
                sevenView.refreshStage()
            }

            CustomMsgType.MEMBER_REPLACE_MIC_POP -> {
                // This branch matches the one in onCustomMsg, so the dialog opens whichever
                // channel delivers the message.
                sevenView.showReceiveGiftMicDialog(
                    customMsg.mic.copy(
                        memberName = customMsg.member.nickname ?: ""
                    )
                )
            }

            CustomMsgType.H5IM -> {
                // Forwarded to H5 exactly as in onCustomMsg.
                EventBusManager.post(LiveLoadH5FunBean("h5ReceiveNimMessages", message.rawJson ?: ""))
            }

            CustomMsgType.BLIND_GIFT_PROFIT -> {
                // The message is written back into the item before it is added to chat.
                message.data = customMsg
                sevenView.addChatMessage(message)
            }

            CustomMsgType.CHAT_NOTIFICATION, CustomMsgType.CHAT_ROOM_MSG, CustomMsgType.GUARD_EXPIRE_MSG -> {
                message.data = customMsg
                sevenView.addChatMessage(message)
            }

            CustomMsgType.HORIZONTAL_SCROLL_WORLD_BOARDCAST -> {
                // Copies the broadcast fields across. The mode argument uses toString on a
                // nullable value, so a message with no gift_box passes the text "null".
                sevenView.wordBroadcastTreasureBox(
                    TalbeTraBroadCastBean().apply {
                        this.content = customMsg.content
                        btn = customMsg.btn
                        gift_box = customMsg.gift_box
                        bg = customMsg.bg
                        bg_default = customMsg.bg_default
                        duration = customMsg.duration
                        show_btn = customMsg.show_btn
                        send_gift_avatar = customMsg.send_gift_avatar

                        horizontal_type = customMsg.horizontal_type
                        mp4_effects_url = customMsg.mp4_effects_url
                        new_year_effect_bg = customMsg.new_year_effect_bg
                        extEffect = customMsg.extEffect
                    },
                    customMsg.gift_box?.live_id,
                    sevenRoom?.room_id,
                    customMsg.gift_box?.mode.toString(),
                    sevenRoom?.chat_room_id
                )
            }

            CustomMsgType.LIVE_CONNECT_BLESSING_BAG_WORLD_BOOST -> {
                sevenView.wordBroadcastTreasureBox(
                    TalbeTraBroadCastBean().apply {
                        this.content = customMsg.content
                        bg_default = customMsg.background
                        // This broadcast builds its own button with type 1 from the title and
                        // image URL. The box mode comes from customMsg.mode, with 203 used when it
                        // is not an integer.
                        btn = TalbeTraBtnBean().apply {
                            text = customMsg.button_title
                            type = 1
                            img = customMsg.button_url
                        }
                        gift_box = TalbeTraBoxBean().apply {
                            room_id = customMsg.room_id
                            mode = customMsg.mode.toIntOrNull() ?: 203
                        }
                        duration = customMsg.duration
                        roomId = customMsg.room_id
                        show_btn = true
                    },
                    customMsg.gift_box?.live_id,
                    sevenRoom?.room_id,
                    customMsg.gift_box?.mode.toString(),
                    sevenRoom?.chat_room_id
                )
            }

            CustomMsgType.SPECIAL_SPOIL -> {
                sevenView.specialSpoil(customMsg)
            }
            CustomMsgType.FIRST_KILL_CRIT -> {
                sevenView.firstKillCrit(customMsg)
            }
            CustomMsgType.ROOM_PK_COUNTDOWN -> {
                sevenView.galdeToCountDown(customMsg)
            }
            CustomMsgType.ROOM_PK_STATUS -> {
                // Unlike the onCustomMsg branch, this passes PK status for any room_id.
                sevenView.galdeToStatus(customMsg)
            }
            CustomMsgType.FLOAT_WINDOW_SHOW -> {
                // Passes the activity state and the URL unchanged; the view decides whether to
                // show the float window.
                sevenView.floatWindowShow(
                    customMsg.activity_state, customMsg.activity_url
                )
            }

            CustomMsgType.LIVE_ROOM_ACTIVITY_TOAST -> {
                if (!customMsg.content.isNullOrEmpty()) {
                    ToastUtil.show(customMsg.content)
                    if (!customMsg.activity_name.isNullOrEmpty()) {
                        val dotJson =
                            StatEvent("toast_expose")
                                .put("toast_expose_content", customMsg.activity_name)
                        ServiceLocator.get(StatService::class.java)?.track(dotJson)
                    }
                }
            }

            CustomMsgType.LIVE_ROOM_ALERT_MSG -> {
                if (!customMsg.alert_url.isNullOrEmpty()) {
                    Router.build("/webview/transparent")
                        .withString("url", UrlUtil.buildUrl(customMsg.alert_url))
                        .navigate()
                }
            }

            else -> {}
        }
        // This check runs after the switch, so any type listed in WorldBroadcastTypes also reaches
        // worldBroadcast, even one that a branch above has already handled.
        val guestCustomMsgNamePlateBgList = WorldBroadcastTypes.getTypes()
        if (guestCustomMsgNamePlateBgList.containsValue(customMsg.msgType)) {
            sevenView.worldBroadcast(customMsg)
        }
        // false marks the chat-room path; every other argument matches the log call in
        // onCustomMsg.
        LiveTrackLogger.recordMessage(
            false,
            sevenRoom?.presenter?.id == currentMember?.id,
            sevenRoom?.room_id ?: "",
            "",
            (if (isKtvRoom) LiveRoomType.SEVEN_SWEETHEART else LiveRoomType.SEVEN_BLIND_DATE).toString(),
            "SevensRoomFragment",
            customMsg.msgType?.toString() ?: "",
            message.messageId ?: "",
            message.rawJson ?: "",
            sevenRoom?.chat_room_id ?: ""
        )
        return isAddChatData
    }

    /**
     * Read from ConfigHolder on every access, so a configuration refresh takes effect for the next
     * message without re-registering.
     */
    private val configuration: V3Configuration?
        get() = ConfigHolder.getV3Configuration()

    val configurationModel: ConfigurationModel?
        get() = ConfigHolder.getConfiguration()

    /**
     * Not cached: each access asks the view, so a room the view replaces is seen at once, and null
     * before the room loads.
     */
    private val sevenRoom: Room?
        get() = sevenView.getSevenRoom()

    /**
     * False whenever the member id is null, so a missing member never counts as presenter even
     * when the room has no presenter.
     */
    val isCurrentUserPresenter: Boolean
        get() = currentMember?.id != null && sevenRoom?.presenter?.id == currentMember?.id

    /**
     * True only when the room exists and showKtvMode returns true; the log calls use it to pick
     * SEVEN_SWEETHEART over SEVEN_BLIND_DATE.
     */
    private val isKtvRoom: Boolean
        get() = sevenRoom?.showKtvMode() == true

    /**
     * Returns true only for gift_type 4 or 5 or one of the listed gift ids, and only when wealth
     * is below second_inlet_wealth (0 if not configured). For example, wealth 100 against a limit
     * of 500 gives true, and the gift stays out of chat. A null wealth, or any other gift, gives
     * false.
     */
    fun isGiftBelowWealth(wreatch: Float?, customMsg: CustomMsg): Boolean {
        val gift = customMsg.giftConsumeRecord.gift
        return when {
            gift.gift_type == 4 || gift.gift_type == 5 || gift.gift_id == 853 || gift.gift_id == 854 || gift.gift_id == 976 || gift.gift_id == 1000 -> {
                wreatch?.let { it < (configuration?.gift_limit_black_list?.second_inlet_wealth ?: 0L) }
                    ?: false
            }

            else -> false
        }
    }

    /**
     * Attaches the five IM listeners. The chat room is also marked active in ImDataSource, taken
     * from Koin, when live_new_chat_msg is 1. The view's room should already hold its
     * chat_room_id, because that id is read at this moment.
     */
    fun registerObservers() {
        ImManager.getService()?.addRoomListener(onlineStatusObserver)
        ImManager.getService()?.addClassListener(CustomMsg::class.java, customMsgObserver)
        ImManager.getService()?.subscribeClassListener(CustomMsg::class.java, imMessageObserver)
        ImManager.getService()?.addSystemListener(roomKickOutObserver)
        ImManager.getService()?.addConnectListener(chatRoomStatusListener)
        if (configuration?.live_new_chat_msg == 1) {
            get<ImDataSource>().subscribeRoom(true, sevenRoom?.chat_room_id)
        }
    }

    /**
     * Detaches the same five listeners. live_new_chat_msg is read again here, so the deactivate
     * call runs only if the flag is still 1 at this point.
     */
    fun unregisterObservers() {
        ImManager.getService()?.removeClassListener(customMsgObserver)
        ImManager.getService()?.unsubscribeClassListener(imMessageObserver)
        ImManager.getService()?.removeRoomListener(onlineStatusObserver)
        ImManager.getService()?.removeSystemListener(roomKickOutObserver)
        ImManager.getService()?.removeConnectListener(chatRoomStatusListener)
        if (configuration?.live_new_chat_msg == 1) {
            get<ImDataSource>().subscribeRoom(false, sevenRoom?.chat_room_id)
        }
    }
}
