/*
 * The small-team (live group) chat room screen, opened with the team id. It builds the room's
 * LiveGroupManager with itself as the view, lifecycle and context, joins the team on start and
 * leaves it when closed. Its layout shows the team name, the mic member count and the loading
 * (or failure) text; in KTV mode the KTV panel (LiveGroupKTVView: the program's files, lyrics and
 * the singer's playback on the room's RTC) and the team's song list; in music mode the player's
 * local music dialog (MusicDialog). The team's chat-room lines that the manager hands on show in
 * the chat list (at most 200, the oldest dropped); the input line sends a text through the manager
 * (POST v3/small_teams/send_msg); the members speaking on the mic and the top error line (chat room
 * or RTC lost, a failed request) show above it. A leader sees the count of join requests, a
 * member who may join gets the join button (POST v3/small_teams/join_request), the mic button takes a
 * mic (switchSyriVelMic) or, on a mic, leaves it (exitSyriVelMic), the gift button sends a gift of the
 * team room's list to a mic member (LiveGroupManager.sendGift), gifts, entries and
 * world broadcasts show in the effect line, and the team's background image fills the screen. The
 * other sections the manager refreshes have no view here.
 */
package com.daltavia.ui.live.group

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.group.manager.LiveGroupManager
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.RoleEnterMessage
import com.daltavia.ui.live.base.view.MusicDialog
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.view.KTVSelectSongView
import com.daltavia.ui.live.group.view.LiveGroupKTVView
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.me.bean.V2Member
import app.gift.cache.GiftListCache
import app.api.ApiResultHandler
import com.daltavia.model.net.ApiResult
import contract.ILiveGroupManager
import imdata.EventItem
import ktv.GameState
import toperror.TopErrorMsg
import me.daltavia.R
import team.LiveGroupView

class LiveGroupActivity : AppCompatActivity(), LiveGroupView {
    var teamId: String? = null
        private set

    /** The manager of the team room shown here (ActivityStateChecker.inSyriVelMic reads its team). */
    var liveGroupManager: ILiveGroupManager? = null

    /** The invitation dialog the room shows now, if any (ActivityStateChecker.isSyriVelDialogShowing). */
    var inviteDialog: android.app.Dialog? = null

