/*
 * Turns incoming custom chat-room messages for a small-team live room into UI updates and state
 * changes. doRealCustomMsg picks a branch from the message type's ordinal. Each branch writes the
 * shared team state held by syriVelModel and calls liveGroupView, and some branches also open
 * web pages, post bus events or show dialogs. After the branch, every message is tracked and
 * checked against world-broadcast types. Unless an early return applies, it is then attached to
 * its EventItem and appended to the chat list, with cheap public gift messages going to
 * foldGiftQueue instead.
 */
package com.daltavia.ui.live.group.manager

import app.delegate.ActivityStateChecker
import analysis.AnalysisService
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import broadcast.WorldBroadcastTypes
import com.obrovan.core.common.utils.showToast
import com.obrovan.core.liveroom.repo.bean.PelvoTroBeginInfo
import com.obrovan.core.liveroom.repo.bean.LiveLoadH5FunBean
import com.obrovan.core.liveroom.repo.bean.ReplaceMicControlMsg
import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.event.EventBusManager
import com.daltavia.live.view.banner.bean.LiveSeriousGift
import com.daltavia.live.view.banner.bean.LiveSeriousGiftEffect
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.live.base.bean.JoinGroupInviteData
import com.daltavia.ui.live.base.dialog.JoinGroupInviteDialog
import com.daltavia.ui.live.brand.BrandReplaceUIBean
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.live.video.widget.view.LiveSourceHelper
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.event.EventRefreshGroupList
import com.daltavia.ui.webview.container.BaseWebViewActivity
import com.daltavia.utils.ConfigUtil
import com.daltavia.utils.LogUtil
import core.LiveManager
import event.EventBuilder
import live.floatview.FoldGiftQueue
import im.EventItem
import json.JsonConverter
import livegroup.LiveGroupView
import livegroup.SmallTeamModel
import me.daltavia.R
import report.LiveRoomType
import router.Router
import router.withParam
import service.ServiceLocator
import stat.EventReporter
import state.GroupDismissState
import text.StringUtil
import toast.ToastUtil
import track.MessageTracker
import url.UrlUtil
import web.UrlBuilder

class LiveGroupManager : LiveManager {
    /**
     * Identity of the logged-in user; branches compare its id or member_id with sender and target
     * fields to decide whether a message concerns this user.
     */
    private var currentMember: CurrentMember? = null

    /**
     * Team passed to enterPrivateChatRoom whenever an enter-room message arrives; null skips that
     * call.
     */
    private var syriVel: PrivateSyriVel? = null

    private var extra: String? = null

    private var duration = 0L

    private var pk: ChallengeDetail? = null

    /**
     * Receiver of every UI update; all calls use safe access, so while it is null messages still
     * change team state but show nothing.
     */
    private var liveGroupView: LiveGroupView? = null

    /**
     * Receives public gift messages priced at or below the configured fold price, in place of a
     * direct chat-list append.
     */
    private val foldGiftQueue: FoldGiftQueue

    /**
     * Dereferenced with !! when a dismiss message arrives, so it must be set before one can be
     * processed.
     */
    private var context: Context? = null

    /**
     * Supplies the gift fold price and the new-gravity-level switch; null disables folding and
     * lets gravity dialogs show.
     */
    private val configuration: V3Configuration?

    private val TAG: String = LiveGroupActivity::class.java.simpleName

    /**
     * Starts false and becomes true only after the user's own enter-room message has been
     * processed once; later copies of that message are dropped from the chat list.
     */
    private var hasEnteredChatRoom = false

    /**
     * Holds the current team state that most branches read and overwrite in place.
     */
    private val syriVelModel: SmallTeamModel = SyriVelImpl()

    private var entryMarkMode: Int? = null

    companion object {
        var createdAt: Long = 0L
    }

