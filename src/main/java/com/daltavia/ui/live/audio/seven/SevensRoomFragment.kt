/*
 * The seven-seat audio room page of the live-room container; its room comes in the arguments the
 * container gives it. The page loads the room (GET v3/rooms_new/{id}), draws its eight seats (the
 * presenter on seat 0, guests on 1 to 7) with their contributions, and is the SevenRoomView its
 * SevenRoomPresenter works for: the join/leave reports, the KTV program and the contribution
 * effects. The room's presenter invites members to the seats through SevenBlindDateInviteDialog.
 * Once the room has loaded, SevenRoomPresenter2 hands the page the room's IM messages: chat lines
 * in its message list, the room's state (seats, online count, KTV song), a banner for each effect
 * and the dialogs the messages ask for (a seat invite is answered with PUT v3/rooms/invite).
 */
package com.daltavia.ui.live.audio.seven

import android.app.AlertDialog
import android.os.Bundle
import android.webkit.WebView
import app.gift.cache.GiftListCache
import com.daltavia.ui.gift.GiftBackpackDialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.ApiResultHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getStageMemberSeat
import com.daltavia.model.ext.getStageMemberWithSeat
import com.daltavia.model.ext.sceneType
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.audio.seven.bean.RoomContribution
import com.daltavia.ui.live.base.bean.JoinGroupInviteData
import com.daltavia.ui.live.group.model.RoleEnterMessage
import com.daltavia.ui.live.video.bean.SevenInviteMessage
import com.daltavia.ui.live.video.widget.view.LivePkView
import com.daltavia.ui.me.bean.SweetheartMessage
import com.obrovan.core.common.bean.live.BreakTheRoleMsg
import com.obrovan.core.liveroom.repo.bean.ReceiveMicInfo
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBroadCastBean
import com.obrovan.data.message.bean.BosomFriendBean
import gravity.GravityUpModel
import imdata.EventItem
import router.Router
import tip.TopErrorMsg
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.video.bean.LiveContribution
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil
import java.util.HashMap

/**
 * Loads the room named in the container's arguments and draws eight seat lines, a header, a KTV
 * line, an effect banner and a chat list; it is the SevenRoomView for both presenters. Control
 * runs onViewCreated, then loadRoom, then showRoom, which stores the room, turns on the IM
 * observers once, reports "join", loads the KTV program and then the seat contributions.
 * onDestroyView undoes this and reports "leave" only if a room was shown. Retrofit results and
 * most view calls are posted to the main thread and do nothing once the view is gone. videoItems
 * is the seat-to-contribution map that seatText reads and that loadContributions and
 * updateContribution write.
 */
class SevensRoomFragment : Fragment(), SevenRoomView {

    /**
     * Set by showRoom, and by updateSevenRoom when that gets a non-null room; stays null if
     * loading fails.
     */
    private var room: Room? = null
    private var presenter: SevenRoomPresenter? = null
    /** The room's IM messages; its observers are on while the loaded room is shown. */
    private var imPresenter: SevenRoomPresenter2? = null
    /**
     * Keeps registerObservers to one call per view and lets onDestroyView unregister only what was
     * registered.
     */
    private var observing = false
    /** Seat ("0" to "7") to its contribution, as GET v3/rooms_new/{id}/mic_contribution gives it. */
    private val videoItems = HashMap<String, LiveContribution>()
    /**
     * All posts go through this handler, so onDestroyView can drop every queued redraw at once.
     */
    private val main = Handler(Looper.getMainLooper())

