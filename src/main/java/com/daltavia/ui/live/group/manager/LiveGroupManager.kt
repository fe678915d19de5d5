/*
 * Bridges the RTC engine and the IM chat-room events of a small-team live room to the attached
 * LiveGroupView, and decides when to rejoin or leave the team. RTC callbacks arrive through
 * rtcEventHandler, while chat-room status, kick-out and message events arrive through separate
 * listener objects. Every listener reads the current team from syriVelHolder at event time and
 * ignores or drops events for other rooms. The isReconnecting flag links the reconnecting and
 * connected connection states so that a rejoin follows a recovered connection. Manager kick-outs
 * and RTC errors outside a fixed list lead to exitSyriVel, and the full kick-out path also calls
 * release.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.sj_2
import apm.ApmService
import arrays.ArrayHelper
import callback.GroupCallback
import chatroom.ChatRoomKickOutEvent
import chatroom.ChatRoomStatus
import chatroom.ChatRoomStatusChangeData
import chatroom.EventScene
import chatroom.SessionType
import codec.ByteConverter
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.model.ChallengeDetail
import com.daltavia.ui.live.group.model.PrivateSyriVel
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelImpl
import com.daltavia.ui.login.bean.KickoutEvent
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.SyriVelUtils
import com.daltavia.utils.ThreadUtils2
import events.GroupEventBus
import idmap.IdConverter
import im.ImManager
import events.BatchEventListener
import events.EventListener2
import events.SceneEventListener
import immessage.EventItem
import imtrack.ImEventTracker
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import mainthread.MainHandler
import me.daltavia.R
import monitor.RoomJoinMonitor
import presenter.ILiveGroupPresenter
import roomstate.RoomState
import rtc.support.ClientRole
import rtcbase.RtcErrors
import rtc.RtcEngineEvents
import scene.ImScene
import zj.SensorsTracker
import team.LiveGroupView
import team.SmallTeamProvider
import toperror.TopErrorMsg

class LiveGroupManager : ILiveGroupPresenter {
    /**
     * Uses LiveGroupActivity's simple name, so log lines from this manager appear under the
     * activity's tag.
     */
    private val TAG: String = LiveGroupActivity::class.java.simpleName
    /**
     * Source of the current team for every callback; its small_team_id and chat_room_id are read
     * fresh on each event rather than cached.
     */
    private val syriVelHolder: SmallTeamProvider = SyriVelImpl()
    private var challengeDetail: ChallengeDetail? = null
    /**
     * Elapsed-realtime mark of the last updateMemberResult call made from volume callbacks; it is
     * compared against micCheckTimeMs.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Wall-clock mark of the last speaker list sent to the view; it starts at 0, so the first
     * non-empty volume callback always passes the throttle.
     */
    private var lastSpeakNotifyTime: Long = 0
    private var view: LiveGroupView? = null
    private val callback: GroupCallback = GroupCallback()
    /**
     * Read once when the manager is constructed; later configuration changes are not seen through
     * this field.
     */
    private val configuration: V3Configuration? = ConfigHolder.getV3Config()
    private var context: Context? = null
    private var rtcService: IRtcService? = null
    var currentMember: CurrentMember? = null
    var isExiting = false
    var privateSyriVel: PrivateSyriVel? = null
    var mode = SyriVel.DEFAULT_MODE
    var currentRoomId = ""
    var lifecycle: sj_2? = null
    var channelJoined = false
    var isChannelJoined = false
    val eventBus = GroupEventBus()
    var isKicked = false
    /**
     * Set when the connection enters the reconnecting state and cleared on the next connected
     * state, which then triggers a rejoin.
     */
    private var isReconnecting = false
    private val density: Float = 0.39215687f
    /**
     * Minimum gap between speaker-list updates; callbacks at 1000, 1200 and 1450 ms after an
     * update at 1000 send only at 1000 and 1450.
     */
    private val speakCheckIntervalMs = 400L
    private var lastRole: Int? = -1

    /**
     * Callbacks that touch the view or the team post their work with ThreadUtils2.runOnUiThread,
     * while onStreamMessage decodes its bytes before posting and the stats, connection and mixing
     * callbacks act on the calling thread.
     */
    val rtcEventHandler: RtcEngineEvents = object : RtcEngineEvents {
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            ThreadUtils2.runOnUiThread {
                LogUtils2.d(
                    TAG,
                    "onClientRoleChanged-角色发生变化 :: oldRole = $oldRole, newRole = $newRole"
                )
                // Only the audience-to-mic-speaker transition calls onBecomeSpeaker; every other
                // change, including the reverse one, is only logged.
                if (oldRole == ClientRole.AUDIENCE.value && newRole == ClientRole.MIC_SPEAKER.value) {
                    SyriVelUtils.onBecomeSpeaker(context, null, null, syriVelHolder.getSyriVel(), "")
                }
            }
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            // 在 5 秒内按照顺序收到了对方发送的数据包
            var position = -1
            if (data != null) {
                // The stream payload is read as an int and used as the lyric position.
                position = ByteConverter.toInt(data)
            }
            ThreadUtils2.runOnUiThread {
                view?.refreshLyricView(position)
            }
            LogUtils2.d(
                TAG,
                "在 5 秒内按照顺序收到了对方发送的数据包-onStreamMessage :: uid = $uid, streamId = $streamId, position = $position"
            )
        }

        // Missed stream packets are only logged, and the lyric view keeps its last position.
        override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
            LogUtils2.d(
                TAG,
                "未在 5 秒内收到对方发送的数据包-onStreamMessageError :: uid = $uid, streamId = $streamId, error = $error"
            )
        }

        override fun getHandlerName(): String = "LiveGroupManager"

        // An offline user is only logged, with the RTC uid converted to a member id for the log
        // line.
        override fun onUserOffline(uid: Int, reason: Int) {
            ThreadUtils2.runOnUiThread {
                LogUtils2.d(
                    TAG,
                    "onUserOffline-主播离线 :: uid = $uid, memberId = ${IdConverter.convert(uid.toString(), IdConverter.IdType.MEMBER)}"
                )
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            ThreadUtils2.runOnUiThread {
                view?.notifyLiveMemberChanged()
            }
        }

        override fun onJoinChannelSuccess(
            channel: String?,
            uid: Int,
            elapsed: Int,
        ) {
            ThreadUtils2.runOnUiThread {
                // Requires context to have been set before the join succeeds, because of the
                // non-null assertion.
                RoomJoinMonitor.get(context!!).onSuccess(RoomJoinMonitor.Scene.SMALL_TEAM, RoomJoinMonitor.Source.AGORA)
                rtcService?.setChannelJoined(true)
                view?.notifyLiveMemberChanged()
            }
        }

        override fun onError(err: Int) {
            ThreadUtils2.runOnUiThread {
                val errorMsg = RtcErrors.getErrorMsg(err)
                // Codes in this list are recorded as join failures but keep the session; any other
                // code first exits the team with the mapped message, and both paths then report to
                // RoomJoinMonitor.
                if (err != 17 && err != 18 && err != 1003 && err != 1005 && err != 1027 && err != 1501) {
                    exitSyriVel(errorMsg)
                }
                RoomJoinMonitor.get(context!!).onFailure(
                    RoomJoinMonitor.Scene.SMALL_TEAM,
                    RoomJoinMonitor.Source.AGORA,
                    "$err:$errorMsg"
                )
            }
        }

        override fun onRequestToken() {
            ThreadUtils2.runOnUiThread {
                // On a token request the chat-room view is left first, then the team is rejoined
                // with true as the second argument.
                view?.exitChatRoom(false, false)
                LogUtils2.i(TAG, "onRequestToken() ::")
                joinSyriVel(syriVelHolder.getSyriVel()?.small_team_id, true, null, null)
            }
        }

        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int,
        ) {
            // First pass, off the UI thread: if the local user (uid 0) has volume above zero and
            // micCheckTimeMs has elapsed, updateMemberResult runs; with a 10000 ms interval, a hit
            // 5 s after the last update is skipped and one at 10.5 s runs.
            speakers?.run {
                if (speakers.isNotEmpty()) {
                    // uid 为 0 表示本地用户
                    val status = speakers.firstOrNull { audioInfo ->
                        (audioInfo.uid == 0 && audioInfo.volume > 0)
                    }
                    status?.let {
                        if (SystemClock.elapsedRealtime() - lastUpdateTime > micCheckTimeMs) {
                            lastUpdateTime = SystemClock.elapsedRealtime()
                            updateMemberResult()
                        }
                    }
                }
            }
            ThreadUtils2.runOnUiThread {
                LogUtils2.d(
                    TAG,
                    "onAudioVolumeIndication :: speakers size = ${speakers?.size}, totalVolume = $totalVolume"
                )
                if (speakers != null && speakers.isNotEmpty()) {
                    val list = ArrayList<String>()
                    for (info in speakers) {
                        LogUtils2.d(TAG, "onAudioVolumeIndication :: uid = ${info.uid}, volume = ${info.volume}")
                        // Volumes outside 0..255 are skipped; a member is listed only with volume
                        // above zero and a non-empty member id.
                        if (info.volume >= 0 && info.volume < 256) {
                            var memberId: String? = IdConverter.convert(info.uid.toString(), IdConverter.IdType.MEMBER)
                            LogUtils2.d(TAG, "onAudioVolumeIndication :: memberId = $memberId")
                            // The local user reports uid 0, so its id is taken from currentMember
                            // instead of the converter's result.
                            if (info.uid == 0) {
                                memberId = currentMember?.id
                            }
                            if (!TextUtils.isEmpty(memberId) && info.volume > 0) {
                                list.add(memberId!!)
                            }
                        }
                        if (info.uid == 0) {
                            ExtCurrentMember.mine(context).member_id
                        }
                        ArrayHelper.check(speakers)
                    }
                    // The list can be empty when every speaker is at volume 0, and it is still
                    // sent, subject to the same 400 ms throttle.
                    if (System.currentTimeMillis() - lastSpeakNotifyTime > speakCheckIntervalMs) {
                        lastSpeakNotifyTime = System.currentTimeMillis()
                        view?.notifyUserSpeakChanged(list)
                    }
                }
            }
        }

        override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
            // A zero frozen rate is not reported; a null stats object does not match this check
            // and is reported with the text null.
            if (stats?.frozenRate == 0) {
                return
            }
            // The frozen rate is sent as the RTC stuck ratio, tagged with audio as the stuck type.
            ApmService.getMonitor().trackApmMonitor(
                "agora_monitor",
                "rtc_stuck_ratio",
                stats?.frozenRate.toString(),
            ) {
                put("stuck_type", "audio")
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            when (state) {
                // A connected state clears the RTC banner by passing an empty message, and rejoins
                // only if a reconnecting state was seen before.
                Constants.CONNECTION_STATE_CONNECTED -> {
                    view?.showTopErrorMsg(TopErrorMsg("", TopErrorMsg.Type.Rtc), false)
                    if (isReconnecting) {
                        // 重连成功，重新加入小队
                        isReconnecting = false
                        val syriVelId = syriVelHolder.getSyriVel()?.small_team_id
                        // Unlike the token path, this rejoin passes false as the second argument.
                        joinSyriVel(syriVelId, false, null, null)
                    }
                }
                Constants.CONNECTION_STATE_RECONNECTING -> {
                    isReconnecting = true
                    // The network banner is shown only when the reconnect was caused by an
                    // interruption; other reasons still set isReconnecting.
                    if (reason == Constants.CONNECTION_CHANGED_INTERRUPTED) {
                        view?.showTopErrorMsg(TopErrorMsg("网络异常，请检查网络连接", TopErrorMsg.Type.Rtc), false)
                    }
                }
            }
        }

        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            // Duration and position are read only for the log lines below.
            val duration = rtcService?.getAudioMixingDuration()
            val currentPosition = rtcService?.getAudioMixingCurrentPosition()
            LogUtils2.log(
                "LiveGroupKTVView",
                "onAudioMixingStateChanged-音乐文件播放状态回调 :: musicDuration = $duration, musicCurrDuration = $currentPosition",
                false
            )
            // 710, 711 and 713 are the states logged as playing, paused and stopped; every state
            // other than 710 marks mixing as not playing.
            if (state == 710) {
                LogUtils2.log(
                    "LiveGroupKTVView",
                    "onAudioMixingStateChanged-音乐文件正常播放 :: musicDuration = $duration, musicCurrDuration = $currentPosition",
                    false
                )
                rtcService?.setIsPlayAudioMixing(true)
            } else if (state == 711) {
                LogUtils2.log(
                    "LiveGroupKTVView",
                    "onAudioMixingStateChanged-音乐文件暂停播放 :: musicDuration = $duration, musicCurrDuration = $currentPosition",
                    false
                )
                rtcService?.setIsPlayAudioMixing(false)
            } else if (state == 713) {
                LogUtils2.log(
                    "LiveGroupKTVView",
                    "onAudioMixingStateChanged-音乐文件停止播放 :: musicDuration = $duration, musicCurrDuration = $currentPosition",
                    false
                )
                // Only a stop with error code 723 acts further: KTV mode cuts to the next song
                // with the finish_me_cut reason, and other modes only refresh the view with 713.
                if (errorCode == 723) {
                    val syriVel = syriVelHolder.getSyriVel()
                    if (syriVel?.checkMode(SyriVel.KTV_MODE) == true) {
                        runCutSong("finish_me_cut")
                    } else {
                        // 非KTV模式，不用切歌，刷新界面
                        view?.notifyMusicStateChanged(713)
                    }
                }
                rtcService?.setIsPlayAudioMixing(false)
            } else {
                rtcService?.setIsPlayAudioMixing(false)
            }
        }
    }
    /**
     * Handles broken-network and kick statuses by stopping music and deactivating RoomState; the
     * chat-room exit, the loading text and its click handler are applied only for kicks.
     */
    private val onlineObserver = object : SceneEventListener<ChatRoomStatus> {

        override fun onEvent(status: ChatRoomStatus?, scence: EventScene?) {
            // This local value shadows the isKicked field, which this observer leaves unchanged.
            val isKicked = status == ChatRoomStatus.KICKOUT || status == ChatRoomStatus.KICK_BY_OTHER_CLIENT
            if (status == ChatRoomStatus.NET_BROKEN || isKicked) {
                LogUtils2.w(TAG, "onlineStatusObserver :: NET_BROKEN or KICKOUT，so exit chat room!")
                rtcService?.stopMusic()
                if (isKicked) {
                    view?.exitChatRoom(false, false)
                }
                if (RoomState.isActive()) {
                    RoomState.setActive(false)
                }
                val loadingTextRes = if (isKicked) {
                    R.string.small_team_you_have_been_removed
                } else {
                    R.string.small_team_disconnect
                }
                if (isKicked) {
                    // Because this branch runs only for kicks, the click handler is always created
                    // with isKicked true and exits the team when tapped.
                    view?.setLoadingText(context!!.getString(loadingTextRes), true)
                        ?.setOnClickListener(OnlineObserverClick(this@LiveGroupManager, isKicked))
                }
            }
        }

    }

    private val lifecycleHandler = ChatRoomStatusEventListener2()
    /**
     * Keeps only chat-room messages whose session id equals the current team's chat room; custom
     * messages go to handleCustomMessage, text and image go to the chat list, and other types are
     * dropped.
     */
    private val chatMessageObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(it: List<EventItem<CustomMsg>>?) {
            it?.let {
                if (it.isEmpty()) {
                    // This ends only the let block, which has nothing after it, so an empty batch
                    // does nothing.
                    return@let
                }

                it.forEach { item ->
                    val roomId = syriVelHolder.getSyriVel()?.chat_room_id
                    val chatRoomId = item.sessionId
                    if (SessionType.ChatRoom == item.sessionType && roomId == chatRoomId) {
                        when (item.msgType) {
                            EventItem.ImMessageType.CUSTOM -> {
                                item.content?.let { customMsg ->
                                    handleCustomMessage(customMsg, item)
                                }
                            }
                            EventItem.ImMessageType.TEXT -> {
                                view?.notifyChatListChanged(item)
                            }
                            EventItem.ImMessageType.IMAGE -> {
                                view?.notifyChatListChanged(item)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
    private val rtcHandler = CustomMsgListener()
    /**
     * Unlike chatMessageObserver, this applies no session or type filter and sends every item that
     * has content to handleCustomMessage.
     */
    private val chatMsgObserver = object : BatchEventListener<CustomMsg> {

        override fun onEvent(imMessages: List<EventItem<CustomMsg>>?) {
            imMessages?.run {
                if (imMessages.isEmpty()) {
                    // Because run is inline, this return leaves onEvent itself.
                    return
                }
                LogUtils2.d(TAG, "imMessageObserver-小队IM一对一消息 :: imMessageList size = ${imMessages.size}")
                imMessages.forEach { imMessage ->
                    LogUtils2.d(TAG, "imMessageObserver :: msgType = ${imMessage.msgType}")
                    imMessage.content?.let { customMessage ->
                        handleCustomMessage(customMessage, imMessage)
                    }
                }
            }
        }

    }
    private val timerHandler = CustomMsgsListener()
    /**
     * Events for any other room are dropped; if both the event and the team have a null room id,
     * the check passes and the null-safe run block skips the rest.
     */
    private val chatRoomObserver = object : EventListener2<ChatRoomStatusChangeData> {
        override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData?) {
            val roomId = chatRoomStatusChangeData?.roomId
            if (roomId != syriVelHolder.getSyriVel()?.chat_room_id) {
                return
            }
            chatRoomStatusChangeData?.run {
                LogUtils2.d(
                    TAG,
                    "chatRoomObserver :: chatRoomStatusChangeData.status = ${chatRoomStatusChangeData.status} roomId = ${chatRoomStatusChangeData.roomId}"
                )
                when (chatRoomStatusChangeData.status) {
                    // A logged-in status clears the chat-room banner, unlogin or broken network
                    // shows it, and other statuses leave it unchanged.
                    ChatRoomStatus.LOGINED -> view?.showTopErrorMsg(
                        TopErrorMsg("", TopErrorMsg.Type.ChatRoom),
                        false
                    )
                    ChatRoomStatus.UNLOGIN, ChatRoomStatus.NET_BROKEN -> view?.showTopErrorMsg(
                        TopErrorMsg("聊天室断开，请检查网络连接", TopErrorMsg.Type.ChatRoom),
                        false
                    )
                    else -> {
                    }
                }
            }
        }
    }
    private val roomStateObserver = RoomStateObserver()
    /**
     * Every kick-out is tracked, but only kicks by a manager are acted on here.
     */
    private val eventObserver: SceneEventListener<ChatRoomKickOutEvent> = object : SceneEventListener<ChatRoomKickOutEvent> {

        override fun onEvent(it: ChatRoomKickOutEvent?, scence: EventScene?) {
            LogUtils2.w("KickoutEvent", "kickOutObserver :: chatRoomId = ${it?.roomId}, kickOutReason = ${it?.reason}")
            ImEventTracker.trackEvent(
                "KICKOUT",
                syriVelHolder.getSyriVel()?.small_team_id ?: "",
                "",
                ImScene.SMALL_TEAM.toString(),
                it?.reason?.name ?: "",
                "LiveGroupManager_kickOutObserver"
            )
            if (it?.reason == ChatRoomKickOutEvent.KickOutReason.KICK_OUT_BY_MANAGER) {
                // 砖石用户被踢不挂断
                val config = PreferenceUtils.getV3Configuration(context)
                // A diamonds member, with kicked_out_open set to 1, is not removed: the team is
                // rejoined and, once done, the chat room is re-entered and onChatRoomRejoined
                // runs, skipping the exit path below.
                if (config?.kicked_out_open == 1 &&
                    "diamonds" == currentMember?.member_privilege?.name
                ) {
                    joinSyriVel(
                        syriVelHolder.getSyriVel()?.small_team_id,
                        false,
                        null,
                        null,
                        toDo = {
                            ImManager.getChatRoomService()?.enterRoom(syriVelHolder.getSyriVel()?.chat_room_id, null)
                            onChatRoomRejoined()
                        }
                    )
                    return
                }
                val nimRoomId = it?.roomId
                val code = it?.extension?.get("reason")?.toString()
                val syriVel = syriVelHolder.getSyriVel()
                // The exit path needs the kick to target the current team's chat room and to carry
                // a non-empty reason code in its extension; otherwise the kick is only tracked.
                if (nimRoomId == syriVel?.chat_room_id
                    && !TextUtils.isEmpty(code)
                ) {
                    // The kick time and room ids are stored before exiting, so they are saved even
                    // though the team is released a few lines later.
                    KickoutEvent.setKickoutTime(context, nimRoomId, code)
                    KickoutEvent.saveKickOutRoomId(context, syriVel?.small_team_id, nimRoomId, KickoutEvent.SMALL_TEAM_ROOM)
                    SensorsTracker.track(
                        "kickout_room_receive",
                        SensorsJsonObject.build()
                            .put("kickout_room_type", KickoutEvent.SMALL_TEAM_ROOM)
                            .put("kickout_room_id", syriVel?.small_team_id)
                            .put("kickout_nim_room_id", nimRoomId)
                            .put("kickout_room_time", System.currentTimeMillis())
                    )
                    val hint = context?.getString(R.string.small_team_remove_me_hint)
                    exitSyriVel(hint)
                    if (RoomState.isActive()) {
                        RoomState.setActive(false)
                    }
                    view?.setLoadingText(hint, true)
                    view?.exitChatRoom(false, true)
                    release()
                    // The leave-room prompt is posted 500 ms after release rather than shown at
                    // once.
                    MainHandler.get().postDelayed({
                        NobleVipClientBean.showLeaveRoom()
                    }, 500L)
                }
            }
        }
    }

    private val teamCallback = ChatRoomEventListener()
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    private var firstCheck = true

    // 麦位状态检查间隔，默认 10s
    private var micCheckTimeMs = (ConfigHolder.getV3Config()?.rtc_check_mic_status_time ?: 10) * 1000
    /**
     * Marks the user as not speaking only when a team id exists, but calls updateMemberStatus in
     * every case.
     */
    private val checkMicRunnable = Runnable {
        val syriVelId = syriVelHolder.getSyriVel()?.small_team_id
        syriVelId?.run { setSpeaking(syriVelId, false) }
        updateMemberStatus()
    }

    /**
     * Holds the manager strongly; when kicked it exits the team with no message, otherwise it
     * rejoins with true as the second argument.
     */
    class OnlineObserverClick(val manager: LiveGroupManager, val isKicked: Boolean) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (isKicked) {
                manager.exitSyriVel(null)
            } else {
                manager.joinSyriVel(
                    manager.syriVelHolder.getSyriVel()?.small_team_id,
                    true,
                    null,
                    null
                )
            }
        }

    }

    companion object {
        /**
         * Evaluated once, when the companion is first initialized, from the application context's
         * external background directory, with a trailing slash appended.
         */
        private var backgroundDir = AppContextHolder.getContext().getExternalFilesDir("background")
            .toString() + "/"
        /**
         * One minute expressed in milliseconds, which is 60000.
         */
        var ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1)

    }

}