    private var exited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_group)
        teamId = intent.getStringExtra("small_team_id")
        val manager = LiveGroupManager(this, this, this)
        liveGroupManager = manager
        manager.registerObservers()
        findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)!!.setOnClickViewListener(ktvListener)
        findViewById<View>(R.id.live_group_music)!!.setOnClickListener {
            MusicDialog(this, manager.getRtcService(), null).show()
        }
        findViewById<View>(R.id.live_group_send)!!.setOnClickListener {
            val input = findViewById<EditText>(R.id.live_group_input)!!
            manager.sendTextMessage(input.text.toString())
            if (input.text.isNotEmpty()) input.setText("")
        }
        findViewById<View>(R.id.live_group_join)!!.setOnClickListener { requestJoin() }
        findViewById<View>(R.id.live_group_mic)!!.setOnClickListener {
            if (onMic()) manager.exitSyriVelMic(null) else manager.switchSyriVelMic(1)
        }
        findViewById<View>(R.id.live_group_gift)!!.setOnClickListener { pickGiftTarget(manager) }
        manager.joinSyriVel(teamId, true, null, null)
    }

    override fun onDestroy() {
        findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)?.clean()
        leaveRoom()
        (liveGroupManager as? LiveGroupManager)?.release()
        super.onDestroy()
    }

    private fun leaveRoom() {
        if (exited) return
        exited = true
        (liveGroupManager as? LiveGroupManager)?.exitSyriVel(null)
    }

    private fun text(id: Int): TextView = findViewById(id)!!

    private fun syriVel(): SyriVel? = liveGroupManager?.syriVelStore?.getSyriVel()

    // Loading state and leaving
    override fun setLoadingText(text: String?, failed: Boolean): View? {
        val loading = text(R.id.live_group_loading)
        loading.text = text
        loading.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A failure text retries the join on click.
        loading.setOnClickListener(if (failed) View.OnClickListener {
            (liveGroupManager as? LiveGroupManager)?.joinSyriVel(teamId, true, null, null)
        } else null)
        return loading
    }

    override fun setLoadingVisibility(visibility: Int) {
        text(R.id.live_group_loading).visibility = visibility
    }

    override fun exitChatRoom(kickedOut: Boolean, dismissed: Boolean) {
        leaveRoom()
        finish()
    }

    override fun setStatusBarColor(syriVel: SyriVel?) {}

    /** The top error line: the chat room's or RTC's lost connection, a failed request; an empty text clears it. */
    override fun showTopErrorMsg(error: Any?, show: Boolean) = runOnUiThread {
        val msg = (error as? TopErrorMsg)?.msg ?: (error as? GameState)?.msg
        val line = text(R.id.live_group_top_error)
        line.text = msg
        line.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Team, members and mic seats
    override fun notifyTitleViewChanged() = runOnUiThread {
        text(R.id.live_group_title).text = syriVel()?.nickname
    }

    override fun notifyMemberListChanged(exiting: Boolean) = notifyLiveMemberChanged()

    override fun notifyLiveMemberChanged() = runOnUiThread {
        text(R.id.live_group_members).text = (syriVel()?.lives?.size ?: 0).toString()
        text(R.id.live_group_mic).setText(if (onMic()) R.string.live_group_mic_leave else R.string.live_group_mic_take)
    }

    private fun onMic(): Boolean =
        syriVel()?.getSTLiveMemberWithId((liveGroupManager as? LiveGroupManager)?.currentMember?.id) != null

    /** The gift button: a mic member other than oneself, then a gift of the team room's list, one of it sent. */
    private fun pickGiftTarget(manager: LiveGroupManager) {
        val targets = syriVel()?.lives.orEmpty().mapNotNull { it.member }.filter { it.id != manager.currentMember?.id }
        if (targets.isEmpty()) return
        AlertDialog.Builder(this).setItems(targets.map { it.nickname ?: it.id }.toTypedArray()) { _, which ->
            pickGift(manager, targets[which])
        }.show()
    }

    private fun pickGift(manager: LiveGroupManager, target: V2Member) {
        GiftListCache.getGiftListWithCache(true, GiftScene.SMALL_TEAM.value, null, 0, null, target.id) { response ->
            val gifts = (response?.gift_list ?: response?.gift).orEmpty()
            runOnUiThread {
                if (gifts.isNotEmpty() && !isFinishing) AlertDialog.Builder(this)
                    .setItems(gifts.map { it.name }.toTypedArray()) { _, which ->
                        manager.sendGift(target.id ?: "", gifts[which].apply { count = 1 }, target, null)
                    }.show()
            }
        }
    }

    override fun showWarningDialog(content: String?) {
        if (isFinishing) return
        AlertDialog.Builder(this).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The join button shows while the member may apply to join the team (join_status "join"). */
    override fun notifyJoinSTViewChanged(joined: Boolean) = runOnUiThread {
        findViewById<View>(R.id.live_group_join)!!.visibility =
            if (syriVel()?.join_status == SyriVel.JOIN) View.VISIBLE else View.GONE
    }

    /** Applies to join the team; the button stays off once the request is in. */
    private fun requestJoin() {
        val button = findViewById<View>(R.id.live_group_join)!!
        button.isEnabled = false
        ApiResultHandler.getAppealService().requestJoinSyriVel(teamId, "small_team_room")
            .enqueue(object : retrofit2.Callback<ApiResult> {
                override fun onResponse(call: retrofit2.Call<ApiResult>, response: retrofit2.Response<ApiResult>) {
                    if (!response.isSuccessful) runOnUiThread { button.isEnabled = true }
                }

                override fun onFailure(call: retrofit2.Call<ApiResult>, t: Throwable) = runOnUiThread { button.isEnabled = true }
            })
    }

    /** The count of join requests, for the team's leader and sub leaders. */
    override fun notifyApplyCountsChanged(count: Int) = runOnUiThread {
        val team = syriVel()
        val manages = team != null && (team.checkRole(SyriVel.LEADER) || team.checkRole(SyriVel.SUB_LEADER))
        val line = text(R.id.live_group_apply_count)
        line.text = getString(R.string.live_group_apply_count, count)
        line.visibility = if (manages && count > 0) View.VISIBLE else View.GONE
    }
    override fun notifySingleMemberStatus(memberId: String?, online: Boolean) {}
    override fun notifyUserOffline(memberId: String?, offline: Boolean) = runOnUiThread {
        findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)!!.setSingerOfflineTimer(memberId, offline)
    }
    /** The members speaking now (member ids), by their names among the team's mic members. */
    override fun notifyUserSpeakChanged(speakers: List<*>?) = runOnUiThread {
        val lives = syriVel()?.lives
        val names = speakers.orEmpty().mapNotNull { it as? String }.map { id ->
            lives?.firstOrNull { it.member?.id == id }?.member?.nickname ?: id
        }
        val line = text(R.id.live_group_speakers)
        line.text = if (names.isEmpty()) "" else getString(R.string.live_group_speaking, names.joinToString("、"))
        line.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
    }
    override fun notifyMakeNoTalk(teamId: String, channelId: String) {}
    override fun notifyUpdateAdapter() {}
    override fun notifySyriVelRankChanged() {}
    override fun notifyGroupHonorRankUpgrade(memberId: String?, rank: Any?) {}
    override fun notifyGroupLikeRankUpgrade(memberId: String?, rank: Any?) {}
    override fun notifyTrumpTaskButtonChanged() {}
    /** The team's background image (downloaded or from the cache) fills the screen. */
    override fun notifyBackgroundChanged(url: String?, bitmap: Bitmap?) {
        bitmap ?: return
        runOnUiThread { findViewById<View>(R.id.live_group_root)!!.background = BitmapDrawable(resources, bitmap) }
    }
    override fun replaceMic(msg: Any?) {}
    override fun enterChatRoom(customMsg: CustomMsg?) {}
    override fun enterPrivateChatRoom(syriVel: PrivateSyriVel) {}
    override fun showInviteDialog(teamMember: Any?) {}

    // Chat list: each chat-room line the manager hands on that has a text (texts, entries, gifts, custom messages' content).
    override fun notifyChatListChanged(message: Any?) {
        val item = message as? EventItem<*> ?: return
        val line = chatLine(item) ?: return
        runOnUiThread {
            val list = findViewById<LinearLayout>(R.id.live_group_chat)!!
            if (list.childCount >= 200) list.removeViewAt(0)
            list.addView(TextView(this).apply {
                tag = item
                text = line
                setTextColor(0xFFFFFFFF.toInt())
            })
            val scroll = findViewById<ScrollView>(R.id.live_group_chat_scroll)!!
            scroll.post { scroll.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /** A line already in the list changed (an enter message's extension): it is drawn again. */
    override fun upDataChatListChanged(message: Any?) {
        val item = message as? EventItem<*> ?: return
        val line = chatLine(item) ?: return
        runOnUiThread {
            val list = findViewById<LinearLayout>(R.id.live_group_chat)!!
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.tag === item }
                .forEach { (it as TextView).text = line }
        }
    }

    /**
     * "name：text": the sender's nickname (else account); a text message's text, an entry, a gift, or the custom
     * message's content. Null for a message with no text (a count or state change).
     */
    private fun chatLine(item: EventItem<*>): String? {
        val msg = item.data as? CustomMsg
        val text = when {
            item.type == EventItem.ImMessageType.TEXT -> item.text
            msg?.msgType == CustomMsgType.ENTER_CHAT_ROOM -> getString(R.string.live_group_entered)
            msg?.msgType == CustomMsgType.SEND_GIFT_ROSE || msg?.msgType == CustomMsgType.LIVE_ROOM_BLIND_GIFT ->
                getString(R.string.live_group_gift_sent, "", giftName(msg)).trim()
            else -> msg?.content ?: msg?.desc
        }
        if (text.isNullOrEmpty()) return null
        val sender = msg?.member?.nickname ?: msg?.nickname ?: item.fromAccount.orEmpty()
        return if (sender.isEmpty()) text else getString(R.string.live_group_chat_line, sender, text)
    }

    private fun giftName(msg: CustomMsg): String = msg.giftConsumeRecord?.gift?.name ?: msg.gift?.name.orEmpty()

    /** The effect line: the latest gift, entry or world broadcast stays until the next. */
    private fun showEffect(effect: String?) {
        if (effect.isNullOrEmpty()) return
        runOnUiThread {
            val line = text(R.id.live_group_effect)
            line.text = effect
            line.visibility = View.VISIBLE
        }
    }

    override fun notifyWorldBroadcast(customMsg: CustomMsg?) = showEffect(customMsg?.content)
    override fun showValtaBexBroadcast(customMsg: CustomMsg?) {}
    override fun notifyMusicStateChanged(state: Int) {}
    override fun notifyMusicViewChanged(program: Any?) = runOnUiThread { showMusicEntry() }

    /** The music entry shows in music mode for the team's player. */
    private fun showMusicEntry() {
        val team = syriVel()
        val player = team?.checkMode(SyriVel.MUSIC_MODE) == true && team.isPlayerById(
            (liveGroupManager as? LiveGroupManager)?.currentMember?.id)
        findViewById<View>(R.id.live_group_music)!!.visibility = if (player) View.VISIBLE else View.GONE
    }

    /** The KTV panel's requests: sing and picked songs open the song list, a refreshed or cut KTV updates the team. */
    private val ktvListener = object : LiveGroupKTVView.KTVViewListener {
        override fun onVisibilityChanged(visibility: Int) {}

        override fun getLiveMembers(): List<STLiveMember>? = syriVel()?.lives

        override fun onSingRequested() {
            findViewById<View>(R.id.live_group_ktv_songs)!!.visibility = View.VISIBLE
        }

        override fun onSelectClicked() = onSingRequested()

        override fun onKtvRefreshed(syriVel: SyriVel?) = onSongCut(syriVel)

        override fun onSongCut(syriVel: SyriVel?) {
            val manager = liveGroupManager as? LiveGroupManager ?: return
            val team = manager.syriVelHolder.getSyriVel() ?: return
            syriVel ?: return
            team.ktv = syriVel.ktv
            team.mode = syriVel.mode
            manager.setMode(syriVel.mode)
            notifyKTVViewChanged()
        }

        override fun onCutSongStart() {
            (liveGroupManager as? LiveGroupManager)?.markLastActiveTime()
        }
    }
    // KTV: a team in KTV mode shows its song list; a picked song adds to the picked count.
    // The manager calls these from its answers, which may land off the main thread.
    override fun notifyKTVViewChanged() = runOnUiThread {
        val songs = findViewById<KTVSelectSongView>(R.id.live_group_ktv_songs)!!
        val ktv = syriVel()?.checkMode(SyriVel.KTV_MODE) == true
        if (ktv && songs.adapter == null) {
            songs.listener = object : KTVSelectSongView.Listener {
                override fun onSongSelected(count: Int) {
                    val team = syriVel()?.ktv ?: return
                    team.selected_count += count
                    notifyKTVSelectedCount(team.selected_count)
                }
            }
            songs.show(syriVel())
        }
        songs.visibility = if (ktv) View.VISIBLE else View.GONE
        findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)!!
            .setView(syriVel(), (liveGroupManager as? LiveGroupManager)?.getRtcService())
        showMusicEntry()
    }

    override fun notifyKTVSelectedCount(count: Int) = runOnUiThread {
        text(R.id.live_group_ktv_count).text = getString(R.string.live_group_ktv_selected_count, count)
        findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)!!.notifyKTVSelectedCount(count)
    }
    override fun notifyKsongApplyResult(status: Any?, msg: String?) {}
    override fun refreshLyricView(position: Any?) = runOnUiThread {
        (position as? Int)?.let { findViewById<LiveGroupKTVView>(R.id.live_group_ktv_view)!!.setLyricPosition(it) }
    }
    override fun notifyPKMatchResult(result: Any?) {}
    override fun notifyPKReadyViewChanged(matching: Boolean) {}
    override fun notifyPKScoreViewChanged() {}
    override fun notifyChallengeSteamViewsChanged(data: Any?) {}
    /** A gift message: its sender and gift. (A loaded gift, the effect animation to play, has no player here.) */
    override fun showGiftEffect(gift: Any?) {
        val msg = gift as? CustomMsg ?: return
        showEffect(getString(R.string.live_group_gift_sent, msg.member?.nickname ?: msg.nickname ?: msg.account.orEmpty(), giftName(msg)))
    }
    override fun showChallengeGiftEffect(msg: Any?) {}
    override fun showFriendApplyEffect(gift: Any?) {}
    override fun showGuardianAngelEffect(customMsg: CustomMsg?) {}
    /** A member with an entry effect comes in: their rank name, nickname and the entry text. */
    override fun showRoleUserEnterEffect(effect: Any?) {
        val enter = effect as? RoleEnterMessage ?: return
        val name = listOfNotNull(enter.special_effect?.rank_name, enter.member?.nickname).joinToString(" ")
        showEffect(getString(R.string.live_group_chat_line, name, getString(R.string.live_group_entered)))
    }
    override fun showSeriousGiftEffect(giftId: Any?, avatars: Any?) {}
    override fun showContribution(customMsg: CustomMsg?) {}
    override fun showEnterRelation(customMsg: CustomMsg?) {}
    override fun showGravityDialog(customMsg: CustomMsg?) {}
    override fun showGravityUpPopRoom(customMsg: CustomMsg?) {}
    override fun showGravityUpToastAll(customMsg: CustomMsg?) {}
    override fun showTalbeTraDialog(customMsg: CustomMsg?) {}
    override fun showReceiveGiftMicDialog(mic: Any?) {}
    override fun showPelvoTroBeginDialog(info: Any?) {}
    override fun showPelvoTroEnd() {}
    override fun showRelationBindDialog(data: Any?) {}
    override fun showRelationFeedBack(data: Any?) {}
    override fun updateRelationLine(customMsg: CustomMsg?) {}
    override fun updateWreath(data: Any?) {}
    override fun showRoomBanner(banner: VideoBannerModel) {}
    override fun dealActivePkView(show: Boolean, h5Url: String?) {}
    override fun dealCardPlayView(h5Url: String?) {}
    override fun dealSeriousGiftView(show: Boolean, h5Url: String?) {}

    companion object {
        @JvmStatic
        fun show(context: Context, teamId: String?) {
            val intent = Intent(context, LiveGroupActivity::class.java).putExtra("small_team_id", teamId)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