    /** The room id the container gave the page. */
    private fun argRoomId(): String? {
        // A missing or differently typed argument gives null, and loadRoom then loads nothing.
        @Suppress("DEPRECATION")
        return (arguments?.getSerializable(BaseLiveRoomActivity.getLiveRoom2Key()) as? BaseLiveRoom)?.room_id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sevens_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both presenters are created per view and dropped in onDestroyView, so each view gets
        // fresh ones.
        presenter = SevenRoomPresenter(this, requireContext())
        imPresenter = SevenRoomPresenter2(this, requireActivity())
        view.requireViewById<View>(R.id.tv_seven_invite).setOnClickListener {
            // Before the room has loaded, the dialog gets a null chat room id.
            SevenBlindDateInviteDialog.newInstance(room?.chat_room_id).show(childFragmentManager, "seven_invite")
        }
        loadRoom()
    }

    override fun onDestroyView() {
        // Pairs with the "join" in showRoom: a page whose room never loaded reports neither.
        if (room != null) presenter?.reportRoomStatus("leave")
        // Unregistered before imPresenter is nulled; after that line nothing could reach the
        // observers.
        if (observing) imPresenter?.unregisterObservers()
        observing = false
        imPresenter?.giftSender?.cancelPending()
        imPresenter = null
        presenter?.release()
        presenter = null
        // Drops queued redraws and queued Retrofit results; results that arrive later are still
        // posted, but they stop at the view check in onMain.
        main.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun loadRoom() {
        // Without a room id the page stays empty, and no join, KTV or contribution load happens.
        val roomId = argRoomId() ?: return
        @Suppress("DEPRECATION")
        val from = (arguments?.getSerializable("live_room_ext") as? VideoRoomExt)?.from
        // The result is wrapped by onMain, so it is handled on the main thread and only while the
        // view exists.
        ApiResultHandler.getAppealService().getRoomDetail(roomId, true, System.currentTimeMillis(), from).enqueue(onMain(object : Callback<Room> {
            override fun onResponse(call: Call<Room>, response: Response<Room>) {
                val loaded = response.body()
                // A failed status or empty body only shows the error text; room stays null, so
                // nothing that needs the room runs.
                if (!response.isSuccessful || loaded == null) {
                    ToastUtil.show(ApiResultHandler.getErrorText(context, response))
                    return
                }
                showRoom(loaded)
            }

            override fun onFailure(call: Call<Room>, t: Throwable) {
                ToastUtil.show(ApiResultHandler.getExceptionText(context, "请求失败", t))
            }
        }))
    }

    private fun showRoom(loaded: Room) {
        room = loaded
        val view = view ?: return
        // With no presenter or no nickname, the room id is the title.
        view.requireViewById<TextView>(R.id.tv_seven_title).text = loaded.presenter?.nickname ?: loaded.room_id
        // The invite button is shown only when the presenter reports this member as the room's
        // presenter.
        view.requireViewById<View>(R.id.tv_seven_invite).visibility = if (presenter?.isCurrentPresenter() == true) View.VISIBLE else View.GONE
        // Seats are drawn before contributions arrive, so at first they show no rose counts;
        // loadContributions redraws each seat later.
        drawSeats()
        refreshHeader()
        // showRoom can run again on the same view without a second registration.
        if (!observing) {
            imPresenter?.registerObservers()
            observing = true
        }
        // Order: join report, then KTV program, then contributions; the room is already stored for
        // all three.
        presenter?.reportRoomStatus("join")
        presenter?.loadKtvProgram(loaded)
        loadContributions(loaded)
    }

    private fun loadContributions(loaded: Room) {
        ApiResultHandler.getAppealService().getMicContribution(loaded.room_id).enqueue(onMain(object : Callback<HashMap<String, LiveContribution>> {
            override fun onResponse(call: Call<HashMap<String, LiveContribution>>, response: Response<HashMap<String, LiveContribution>>) {
                // A null body keeps the previous contributions, and a failure is ignored, so the
                // seats keep what they showed.
                val items = response.body() ?: return
                videoItems.clear()
                // The map is replaced as a whole with the server's answer.
                videoItems.putAll(items)
                // Keys are seat numbers as strings, e.g. "3" redraws seat 3; keys that don't parse
                // as integers are skipped. updateContribution posts, so the redraws run in a later
                // main-loop turn.
                for ((seat, contribution) in items) seat.toIntOrNull()?.let { updateContribution(it, contribution) }
                // The presenter gets the whole map after the page's redraws are queued.
                presenter?.refreshContributions(videoItems)
                presenter?.playContributionEffects(videoItems)
            }

            override fun onFailure(call: Call<HashMap<String, LiveContribution>>, t: Throwable) {}
        }))
    }

    /** Seat 0 is the presenter's ("主持 name"), seats 1 to 7 a guest's ("n name") or free ("n 空位"). */
    private fun seatText(seat: Int): String {
        // Looked up by seat number as a string, the same key form videoItems uses.
        val member = room?.getStageMemberWithSeat(seat.toString())
        // A member on the seat joins nickname and noble_name, skipping nulls; e.g. "A" and "B"
        // give "A B". A member with neither name gives an empty name, not "空位".
        val name = member?.let { listOfNotNull(it.nickname, it.noble_name).joinToString(" ") } ?: "空位"
        val label = if (seat == 0) "主持" else seat.toString()
        // Example: seat 2 held by "A" with rose_count 5 gives "2 A 5"; a null or 0 count leaves
        // the number off, e.g. seat 0 free gives "主持 空位".
        val roses = videoItems[seat.toString()]?.rose_count ?: 0
        return if (roses > 0) "$label $name $roses" else "$label $name"
    }

    private fun drawSeats() {
        val seats = view?.findViewById<LinearLayout>(R.id.ll_seven_seats) ?: return
        // The list is rebuilt from scratch, so child index equals seat number; updateContribution
        // relies on this when it calls getChildAt(seat).
        seats.removeAllViews()
        // Seats run from 0 up to, but not including, SevenRoomPresenter.SEAT_COUNT.
        for (seat in 0 until SevenRoomPresenter.SEAT_COUNT) {
            seats.addView(TextView(seats.context).apply {
                text = seatText(seat)
                setTextColor(0xFFFFFFFF.toInt())
                setPadding(0, 8, 0, 8)
            })
        }
    }

    /**
     * Both outcomes are posted to the main handler, and each runs only if the view still exists
     * when the post is handled.
     */
    private fun <T> onMain(callback: Callback<T>): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            main.post { if (view != null) callback.onResponse(call, response) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { if (view != null) callback.onFailure(call, t) }
        }
    }