    /** 处理自定义消息：按类型更新界面与状态，之后上报并加入聊天列表 */
    fun doRealCustomMsg(customMsg: CustomMsg, message: EventItem<CustomMsg>) {
        // Builds a small map of the message's unique_id and mode_type, each defaulting to an empty
        // string when null.
        var hashMap = HashMap<kotlin.String, kotlin.String>().apply {
            put("unique_id", customMsg.unique_id ?: "")
            put("mode_type", customMsg.mode_type ?: "")
        }
        // Dispatches on the type's ordinal; a null msgType maps to -1, matches no branch and goes
        // straight to the tracking and chat-list steps.
        when (customMsg.msgType?.ordinal ?: -1) {
            CustomMsgType.SEND_GIFT_ROSE.ordinal, CustomMsgType.LIVE_ROOM_BLIND_GIFT.ordinal -> {
                // If the current user sent the gift, the effect is shown only when filter_yourself
                // is false; gifts from anyone else always show it.
                when (currentMember?.id) {
                    customMsg.account -> if (!customMsg.giftConsumeRecord.filter_yourself) {
                        liveGroupView?.showGiftEffect(customMsg)
                    }
                    else -> liveGroupView?.showGiftEffect(customMsg)
                }
                // Runs for every gift message, whichever effect choice was made above.
                handleGiftMessage(customMsg.giftConsumeRecord?.gift, customMsg)
            }
            CustomMsgType.GUARDIAN_ANGEL_NOTIFICATION.ordinal -> {
                liveGroupView?.showGuardianAngelEffect(customMsg)
            }
            CustomMsgType.ROLE_ENTER_ROOM.ordinal -> {
                liveGroupView?.showRoleUserEnterEffect(customMsg.special_effect)
            }
            CustomMsgType.ENTER_CHAT_ROOM.ordinal -> {
                // The converted ext is stored on the message before it can be appended to the chat
                // list at the end.
                customMsg.ext?.let { message.localExtension = toExtension(it) }
                // Profiles load only for other members who enter; the result arrives later through
                // the callback, after this method may already have returned.
                if (currentMember?.id != customMsg.member?.id) {
                    customMsg.member?.id?.let { id ->
                        loadMembers(null, arrayListOf(id)) { list ->
                            onEnterMembersLoaded(list)
                        }
                    }
                }
                liveGroupView?.enterChatRoom(customMsg)
                liveGroupView?.notifyUserOffline(customMsg.member?.id, false)
                syriVel?.let { liveGroupView?.enterPrivateChatRoom(it) }
                // On the user's own first enter message the flag is still false here, because it
                // is set only after the switch. Later enter messages from others see true and
                // update the chat list.
                if (hasEnteredChatRoom) {
                    liveGroupView?.upDataChatListChanged(message)
                }
                if (currentMember?.id != customMsg.member?.id) {
                    liveGroupView?.showEnterRelation(customMsg)
                }
            }
            CustomMsgType.SHUT_UP_TOGETHER.ordinal -> {
                // Read before the merge so it records whether the user could speak under the old
                // team state. An empty id or a missing can_speak list gives false.
                val canSpeak = !StringUtil.isEmpty(currentMember?.id) && syriVelModel.getSyriVel()?.can_speak?.contains(currentMember?.id) ?: false
                mergeSyriVel(customMsg.syriVel) { team ->
                    onSpeakStateMerged(customMsg, canSpeak, team)
                }
            }
            CustomMsgType.LIVE_MEMBER_EXIT.ordinal -> {
                mergeSyriVel(customMsg.syriVel) { team ->
                    onTeamMerged(team)
                }
            }
            CustomMsgType.ROOM_APPLY_COUNT_CHANGE.ordinal -> {
                // The local count is updated first, so later reads of the team agree with the
                // badge shown.
                syriVelModel.getSyriVel()?.request_count = customMsg.count
                liveGroupView?.notifyApplyCountsChanged(customMsg.count)
            }
            CustomMsgType.ROOM_INVITE_DIALOG_POP_UP.ordinal -> {
                liveGroupView?.showInviteDialog(customMsg.teamMember)
            }
            CustomMsgType.ROOM_CHANGE_ROLE.ordinal -> {
                // Acts only when the change targets the current user and carries a role. A change
                // to AUDIENCE also resets join_status to JOIN and refreshes the join view.
                if (customMsg.toAccount != null && customMsg.toAccount == currentMember?.id && !TextUtils.isEmpty(customMsg.role)) {
                    syriVelModel.getSyriVel()?.role = customMsg.role
                    liveGroupView?.notifyLiveMemberChanged()
                    if (customMsg.role == SyriVel.AUDIENCE) {
                        syriVelModel.getSyriVel()?.join_status = SyriVel.JOIN
                        liveGroupView?.notifyJoinSTViewChanged(false)
                    }
                }
            }
            CustomMsgType.ROOM_JOIN_SUCCESSFUL.ordinal -> {
                // Only the targeted user marks the team JOINED and posts a list refresh, so other
                // clients' group lists are left unchanged.
                if (customMsg.toAccount != null && customMsg.toAccount == currentMember?.id) {
                    syriVelModel.getSyriVel()?.join_status = SyriVel.JOINED
                    EventBusManager.post(EventRefreshGroupList(true))
                    liveGroupView?.notifyJoinSTViewChanged(false)
                }
            }
            CustomMsgType.ROOM_DISMISS.ordinal -> {
                // Shows the dismissed text as loading text and leaves the room.
                liveGroupView?.setLoadingText(context!!.getString(R.string.small_team_dismissed), true)
                liveGroupView?.exitChatRoom(false, true)
                with(GroupDismissState) {
                    // The pending flag ensures the dismiss toast appears once, then clears it.
                    if (isPending()) {
                        ToastUtil.show(context!!.getString(R.string.small_team_dismissed))
                        setPending(false)
                    }
                }
            }
            CustomMsgType.MIC_STATUS_CHANGE.ordinal -> {
                // Copies ktv and mode first. Outside KTV mode, speaker permissions and mic lives
                // are reloaded asynchronously. In KTV mode, only the KTV and member views are
                // refreshed.
                if (customMsg.syriVelKTV != null) {
                    syriVelModel.getSyriVel()?.ktv = customMsg.syriVelKTV.ktv
                    syriVelModel.getSyriVel()?.mode = customMsg.syriVelKTV.mode
                    onModeChanged(customMsg.syriVelKTV.mode)
                    if (!customMsg.syriVelKTV.checkMode(SyriVel.KTV_MODE)) {
                        syriVelModel.getSyriVel()?.can_speak = customMsg.syriVelKTV.can_speak
                        loadLiveMembers(customMsg.syriVelKTV.lives, listener = { list ->
                            onKtvLivesLoaded(list)
                        })
                    } else {
                        liveGroupView?.notifyKTVViewChanged()
                        liveGroupView?.notifyLiveMemberChanged()
                    }
                }
            }
            CustomMsgType.MIC_OPER_COUNT_CHANGE.ordinal -> {
                // Mic and song count changes are handled identically: the KTV selected_count is
                // set and the count is shown.
                syriVelModel.getSyriVel()?.ktv?.selected_count = customMsg.count
                liveGroupView?.notifyKTVSelectedCount(customMsg.count)
            }
            CustomMsgType.SONG_OPER_COUNT_CHANGE.ordinal -> {
                syriVelModel.getSyriVel()?.ktv?.selected_count = customMsg.count
                liveGroupView?.notifyKTVSelectedCount(customMsg.count)
            }
            CustomMsgType.RES_TEAM_QUIT.ordinal -> {
                // Passes the team carried by the message, possibly null, to onSyriVelChanged.
                onSyriVelChanged(customMsg.syriVel)
            }
            CustomMsgType.MODE_CHANGE.ordinal -> {
                // Applied only when a team is present and the current user is not one of its
                // players; then music and mode are copied in and the music view is refreshed.
                if (customMsg.syriVel != null && customMsg.syriVel.isPlayerById(currentMember?.id).not()) {
                    syriVelModel.getSyriVel()?.music = customMsg.syriVel.music
                    syriVelModel.getSyriVel()?.mode = customMsg.syriVel.mode
                    onModeChanged(customMsg.syriVel.mode)
                    liveGroupView?.notifyMusicViewChanged(false)
                }
            }
            CustomMsgType.RC_LIVE_ROOM_ALERT.ordinal -> {
                liveGroupView?.showWarningDialog(customMsg.content)
            }
            CustomMsgType.SERIOUS_GIFT_ENTER.ordinal -> {
                // Parses the raw message content rather than customMsg. The view gets true only
                // when parsing succeeds, status equals 2 and h5_url is non-empty; otherwise it
                // gets false with whatever URL was parsed.
                if (!TextUtils.isEmpty(message.content)) {
                    val liveSeriousGift = JsonConverter.fromJson(message.content, LiveSeriousGift::class.java)
                    liveGroupView?.dealSeriousGiftView((liveSeriousGift != null)
                            && liveSeriousGift.status == 2
                            && !TextUtils.isEmpty(liveSeriousGift.h5_url), liveSeriousGift?.h5_url
                    )
                }
            }
            CustomMsgType.SERIOUS_GIFT_NOTICE.ordinal -> {
                if (!TextUtils.isEmpty(message.content)) {
                    val liveSeriousGiftEffect = JsonConverter.fromJson(message.content, LiveSeriousGiftEffect::class.java)
                    liveGroupView?.showSeriousGiftEffect(
                        liveSeriousGiftEffect?.gift_id, liveSeriousGiftEffect?.avatars
                    )
                }
            }
            CustomMsgType.SERIOUS_GIFT_AB_TEST.ordinal -> {
                if (!TextUtils.isEmpty(message.content)) {
                    // The content is only checked for emptiness; the fetch uses the current team
                    // id with fixed arguments.
                    val syriVelId = syriVelModel.getSyriVel()?.small_team_id
                    fetchSeriousGift(syriVelId, "", "60")
                }
            }
            CustomMsgType.ACTIVE_CONFIG_CHANGE.ordinal -> {
                if (!TextUtils.isEmpty(message.content)) {
                    // Only configs named building_pk are handled. Status 1 triggers a fetch; any
                    // other status, including a missing one, which defaults to 0, passes false and
                    // the h5_url to the view.
                    JsonConverter.toJSONObject(message.content)?.also { jsonObject ->
                        if (jsonObject.optString("name") == "building_pk") {
                            val status = jsonObject.optInt("status", 0)
                            val h5Url = jsonObject.optString("h5_url")
                            if (status == 1) {
                                fetchActivePk(getSyriVelModel().getSyriVel()?.small_team_id, "", "60", "app")
                            } else {
                                liveGroupView?.dealActivePkView(false, h5Url)
                            }
                        }
                    }
                }
            }
            CustomMsgType.ROOM_TITLE_CHANGE.ordinal -> {
                // The title is stored in the model before the view is told to redraw it.
                syriVelModel.setTitleMsg(customMsg.titleTheme)
                liveGroupView?.notifyTitleViewChanged()
            }
            CustomMsgType.LIKE_RANK_CHANGE.ordinal -> {
                // Shown only when brand data is present and the V3 config's honor-like flag equals
                // 1; a missing config shows nothing.
                customMsg.ext?.let { ext ->
                    ext.brand?.let { brand ->
                        ConfigUtil.getV3Configuration()?.let { config ->
                            if (config.is_small_team_show_honor_like() == 1) {
                                liveGroupView?.notifyGroupHonorRankUpgrade(brand.member_id, brand.hr?.r)
                            }
                        }
                    }
                }
            }
            // Same gate as the like-rank branch, but it reads lr instead of hr and calls the
            // like-rank method.
            CustomMsgType.HONOR_RANK_CHANGE.ordinal -> {
                customMsg.ext?.let { ext ->
                    ext.brand?.let { brand ->
                        ConfigUtil.getV3Configuration()?.let { config ->
                            if (config.is_small_team_show_honor_like() == 1) {
                                liveGroupView?.notifyGroupLikeRankUpgrade(brand.member_id, brand.lr?.r)
                            }
                        }
                    }
                }
            }
            CustomMsgType.KARAOKE_SCORE_CHANGE.ordinal -> {
                // A null match leaves the stored match and the score view unchanged.
                if (customMsg.karaoke_match != null) {
                    syriVelModel.getSyriVel()?.karaoke_match = customMsg.karaoke_match
                    liveGroupView?.notifyPKScoreViewChanged()
                }
            }
            CustomMsgType.KARAOKE_MATCH_RES.ordinal -> {
                // Match data and the result are applied separately, so either may be present
                // without the other.
                if (customMsg.karaoke_match != null) {
                    syriVelModel.getSyriVel()?.karaoke_match = customMsg.karaoke_match
                }
                if (customMsg.karaoke_match_result != null) {
                    liveGroupView?.notifyPKMatchResult(customMsg.karaoke_match_result)
                }
            }
            CustomMsgType.SMALL_TEAM_RANK_CHANGED.ordinal -> {
                // A null rank leaves the team rank and the view unchanged.
                customMsg.small_team_rank?.let { rank ->
                    syriVelModel.getSyriVel()?.rank = rank
                    liveGroupView?.notifySyriVelRankChanged()
                }
            }
            CustomMsgType.NORMALIZED_TOAST.ordinal -> {
                customMsg.content?.let { ToastUtil.show(it) }
            }
            CustomMsgType.SEND_LARGE_GIFT.ordinal -> {
                liveGroupView?.showTalbeTraDialog(customMsg)
            }
            CustomMsgType.LIVE_ROOM_WRESTLE_MIS_CONNECT_BROADCAST.ordinal -> {
                liveGroupView?.showValtaBexBroadcast(customMsg)
            }
            CustomMsgType.CONTRIBUTION_RANK.ordinal -> {
                liveGroupView?.showContribution(customMsg)
            }
            CustomMsgType.GRAVITY_UP_TOAST.ordinal -> {
                Log.e("GRAVITY_UP_TOAST", "doRealCustomMsg: GRAVITY_UP_TOAST")
                // No UI call here; overwriting content with desc changes what the chat list shows
                // when the message is appended at the end.
                customMsg.content = customMsg.desc
            }
            CustomMsgType.GRAVITY_UP_POP_ROOM.ordinal -> {
                liveGroupView?.showGravityUpPopRoom(customMsg)
                // A level of 50 or more selects the first event name and any lower level the
                // second; the report carries the user id and chat room id.
                EventReporter.report(
                    if (customMsg.level >= 50) "引力升级_神级" else "引力升级_普通",
                    currentMember?.id,
                    syriVelModel.getSyriVel()?.chat_room_id,
                    LiveSourceHelper.getSource(8)
                )
            }
            CustomMsgType.GRAVITY_UP_POP_ROOMS.ordinal -> {
                liveGroupView?.showGravityUpToastAll(customMsg)
            }
            CustomMsgType.GRAVITY_POP.ordinal -> {
                // The dialog shows when configuration is null, has no new_gravity_level, or has it
                // with isOpen false.
                val newGravityLevel = configuration?.new_gravity_level
                if ((configuration == null || newGravityLevel == null || newGravityLevel.isOpen == false)) {
                    liveGroupView?.showGravityDialog(customMsg)
                }
            }
            CustomMsgType.EXIT_CHAT_ROOM.ordinal -> {
                LogUtil.i(TAG, "doRealCustomMsg :: EXIT_CHAT_ROOM :::: fromAccount = " + message.fromAccount)
                // Builds a member holding only the sender's id so updateLiveMember can remove that
                // user from the live list.
                val member = STLiveMember()
                val v2Member = V2Member()
                v2Member.id = message.fromAccount
                member.member = v2Member
                updateLiveMember(member, false)
                liveGroupView?.notifyUserOffline(message.fromAccount, true)
            }
            CustomMsgType.LEAVE_CHAT_ROOM.ordinal -> {
                // The sender is used by default, but a member_id in the remote extension takes
                // over, so a leave sent on another user's behalf removes that user.
                var targetId = message.fromAccount
                val extension = message.remoteExtension
                if (extension != null && extension.isNotEmpty() && extension.containsKey("member_id")) {
                    targetId = extension["member_id"].toString()
                    LogUtil.i(TAG, "handleNotificationMessage :: get target id from extension!")
                }
                val member = STLiveMember()
                val v2Member = V2Member()
                v2Member.id = targetId
                member.member = v2Member
                updateLiveMember(member, false)
                liveGroupView?.notifyUserOffline(targetId, true)
            }

            //好友关系相关
            CustomMsgType.RELATION_BIND_REQUESTING.ordinal -> {//单条交友请求
                // Shown only when category and is_invitation_or_receive are both positive;
                // otherwise nothing happens for this request.
                if (customMsg.category > 0) {
                    if (customMsg.is_invitation_or_receive > 0) {
                        BosomFriendBean().apply {
                            category = customMsg.category
                            category_name = customMsg.category_name
                            status = customMsg.status
                            gift_name = customMsg.gift_name
                            gift_price = customMsg.gift_rose.toString()
                            gift_pic_url = customMsg.gift_pic_url
                            gift_id = customMsg.gift_id
                            target = customMsg.target
                            friend_level_name = customMsg.friend_level_name
                            friend_level = customMsg.friend_level
                            is_invitation_or_receive = customMsg.is_invitation_or_receive
                            expired_at = customMsg.expired_at
                            pay_member_config = customMsg.pay_member_config
                        }.also {
                            liveGroupView?.showRelationBindDialog(it)
                        }
                    }
                }
            }
            CustomMsgType.RELATION_BIND_PUSHED.ordinal -> {//领取之后反馈操作
                // Unlike a bind request, no guard applies here and is_invitation_or_receive is not
                // copied into the bean.
                val category = customMsg.category
                BosomFriendBean().apply {
                    this.category = category
                    category_name = customMsg.category_name
                    status = customMsg.status
                    gift_name = customMsg.gift_name
                    gift_price = customMsg.gift_rose.toString()
                    gift_pic_url = customMsg.gift_pic_url
                    gift_id = customMsg.gift_id
                    target = customMsg.target
                    friend_level_name = customMsg.friend_level_name
                    friend_level = customMsg.friend_level
                    expired_at = customMsg.expired_at
                    pay_member_config = customMsg.pay_member_config
                }.also {
                    liveGroupView?.showRelationFeedBack(it)
                }
            }
            CustomMsgType.RELATION_BIND_APPLY.ordinal -> {//亲密关系申请
                // Only apply_type 2 updates the relation line; other values are ignored.
                if (customMsg.apply_type == 2) {
                    liveGroupView?.updateRelationLine(customMsg)
                }
            }
            CustomMsgType.SEND_GIFT_WREATH.ordinal -> {
                customMsg.member?.id?.let {
                    liveGroupView?.updateWreath(it)
                }
            }
            //收到花环，通知替换铭牌
            CustomMsgType.RECEIVE_GARLAND.ordinal -> {
                // A garland event is built from the message and posted on the event bus; the
                // giver's avatar becomes targetAvatarUrl.
                customMsg.receive_garland?.let { garland ->
                    BrandReplaceUIBean().apply {
                        content = garland.content
                        decorate = garland.decorate
                        giftId = garland.gift_id
                        targetAvatarUrl = customMsg.member?.avatar_url
                        price = garland.price
                        svgName = garland.svga_name
                        medalSuit = garland.medal_suit
                    }.also {
                        EventBusManager.post(it)
                    }
                }
            }
            //邀请加入小队弹窗
            CustomMsgType.JOIN_GROUP_INVITE.ordinal -> {
                // The dialog needs a fragment manager, so it shows only when the view object is
                // itself a FragmentActivity.
                if (liveGroupView is FragmentActivity) {
                    val data = JoinGroupInviteData()
                    data.syriVel = customMsg.syriVel
                    data.member = customMsg.member
                    data.desc = customMsg.desc
                    val supportFragmentManager: FragmentManager = (liveGroupView as FragmentActivity).supportFragmentManager
                    JoinGroupInviteDialog.show(supportFragmentManager, data)
                }
            }
            //互动礼物换麦
            CustomMsgType.GIFT_INTERACTION_CHANGE_MIC_RESULT.ordinal -> {
                // A null member id is sent as an empty string, and a missing medal_suit as an
                // empty string.
                val id = customMsg.member.id
                val micType = customMsg.mic.mic_type
                val medalSuit = customMsg.medal_suit ?: ""
                liveGroupView?.replaceMic(ReplaceMicControlMsg(id ?: "", micType, medalSuit))
            }
            //互动礼物幸运礼物结果
            CustomMsgType.GIFT_INTERACTION_BUSINESS_LUCK_GIFT_RSP.ordinal -> {
                // The mic data is copied with the sender's nickname, empty when null, before the
                // dialog shows it.
                liveGroupView?.showReceiveGiftMicDialog(customMsg.mic.copy(nickname = customMsg.member.nickname ?: ""))
            }
            CustomMsgType.BUSINESS_LARGER_BATTLE_BEGIN.ordinal -> {
                // Wraps content, both families, context and the entrance icon into one object for
                // the begin dialog.
                liveGroupView?.showPelvoTroBeginDialog(PelvoTroBeginInfo(customMsg.content,
                    customMsg.mine_family,customMsg.target_family, customMsg.context,
                    customMsg.entrance_icon))
            }
            CustomMsgType.BUSINESS_LARGER_BATTLE_RESULT_NOTIFICATION.ordinal -> {
                liveGroupView?.showPelvoTroEnd()
            }
            CustomMsgType.H5_URL.ordinal -> {
                //活动浮层

                if (!UrlUtil.isEmpty(customMsg.h5_url)) {
                    // 若不在当前团 则不跳转
                    if (customMsg.room_id == syriVelModel.getSyriVel()?.small_team_id) {
                        // Checked so an H5 page already in front is not opened again.
                        val activity = ActivityStateChecker.getTopActivity()
                        // 取 h5_url 中 .html 之前的部分，当前页面已是该 H5 时不再打开
                        val htmlKey = customMsg.h5_url?.split(".html")?.getOrNull(0)
                        if (activity is BaseWebViewActivity) {
                            // Example: with an h5_url of a/pk.html?r=1 the key is a/pk, and a web
                            // page whose mUrl starts with a/pk opens nothing. A URL without .html
                            // keeps the whole string as key. A null key also opens nothing.
                            if (htmlKey != null && activity.mUrl?.startsWith(htmlKey) != true) {
                                val path = UrlBuilder.build(customMsg.h5_url)
                                Router.build("/webview/transparent").withParam("url", path).navigate()
                            }
                        } else {
                            // Any top activity other than a web view always opens the transparent
                            // web route.
                            val path = UrlBuilder.build(customMsg.h5_url)
                            Router.build("/webview/transparent").withParam("url", path).navigate()
                        }
                    }
                }
            }
            CustomMsgType.CALL_REACT_NATIVE.ordinal -> {
                //转发消息内容给 H5
                EventBusManager.post(LiveLoadH5FunBean("h5ReceiveNimMessages", message.content ?: ""))
            }
            CustomMsgType.GIFT_MODE_SEND_ERROR.ordinal -> {
                //送礼失败toast
                if (!customMsg.content.isNullOrEmpty()) {
                    showToast(customMsg.content)
                    // The toast shows whenever content is present; the expose event is tracked
                    // only when activity_name is also present.
                    if (!customMsg.activity_name.isNullOrEmpty()) {
                        EventBuilder("toast_expose")
                            .put("toast_expose_content", customMsg.activity_name)
                            .let { ServiceLocator.get(AnalysisService::class.java)?.track(it) }
                    }
                }
            }
            CustomMsgType.GIFT_WREATH_TOAST.ordinal -> {
                //打开 alert_url 浮层
                if (!customMsg.alert_url.isNullOrEmpty()) {
                    // The URL is built first, then opened in the transparent web view.
                    val path = UrlBuilder.build(customMsg.alert_url)
                    Router.build("/webview/transparent").withParam("url", path).navigate()
                }
            }
            CustomMsgType.FRIEND_REQUEST_NOTIFY.ordinal -> {
                //自己是发起方或目标方时展示；免费申请按 id 匹配，否则按 member_id 匹配
                if (customMsg.free_friend_request == 1) {
                    val id = currentMember?.id
                    if ((id != null && id == customMsg.member.id) || (id != null && id == customMsg.target?.id)) {
                        // Both sides build the effect with createGift; a null current id never
                        // matches.
                        liveGroupView?.showFriendApplyEffect(createGift(customMsg))
                    }
                } else {
                    val memberId = currentMember?.member_id
                    if ((memberId != null && memberId == customMsg.member?.member_id) || (memberId != null && memberId == customMsg.target?.member_id)) {
                        liveGroupView?.showFriendApplyEffect(createGift(customMsg))
                    }
                }
            }
        }

        // 上报消息
        val isSelf = syriVelModel.getSyriVel()?.small_team_id == currentMember?.id
        // Tracking runs for every message, including those later dropped or sent to the fold
        // queue.
        MessageTracker.track(
            true,
            isSelf,
            syriVelModel.getSyriVel()?.small_team_id ?: "",
            "",
            LiveRoomType.SMALL_TEAM.toString(),
            "LiveGroupManager_doRealCustomMsg",
            customMsg.msgType?.toString() ?: "",
            message.msgId ?: "",
            message.content ?: "",
            syriVelModel.getSyriVel()?.chat_room_id ?: ""
        )
        // Messages whose type is among the world-broadcast values also go to the broadcast view,
        // in addition to the branch above.
        if (WorldBroadcastTypes.getTypeMap().containsValue(customMsg.msgType)) {
            liveGroupView?.notifyWorldBroadcast(customMsg)
        }
        // 自己进入聊天室的消息只处理一次
        if (customMsg.msgType == CustomMsgType.ENTER_CHAT_ROOM && currentMember?.id == customMsg.member?.id) {
            // A repeated own-enter message returns here, after tracking, so it never reaches the
            // chat list a second time.
            if (hasEnteredChatRoom) {
                return
            }
            hasEnteredChatRoom = true
        }
        val msgType = customMsg.msgType
        if (msgType == CustomMsgType.SEND_GIFT_ROSE || msgType == CustomMsgType.LIVE_ROOM_BLIND_GIFT) {
            if (customMsg.giftConsumeRecord?.public_message == true) {
                // A fold price of 0 or a missing configuration disables folding, so every public
                // gift message is appended directly.
                val foldPrice = configuration?.video_gift_msg_fold_price ?: 0
                // 不高于折叠价格的礼物消息交给折叠队列
                if (foldPrice > 0) {
                    val price = customMsg.giftConsumeRecord?.gift?.price ?: 0
                    // Example: with a fold price of 100, an 80 gift is queued and returns; a 150
                    // gift is appended. A gift with no price counts as 0 and is always folded.
                    if (price <= foldPrice) {
                        // The queue calls onGiftFolded later with the message pair it chose to
                        // release.
                        foldGiftQueue.add(message, customMsg) { currMessage, currCustomMsg ->
                            onGiftFolded(currMessage, currCustomMsg)
                        }
                        return
                    }
                }
                // Returning after the append keeps the message from being added again by the
                // general path below.
                message.customMsg = customMsg
                liveGroupView?.notifyChatListChanged(message)
                return
            }
        }
        // Every message not stopped above, including non-public gifts and all other types, gets
        // its parsed payload attached and is added to the chat list.
        message.customMsg = customMsg
        liveGroupView?.notifyChatListChanged(message)
    }
}