    override fun getSevenRoom(): Room? = room

    override fun getFragment(): Fragment = this

    override fun refreshKtvView() {
        // The view is looked up inside the post, so a post that runs after the view is gone does
        // nothing.
        main.post {
            val ktv = view?.findViewById<TextView>(R.id.tv_seven_ktv) ?: return@post
            val program: VideoKtvProgram? = presenter?.getKtvProgram()
            // With no program the KTV line is hidden, and its text is set to null.
            ktv.visibility = if (program != null) View.VISIBLE else View.GONE
            ktv.text = program?.songLine()
        }
    }

    override fun updateContribution(seat: Int, contribution: LiveContribution?) {
        main.post {
            // A null contribution keeps the stored one and only redraws the seat line; a non-null
            // one is stored even if the view is gone.
            if (contribution != null) videoItems[seat.toString()] = contribution
            val seats = view?.findViewById<LinearLayout>(R.id.ll_seven_seats) ?: return@post
            (seats.getChildAt(seat) as? TextView)?.text = seatText(seat)
        }
    }

    /**
     * This overload is the one the redraws and dialogs below use; block runs only while the view
     * exists.
     */
    private fun onMain(block: () -> Unit) {
        main.post { if (view != null) block() }
    }

    /**
     * Falls back from the member's nickname to the message's nickname, then to its account, and
     * otherwise gives "".
     */
    private fun name(member: com.daltavia.ui.me.bean.V2Member?, customMsg: CustomMsg? = null): String =
        member?.nickname ?: customMsg?.nickname ?: customMsg?.account ?: ""

    /** Shows [text] in the effect banner (the latest effect stays until the next). */
    private fun showEffect(text: String?) = onMain {
        // Null or empty text leaves the banner showing the previous effect.
        if (text.isNullOrEmpty()) return@onMain
        view?.findViewById<TextView>(R.id.tv_seven_effect)?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    /**
     * The positive button runs onPositive if given; the negative button appears only when negative
     * is set and just closes the dialog.
     */
    private fun showDialog(message: String, positive: String = "知道了", onPositive: (() -> Unit)? = null, negative: String? = null) = onMain {
        val builder = AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton(positive) { _, _ -> onPositive?.invoke() }
        if (negative != null) builder.setNegativeButton(negative, null)
        builder.show()
    }

    /** A chat line: "name：text", the message's own text for text messages. */
    private fun chatLine(message: EventItem<CustomMsg>): String {
        val msg = message.data
        // Text messages use their own text; entering shows a fixed line; gift messages name the
        // gift from the consume record, then the message's gift, otherwise "礼物"; any other type
        // uses content, then desc.
        val text = when {
            message.type == EventItem.ImMessageType.TEXT -> message.text
            msg?.msgType == CustomMsgType.ENTER_CHAT_ROOM -> "进入了房间"
            msg?.msgType == CustomMsgType.SEND_GIFT_ROSE || msg?.msgType == CustomMsgType.LIVE_ROOM_BLIND_GIFT ->
                "送出 ${msg.giftConsumeRecord?.gift?.name ?: msg.gift?.name ?: "礼物"}"
            else -> msg?.content ?: msg?.desc
        }
        // When no name is found, the sender account is used instead.
        val sender = name(msg?.member, msg).ifEmpty { message.fromAccount.orEmpty() }
        // Example: sender "A" with text "hi" gives "A：hi"; with no sender the line is only the
        // text.
        return if (sender.isEmpty()) text.orEmpty() else "$sender：${text.orEmpty()}"
    }

    override fun addChatMessage(message: EventItem<CustomMsg>) {
        // The line is built before the post, on the calling thread.
        val line = chatLine(message)
        onMain {
            val list = view?.findViewById<LinearLayout>(R.id.ll_seven_messages) ?: return@onMain
            // The list is capped at 200 lines; each new line beyond that removes the oldest first.
            if (list.childCount >= 200) list.removeViewAt(0)
            list.addView(TextView(list.context).apply {
                text = line
                setTextColor(0xFFFFFFFF.toInt())
            })
        }
    }

    override fun showTopErrorMsg(msg: TopErrorMsg) = onMain {
        view?.findViewById<TextView>(R.id.tv_seven_top_error)?.apply {
            text = msg.msg
            visibility = if (msg.msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun kickOutByManager() {
        // Finishes the whole hosting activity, not only this page, and runs without a post.
        activity?.finish()
    }

    override fun updateSevenRoom(room: Room?) = onMain {
        if (room != null) this.room = room
        drawSeats()
        refreshHeader()
    }

    override fun refreshStage() = onMain { drawSeats() }

    override fun refreshHeader() = onMain {
        // Nothing is drawn before the room loads.
        val room = room ?: return@onMain
        // Writes the online count only, so a later refreshHeader overwrites the ranks that
        // updateWeekAndMonthIn7Room put in the same view.
        view?.findViewById<TextView>(R.id.tv_seven_header)?.text = "在线 ${room.active_num}"
    }

    override fun refreshAdminRole(isAdmin: Boolean) {
        // Sets the admin flag on the member object that ExtCurrentMember.mine returns; the banner
        // text depends on the new value.
        ExtCurrentMember.mine(context).is_room_admin = isAdmin
        showEffect(if (isAdmin) "你已成为房间管理员" else "你的管理员身份已更新")
    }

    /** A mic application changed: the room's presenter reloads the applications (GET v3/rooms_new/{id}/requests). */
    override fun refreshMicApply(customMsg: CustomMsg) {
        // A CANCEL_APPLY message reads as withdrawn; any other type reads as a new application.
        showEffect(name(customMsg.member, customMsg) + if (customMsg.msgType == CustomMsgType.CANCEL_APPLY) " 取消了上麦申请" else " 申请上麦")
        val roomId = room?.room_id ?: return
        // Only the room's presenter reloads the applications; other members see the banner only.
        if (presenter?.isCurrentPresenter() != true) return
        ApiResultHandler.getAppealService().getMicApplies(roomId).enqueue(onMain(object : Callback<com.daltavia.ui.live.audio.seven.bean.MicApply> {
            override fun onResponse(call: Call<com.daltavia.ui.live.audio.seven.bean.MicApply>, response: Response<com.daltavia.ui.live.audio.seven.bean.MicApply>) {}
            override fun onFailure(call: Call<com.daltavia.ui.live.audio.seven.bean.MicApply>, t: Throwable) {}
        }))
    }

    override fun fetchVideoItemInfo() {
        // Posted so that loadContributions starts on the main thread; with no room nothing is
        // loaded.
        room?.let { main.post { loadContributions(it) } }
    }

    override fun notifyContributionList(contributions: List<RoomContribution>?) = fetchVideoItemInfo()

    override fun liveSingleContribution(customMsg: CustomMsg) {
        val contribution = customMsg.live_contribution ?: return
        // With no room, or no seat returned, seat is -1 and nothing is redrawn.
        val seat = room?.getStageMemberSeat(contribution.member_id) ?: -1
        if (seat >= 0) updateContribution(seat, contribution)
    }

    override fun updateWeekAndMonthIn7Room(day: Int?, week: Int?, month: Int?) = onMain {
        val room = room ?: return@onMain
        // Null counts are drawn as 0; e.g. day 3 with week and month null gives "日榜 3 周榜 0 月榜 0".
        view?.findViewById<TextView>(R.id.tv_seven_header)?.text = "在线 ${room.active_num}  日榜 ${day ?: 0} 周榜 ${week ?: 0} 月榜 ${month ?: 0}"
    }

    /** The room's song changed: the KTV program is loaded again. */
    override fun cutSong(customMsg: CustomMsg) {
        // The message's own fields are not read; the new song comes from loadKtvProgram.
        room?.let { presenter?.loadKtvProgram(it) }
    }

    override fun stopSong() {
        // The program is cleared first, so the refresh that follows hides the KTV line.
        presenter?.updateKtvProgram(null)
        refreshKtvView()
    }

    override fun showEnterEffect(customMsg: CustomMsg) = showEffect("${name(customMsg.member, customMsg)} 进入房间")
    override fun showExitEffect(customMsg: CustomMsg) = showEffect("${name(customMsg.member, customMsg)} 离开房间")
    override fun showStageOnEffect(customMsg: CustomMsg) = showEffect("${name(customMsg.member, customMsg)} 上麦")
    override fun showStageOffEffect(message: EventItem<CustomMsg>, customMsg: CustomMsg) = showEffect("${name(customMsg.member, customMsg)} 下麦")
    override fun showMicSwitchEffect(customMsg: CustomMsg) = showEffect(
        when (customMsg.msgType) {
            CustomMsgType.NEW_MIC_ON -> "${name(customMsg.member, customMsg)} 开麦"
            CustomMsgType.NEW_MIC_OFF -> "${name(customMsg.member, customMsg)} 闭麦"
            else -> if (customMsg.room?.can_speak == 1) "嘉宾可以发言" else "嘉宾已被静音"
        }
    )
    /**
     * The target is named in preference to the sender, for this and for the gag effect below.
     */
    override fun showKickOutEffect(customMsg: CustomMsg) = showEffect("${name(customMsg.target ?: customMsg.member, customMsg)} 被踢出房间")
    override fun showNoSpeakingEffect(customMsg: CustomMsg) = showEffect("${name(customMsg.target ?: customMsg.member, customMsg)} 被禁言")
    override fun showRosesEffect(customMsg: CustomMsg) =
        showEffect("${name(customMsg.giftConsumeRecord?.member?.toV2Member() ?: customMsg.member, customMsg)} 送出 ${customMsg.giftConsumeRecord?.gift?.name ?: customMsg.gift?.name ?: "玫瑰"}")
    override fun showSpeakingsEffect(customMsg: CustomMsg) = showEffect("正在说话：${customMsg.speakings.joinToString("、")}")
    override fun showEvviViaEffect(room: Room?) = updateSevenRoom(room)
    override fun showTopTip(customMsg: CustomMsg) = showEffect(customMsg.content)
    override fun showSweetheartsEffect(relation: SweetheartMessage?) = showEffect("${name(relation?.member)} ❤ ${name(relation?.target)}")
    override fun showGuardianAngelEffect(relation: SweetheartMessage?) = showEffect("${name(relation?.member)} 守护 ${name(relation?.target)}")
    override fun showLiveTopFloatView(customMsg: CustomMsg, isShowTeamFloat: Boolean) = showEffect(customMsg.content)
    override fun showRoleEnterEffect(roleEnter: RoleEnterMessage?, page: String) = showEffect("${name(roleEnter?.member)} 进入直播间")
    override fun showCustomSuperEffect(gift: Gift) = showEffect(gift.name)
    /** A luxury group gift: its name, as the room scene's gift list gives it. */
    override fun showSeriousGiftEffect(giftId: Int?, avatars: List<String>?) =
        GiftListCache.getGiftListWithCache(true, room?.sceneType()?.value, "", 0, "", "") { gifts ->
            showEffect((gifts?.gift_list.orEmpty() + gifts?.gift.orEmpty()).firstOrNull { it.gift_id == giftId }?.name)
        }
    override fun sendNameplateGift(gift: com.daltavia.ui.gift.bean.GiftConsumeRecord.ConsumeGift?, customMsg: CustomMsg) {
        // Only nameplate gifts produce a banner; other gift types are passed over.
        if (gift?.gift_type == Gift.GIFT_TYPE_NAMEPLATE) showEffect("${name(customMsg.member, customMsg)} 获得铭牌 ${gift.name.orEmpty()}")
    }
    override fun blindBoxGiftSpread(customMsg: CustomMsg, isSameMember: Boolean) =
        showEffect("${name(customMsg.member, customMsg)} 开出 ${customMsg.giftConsumeRecord?.gift?.name.orEmpty()}")
    override fun worldBroadcast(customMsg: CustomMsg) = showEffect(customMsg.content)
    override fun wordBroadcastTreasureBox(broadcast: TalbeTraBroadCastBean, liveId: String?, roomId: String?, mode: String?, chatRoomId: String?) =
        showEffect(broadcast.content)
    override fun specialSpoil(customMsg: CustomMsg) = showEffect(customMsg.content)
    override fun firstKillCrit(customMsg: CustomMsg) = showEffect(customMsg.content)
    override fun galdeToCountDown(customMsg: CustomMsg) = showEffect("PK 倒计时 ${customMsg.content.orEmpty()}")
    override fun galdeToStatus(customMsg: CustomMsg) {
        // The static PK view is updated before the banner; pk_status 0 reads as ended, any other
        // value as running.
        LivePkView.updatePkInfo(customMsg)
        showEffect(if (customMsg.pk_status == 0) "PK 结束" else "PK 进行中")
    }
    override fun floatWindowShow(activityState: Int, activityUrl: String?) {
        // The activity's float window shows its page while the activity runs (state 1).
        onMain {
            val page = view?.findViewById<WebView>(R.id.wv_seven_activity) ?: return@onMain
            val show = activityState == 1 && !activityUrl.isNullOrEmpty()
            // The URL is not null here, because show already required a non-empty URL.
            if (show) page.loadUrl(activityUrl!!)
            page.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
    override fun gravityLeve(level: Int) = showEffect("引力等级提升到 $level")
    override fun setGravityUpPopRoom(model: GravityUpModel) = showEffect("${model.nickname.orEmpty()} 引力升级到 ${model.level}")
    override fun setGravityUpToastAll(model: GravityUpModel) = showEffect("${model.nickname.orEmpty()} 引力升级到 ${model.level}")
    override fun nobelIcon(customMsg: CustomMsg) = showEffect("${name(customMsg.member, customMsg)} ${customMsg.nobel.orEmpty()}")
    override fun moreVideoBreakTheRole(breakTheRole: BreakTheRoleMsg?) = showEffect(breakTheRole?.msg)
    override fun showPelvoTroEnd() = showEffect("家族 PK 结束")
    override fun showReceiveGiftReturnAnim(customMsg: CustomMsg) = showEffect("${name(customMsg.member, customMsg)} 回赠了礼物")

    /** A seat invite: accepting answers it (PUT v3/rooms/invite, status 1) and shows the room it gives. */
    override fun showSevenBlindDateAcceptDialog(invite: SevenInviteMessage) = showDialog("邀请你上麦", "接受", {
        // Runs only when the member taps "接受"; "拒绝" closes the dialog without a request.
        ApiResultHandler.getAppealService().respondRoomInvite(invite.id, 1).enqueue(onMain(object : Callback<Room> {
            override fun onResponse(call: Call<Room>, response: Response<Room>) {
                val answered = response.body()
                // A returned room with no room_id leaves the page unchanged.
                if (!response.isSuccessful) ToastUtil.show(ApiResultHandler.getErrorText(context, response))
                else if (answered?.room_id != null) updateSevenRoom(answered)
            }

            override fun onFailure(call: Call<Room>, t: Throwable) {
                ToastUtil.show(ApiResultHandler.getExceptionText(context, "请求失败", t))
            }
        }))
    }, "拒绝")

    override fun showSevenApprenticeTestDialog(nickname: String?, superiorId: String?, cnName: String?, category: Int) =
        showDialog("$nickname 邀请你参加「$cnName」考核")
    override fun showRelationBindDialog(bosomFriend: BosomFriendBean) =
        showDialog("${name(bosomFriend.target)} 邀请你成为${bosomFriend.category_name.orEmpty()}（${bosomFriend.gift_name.orEmpty()}）")
    override fun showRelationFeedBack(bosomFriend: BosomFriendBean) =
        showDialog("你和 ${name(bosomFriend.target)} 的${bosomFriend.category_name.orEmpty()}：${bosomFriend.friend_level_name.orEmpty()}")
    override fun showGiftReturnDialog(customMsg: CustomMsg) = showDialog("${name(customMsg.member, customMsg)} 送了你礼物，回赠一份吧")
    override fun showReceiveGiftMicDialog(mic: ReceiveMicInfo) = showDialog("${mic.memberName} 更换了麦位")
    override fun inviteJoinSyriVel(invite: JoinGroupInviteData) = showDialog("${name(invite.member)} 邀请你加入小队 ${invite.desc.orEmpty()}")

    override fun showDetailDialog(memberId: String) {
        // Opens the member detail route with the member id as target_id.
        Router.build("/member/detail").with("target_id", memberId).navigate(context)
    }

    override fun showGiftBackpackDialog(sceneType: String) = onMain {
        // Posted, so the backpack dialog opens only while the view exists.
        GiftBackpackDialog().setSceneType(sceneType).show(childFragmentManager, "GiftBackpackDialog")
    }

    override fun showReportViolationDialog(path: String) {
        // With no context nothing opens; the screenshot is reported only if the member confirms
        // "举报".
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage("举报该直播间违规？")
            .setPositiveButton("举报") { _, _ -> presenter?.reportScreenshot(path) }
            .setNegativeButton("取消", null)
            .show()
    }
}
