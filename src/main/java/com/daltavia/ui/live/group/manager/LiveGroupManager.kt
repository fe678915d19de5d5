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

/*
 * Coordinates a group live room: static helpers in the companion take the manager plus fresh
 * server data and push it into the shared team state in syriVelHolder, into the RTC service and
 * into the attached LiveGroupView. Member loading comes first: onMembersLoaded merges loaded
 * members with the team's current lives, refreshes the list, sends the enter message and prepares
 * the RTC channel only once. Joining picks a token and client role from the team data and hands
 * the service to a stream emitter, after which onRtcReady refreshes the KTV view. Custom messages
 * and team updates replace the held team and refresh only the view parts they touch.
 */

/*
 * Keeps the client-side state of a small-team live room and turns server data into view updates.
 * The current team sits in syriVelHolder and is changed in place: cutSongWithKtv and
 * handleMusicMode copy fields from a server-returned SyriVel into it, call setMode, then ask the
 * LiveGroupView to refresh. sendEnterChatRoomMsg builds a local enter message at most once per
 * manager. currentMember, view and context are shared by most methods, and createGiftMsg needs
 * currentMember set before it is called.
 */

/*
 * Turns incoming custom chat-room messages for a small-team live room into UI updates and state
 * changes. doRealCustomMsg picks a branch from the message type's ordinal. Each branch writes the
 * shared team state held by syriVelModel and calls liveGroupView, and some branches also open
 * web pages, post bus events or show dialogs. After the branch, every message is tracked and
 * checked against world-broadcast types. Unless an early return applies, it is then attached to
 * its EventItem and appended to the chat list, with cheap public gift messages going to
 * foldGiftQueue instead.
 */

/*
 * Runs one user's session in a group room: it loads a small team from the server, enters its IM
 * chat room, fetches chat-room member lists, leaves the mic, fetches challenge data and caches the
 * team background image on disk. fetchSyriVelRoom passes a fetched team to onSyriVelLoaded
 * with the join flag. switchSyriVel stores a team in syriVelHolder and then either enters the
 * chat room through enterChatRoom and joinChatRoom or posts the refresh runnable. syriVelHolder
 * holds the current team, and most methods read the team and its chat_room_id from it. context
 * must be set before any join or failure path runs, because those paths dereference it with !!.
 */

/*
 * Coordinates a small-team live room: it requests data from the API and pushes the results to an
 * ILiveGroupView, and it keeps the current team in a shared ISmallTeamHolder that most methods
 * read and some responses update. Guest lists from chat-room members are merged, ordered, turned
 * into member ids and filtered against the team's lives, then sent through fetchLiveMembers, which
 * feeds onGuestMembersLoaded. Network calls are asynchronous, so view updates and holder changes
 * arrive later in their callbacks, not when the request method returns. notifyViewsChanged
 * refreshes every view section in a fixed order, then loads the caller's own user info and
 * schedules afterViewsChanged after a delay that depends on music mode.
 */

/*
 * Manages the client side of a small-team live room: team members, message observers, the RTC
 * event handler, gifts and chat messages. Methods read and update the team held by
 * `syriVelHolder` and the map entries for members on and off the mic, then ask `view` to refresh
 * or to show loading and effects. User actions (gifts, text messages, exit notices) go out as
 * server requests or IM messages, and their results are reported as analytics events.
 * `registerMsgObservers` reads the team's chat room id, so it should run after the team is loaded;
 * `refreshRtcEventHandler` needs `rtcService` set before it can do anything.
 */

/*
 * Coordinates a small-team group live room: it holds the current team, member, mode and RTC
 * service, and drives mic switching, RTC role changes, IM listener setup and Sensors analytics.
 * The secondary constructor fills in the member, lifecycle, context and view, and sets the shared
 * background directory. The listener objects are built with this manager as their back-reference.
 * Team data is always read through syriVelHolder, so role updates and tracking reflect whatever
 * team it currently holds. Group-chat duration works in two steps: startGroupChatTimer starts a
 * named Sensors timer, and reportGroupChatDuration must come later to read it.
 */
package com.daltavia.ui.live.group.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import apm.ApmService
import callback.GroupCallback
import chatroom.ChatRoomKickOutEvent
import chatroom.ChatRoomStatus
import chatroom.ChatRoomStatusChangeData
import imstate.ImChatRoomType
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
import imdata.EventItem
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
import rtc.support.ErrorMessages
import rtc.RtcEngineEvents
import chatroom.ImScene
import zj.SensorsTracker
import team.LiveGroupView
import toperror.TopErrorMsg
import channel.MusicPlayer
import Rp.CustomGiftLoader
import scoped.ScopeOwner
import Zr.LiveGroupSwitch
import callback.ApiCallBuilder
import android.graphics.Bitmap
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.group.model.KTVProgram
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVelUserInfo
import util.StringUtils
import kotlin.jvm.internal.Ref
import common.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rtc.support.LiveMode
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File
import java.io.FileOutputStream
import app.api.ApiResultHandler
import app.api.ApiService
import com.obrovan.core.liveroom.repo.bean.MedalType
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.group.model.Song
import com.daltavia.ui.me.bean.ExtendInfo
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.AvatarUrlUtils
import com.daltavia.utils.CacheUtils
import com.daltavia.utils.LiveRouter
import app.configuration.DownloadUtil
import live.floatview.FoldGiftQueue
import json.JsonUtils
import ktv.GameState
import medal.MedalManager
import request.enqueue
import app.network3.NetworkManager
import callback.BaseResponseCallback
import app.share2.ApiResultCode
import tracker.ActionTracker
import app.delegate.ActivityStateChecker
import analysis.AnalysisService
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
import com.daltavia.ui.live.base.bean.JoinGroupInviteData
import com.daltavia.ui.live.base.dialog.JoinGroupInviteDialog
import com.daltavia.ui.live.brand.BrandReplaceUIBean
import com.daltavia.ui.live.video.widget.view.LiveSourceHelper
import com.daltavia.ui.message.event.EventRefreshGroupList
import com.daltavia.ui.webview.container.BaseWebViewActivity
import com.daltavia.utils.ConfigUtil
import com.daltavia.utils.LogUtil
import core.LiveManager
import analytics.EventBuilder
import helper.JsonConverter
import report.LiveRoomType
import router.Router
import router.withParam
import service.ServiceLocator
import stat.EventReporter
import state.GroupDismissState
import util.StringUtil
import track.MessageTracker
import web.UrlBuilder
import bitmap.BitmapFileLoader
import callback.ResultCallback
import chatroom.RoomMemberType
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.obrovan.core.im.common.bean.ImChatRoomMember
import com.daltavia.utils.ImageLoader
import joinstate.PendingJoinState
import roomtrack.RoomTracker
import toast.ToastUtil
import android.app.Activity
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.live.view.banner.bean.LiveCardPlay
import com.daltavia.utils.Preferences
import textutil.TextUtil
import contract.ILiveGroupManager
import group.ISmallTeamHolder
import status.ResultCode
import util.ContextUtils
import app.delegate.ActivityUtils
import core.isAvailable
import com.obrovan.base.dot.model.DotApiModel
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.live.base.model.VideoChatMsgResponse
import com.daltavia.ui.live.group.model.GroupChatMessage
import com.daltavia.ui.live.group.model.GroupChatMessageBody
import com.daltavia.ui.live.group.model.STOfflineMixingPosition
import com.daltavia.ui.live.group.model.SyriVelExitBody
import enter.LiveEnterTypeTracker
import immsg.ImMessage
import livechat.LiveChatMsgService
import navigation.RouterHelper
import app.gift.backpack.SensorsTrackerHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.daltavia.utils.VestAppUtils
import enter.EnterFailReason
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.get
import im.ImDataSource

class LiveGroupManager() : ILiveGroupPresenter, ScopeOwner, LiveManager, ILiveGroupManager, KoinComponent {
    /**
     * Uses LiveGroupActivity's simple name, so log lines from this manager appear under the
     * activity's tag.
     */
    val TAG: String = LiveGroupActivity::class.java.simpleName
    /**
     * Source of the current team for every callback; its small_team_id and chat_room_id are read
     * fresh on each event rather than cached.
     */
    val syriVelHolder: ISmallTeamHolder = SyriVelImpl()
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
    private val configuration: V3Configuration? = ConfigHolder.getV3Configuration()
    var context: Context? = null
    private var rtcService: IRtcService? = null
    var currentMember: CurrentMember? = null
    var isExiting = false
    var privateSyriVel: PrivateSyriVel? = null
    var mode: String? = SyriVel.DEFAULT_MODE
    var currentRoomId: String? = ""
    var lifecycle: LifecycleOwner? = null
    var channelJoined = false
    @set:JvmName("setIsChannelJoined")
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
     * while onStreamMessage decodes its bytes before posting, and the stats callbacks and the
     * mixing state bookkeeping act on the calling thread.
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

        override val sessionId: String = "LiveGroupManager"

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
            channel: String,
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
                val errorMsg = ErrorMessages.getErrorMessage(err)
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
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>,
            totalVolume: Int,
        ) {
            // First pass, off the UI thread: if the local user (uid 0) has volume above zero and
            // micCheckTimeMs has elapsed, updateMemberResult runs; with a 10000 ms interval, a hit
            // 5 s after the last update is skipped and one at 10.5 s runs.
            speakers?.run {
                if (speakers.isNotEmpty()) {
                    // uid 为 0 表示本地用户
                    val status = speakers.firstOrNull { audioInfo ->
                        (audioInfo?.uid == 0 && audioInfo.volume > 0)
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
                        if (info == null) continue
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
                Constants.CONNECTION_STATE_CONNECTED -> ThreadUtils2.runOnUiThread {
                    view?.showTopErrorMsg(TopErrorMsg("", TopErrorMsg.Type.Rtc), false)
                    if (isReconnecting) {
                        // 重连成功，重新加入小队
                        isReconnecting = false
                        val syriVelId = syriVelHolder.getSyriVel()?.small_team_id
                        // Unlike the token path, this rejoin passes false as the second argument.
                        joinSyriVel(syriVelId, false, null, null)
                    }
                }
                Constants.CONNECTION_STATE_RECONNECTING -> ThreadUtils2.runOnUiThread {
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
                if (errorCode == 723) ThreadUtils2.runOnUiThread {
                    val syriVel = syriVelHolder.getSyriVel()
                    if (syriVel?.checkMode(SyriVel.KTV_MODE) == true) {
                        cutSongWithKtv("finish_me_cut")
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

        override fun onEvent(status: ChatRoomStatus, scence: ImScene) {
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
    private val lifecycleHandler = ChatRoomStatusEventListener()
    /**
     * Keeps only chat-room messages whose session id equals the current team's chat room; custom
     * messages go to handleCustomMessage, text and image go to the chat list, and other types are
     * dropped.
     */
    private val chatMessageObserver = object : BatchEventListener<CustomMsg> {
        override fun onEvent(it: List<EventItem<CustomMsg>>) {
            it?.let {
                if (it.isEmpty()) {
                    // This ends only the let block, which has nothing after it, so an empty batch
                    // does nothing.
                    return@let
                }

                it.forEach { item ->
                    val roomId = syriVelHolder.getSyriVel()?.chat_room_id
                    val chatRoomId = item.roomId
                    if (ImChatRoomType.ChatRoom == item.scene && roomId == chatRoomId) {
                        when (item.type) {
                            EventItem.ImMessageType.CUSTOM -> {
                                item.data?.let { customMsg ->
                                    doRealCustomMsg(customMsg, item)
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

        override fun onEvent(imMessages: List<EventItem<CustomMsg>>) {
            imMessages?.run {
                if (imMessages.isEmpty()) {
                    // Because run is inline, this return leaves onEvent itself.
                    return
                }
                LogUtils2.d(TAG, "imMessageObserver-小队IM一对一消息 :: imMessageList size = ${imMessages.size}")
                imMessages.forEach { imMessage ->
                    LogUtils2.d(TAG, "imMessageObserver :: msgType = ${imMessage.type}")
                    imMessage.data?.let { customMessage ->
                        doRealCustomMsg(customMessage, imMessage)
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
        override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData) {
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
    private val roomStateObserver = ChatRoomStatusListener()
    /**
     * Every kick-out is tracked, but only kicks by a manager are acted on here.
     */
    private val eventObserver: SceneEventListener<ChatRoomKickOutEvent> = object : SceneEventListener<ChatRoomKickOutEvent> {

        override fun onEvent(it: ChatRoomKickOutEvent, scence: ImScene) {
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
                            ImManager.getService()?.enterChatRoom(syriVelHolder.getSyriVel()?.chat_room_id, null)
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
    var handler: Handler? = Handler(Looper.getMainLooper())
    private var firstCheck = true
    // 麦位状态检查间隔，默认 10s
    private var micCheckTimeMs = (ConfigHolder.getV3Configuration()?.rtc_check_mic_status_time ?: 10) * 1000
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
        // Default delay used by postDelayedJoin
        @JvmField
        var defaultJoinDelayMillis: Long = 0L
        // The call result is not used
        @JvmStatic
        fun onCallSuccess(call: Call<*>, response: Response<*>) {
        }
        // Failures are ignored
        @JvmStatic
        fun onCallFailure(call: Call<*>, t: Throwable?) {
        }
        /**
         * Routes both outcomes of the built call to the no-op handlers above, so the call runs but
         * its result and any error are dropped.
         */
        @JvmStatic
        fun <T> enqueueCallback(builder: ApiCallBuilder<T>) {
            builder.onSuccess { call, response ->
                onCallSuccess(call, response)
            }
            builder.onFailure { call, t ->
                onCallFailure(call, t)
            }
        }
        @JvmStatic
        fun trackCutSong(
            syriVelId: String?,
            syriVel: SyriVel,
            cutSongState: String?,
            ktvProgram: KTVProgram?,
            file: File?,
            voiceFile: File?,
            lrcFile: File?,
            zrcFile: File?,
            eventParams: HashMap<String, String>
        ) {
            // Null ids and names become empty strings so every key is always present in the event.
            eventParams["small_team_id"] = syriVelId ?: ""
            eventParams["small_team_name"] = syriVel.nickname ?: ""
            eventParams["channel_id"] = syriVel.channel_id ?: ""
            eventParams["small_team_cut_song_scene"] = cutSongState ?: ""
            eventParams["small_team_cut_song_music_id"] = ktvProgram?.musicId ?: ""
            // Size fields use toString on a nullable Long, so a missing file records the text
            // "null" rather than an empty string or zero.
            eventParams["small_team_cut_song_music_size"] = file?.length().toString()
            eventParams["small_team_cut_song_voice_size"] = voiceFile?.length().toString()
            eventParams["small_team_cut_song_lrc_size"] = lrcFile?.length().toString()
            eventParams["small_team_cut_song_zrc_size"] = zrcFile?.length().toString()
        }
        @JvmStatic
        fun applyCustomMsg(
            manager: LiveGroupManager,
            currMessage: EventItem<CustomMsg>,
            currCustomMsg: CustomMsg
        ) {
            currMessage.data = currCustomMsg
            currMessage.type = EventItem.ImMessageType.CUSTOM
            manager.view?.notifyChatListChanged(currMessage)
        }
        @JvmStatic
        fun onFirstMemberEntered(
            manager: LiveGroupManager,
            liveMembers: ArrayList<STLiveMember>?
        ) {
            // The size check guards the non-null assertion below; a null or empty list leaves the
            // member state untouched.
            if ((liveMembers?.size ?: 0) > 0) {
                manager.updateLiveMember(liveMembers!![0], true)
            }
        }
        @JvmStatic
        fun doCustomMsg(
            manager: LiveGroupManager,
            msg: CustomMsg,
            oldIsOnMic: Boolean,
            syriVel: SyriVel
        ) {
            val selfMember = manager.currentMember
            // Self is on mic only when it has a non-empty id and that id is in the new team's
            // can_speak list; a null list counts as off mic.
            val isOnMic =
                if (StringUtils.isEmpty(selfMember?.id)) false else syriVel.can_speak?.contains(
                    selfMember?.id
                ) ?: false
            // The changed member is computed against the old team before the holder is replaced
            // below, so this order must be kept for the diff to mean anything.
            val onOrOffMicMember = manager.syriVelHolder.syriVel?.getOnOrOffMicMember(syriVel)
            LogUtils2.d(
                manager.TAG,
                "doRealCustomMsg -> getOnOrOffMicMember :: onOrOffMicUid = ${onOrOffMicMember?.member?.id}"
            )
            manager.syriVelHolder.syriVel = syriVel
            when (msg.eventType) {
                CustomMsg.EventType.CUT_SONG -> {
                    manager.syriVelHolder.syriVel?.ktv = syriVel.ktv
                    manager.view?.notifyKTVSelectedCount(syriVel.ktv?.selected_count ?: 0)
                    manager.view?.notifyKTVViewChanged()
                    // Self's row is refreshed here only when self's own mic state flipped but the
                    // member reported as changed is someone else, and only when the remote config
                    // flag equals 1.
                    if (oldIsOnMic != isOnMic && onOrOffMicMember?.member?.id != selfMember?.id) {
                        ConfigHolder.getV3Configuration()?.let {
                            if (it.is_small_team_refresh_cutsong_mic_state() == 1) {
                                manager.view?.notifySingleMemberStatus(selfMember?.id, true)
                            }
                        }
                    }
                }

                else -> {
                }
            }
            if (LiveGroupSwitch.isOpen()) {
                manager.updateRtcRole()
            }
            // With no single changed member the whole member list is redrawn; otherwise only that
            // member's row is updated.
            if (onOrOffMicMember == null) {
                manager.view?.notifyLiveMemberChanged()
            } else {
                manager.view?.notifySingleMemberStatus(onOrOffMicMember.member?.id, true)
            }
            manager.view?.showChallengeGiftEffect(msg)
        }
        @JvmStatic
        fun applySyriVelUpdate(
            manager: LiveGroupManager,
            syriVel: SyriVel
        ) {
            // The team is read back from the holder rather than the argument, so the RTC calls use
            // whatever the holder now stores.
            manager.syriVelHolder.syriVel = syriVel
            val team = manager.syriVelHolder.syriVel
            if (team != null) {
                // Player state is reset before the new push URL and video layout are applied, and
                // layout uses the uids of the team's live members.
                manager.rtcService?.let { MusicPlayer.reset(it) }
                manager.rtcService?.setPushUrl(team.push_url)
                manager.rtcService?.setVideoCompositingLayout(team.getSTLiveMemberUids())
            }
            manager.view?.notifyLiveMemberChanged()
        }
        @JvmStatic
        fun applyMembersInfo(
            manager: LiveGroupManager,
            liveMembers: ArrayList<STLiveMember>?
        ) {
            manager.syriVelHolder.syriVel?.parseMembersInfo(liveMembers, 1)
            manager.view?.notifyKTVViewChanged()
            manager.view?.notifyLiveMemberChanged()
        }
        @JvmStatic
        fun onBackgroundReady(
            manager: LiveGroupManager,
            muteBackgroundUrl: String?,
            bitmap: Bitmap?
        ) {
            LogUtils2.d(
                manager.TAG,
                "downloadSyriVelBackground :: SimpleTarget -> onResourceReady :: bitmap is null = ${bitmap == null}"
            )
            manager.view?.notifyBackgroundChanged(muteBackgroundUrl, bitmap)
        }
        @JvmStatic
        fun saveBackgroundBitmap(
            manager: LiveGroupManager,
            muteBackgroundUrl: String?,
            muteFile: File,
            bitmap: Bitmap?
        ) {
            // The view is notified before the disk write, so display does not wait for the file.
            // With a null bitmap nothing is compressed, but the stream still creates or truncates
            // the file, leaving it empty.
            manager.view?.notifyBackgroundChanged(muteBackgroundUrl, bitmap)
            var bos: FileOutputStream? = null
            try {
                bos = FileOutputStream(muteFile)
                // JPEG at quality 100; closing happens in finally so the file handle is released
                // even when compress or flush throws.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    bos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        @JvmStatic
        fun onMembersLoaded(
            manager: LiveGroupManager,
            currentList: ArrayList<STLiveMember>?
        ) {
            // firstCheck is set even when the network is down, in which case nothing else happens.
            manager.firstCheck = true
            if (NetworkUtils.isNetworkConnected(manager.getActivityContext())) {
                // The caller's list instance is reused, so the team's current lives are inserted
                // at its front and the caller sees that change; for example two lives and three
                // loaded members yield five, lives first.
                var list = currentList ?: ArrayList()
                if (manager.syriVelHolder.syriVel?.lives.isNullOrEmpty()
                        .not()) {
                    list.addAll(0, checkNotNull(manager.syriVelHolder.syriVel?.lives))
                }
                manager.syriVelHolder.syriVel?.parseMembersInfo(list)
                manager.view?.notifyMemberListChanged(manager.isExiting)
                manager.sendEnterChatRoomMsg()
                // isExiting acts as a once-only guard: prepareRtcChannel runs on the first
                // successful load and is skipped until a failed join clears the flag again.
                if (!manager.isExiting) {
                    manager.isExiting = true
                    manager.initRtcService(manager.syriVelHolder.syriVel)
                }
            }
        }
        @JvmStatic
        fun joinAgoraChannel(
            syriVel: SyriVel?,
            manager: LiveGroupManager,
            innerSyriVel: SyriVel,
            emiter: ObservableEmitter<IRtcService>
        ) {
            // The service is chosen by the outer team's rtc_server.which, with an empty string
            // when absent, while token, URL and channel come from innerSyriVel.
            val context = AppContextHolder.getContext()
            val service = RtcService.getInstance(
                context,
                syriVel?.rtc_server?.which.orEmpty()
            )
            manager.rtcService = service
            // A previous join on the same service instance is left first so the new join does not
            // stack on an old channel.
            if (service?.isJoinChannelInvoked() == true) {
                manager.rtcService?.leaveChannel()
            }
            manager.rtcService?.setLiveMode(LiveMode.SMALL_TEAM)
            manager.refreshRtcEventHandler()
            manager.rtcService?.apply {
                setAudioKtvMode(true)
                // The team-level access token wins when non-empty; otherwise the rtc_server token
                // is used, which may be null.
                val token = if (!StringUtils.isEmpty(innerSyriVel.access_token)) {
                    innerSyriVel.access_token
                } else {
                    innerSyriVel.rtc_server?.access_token
                }
                saveData(token ?: "", innerSyriVel.push_url ?: "", innerSyriVel.channel_id)
                // Role defaults to audience. A member found among the live members becomes PRESENT
                // when a push URL exists, else MIC_SPEAKER, so an on-mic user without a push URL
                // only speaks.
                var role = ClientRole.AUDIENCE
                val selfMember = manager.currentMember
                val onMicMember = innerSyriVel.getSTLiveMemberWithId(selfMember?.id)
                if (onMicMember != null) {
                    role = if (!StringUtils.isEmpty(innerSyriVel.push_url)) {
                        ClientRole.PRESENT
                    } else {
                        ClientRole.MIC_SPEAKER
                    }
                }
                val config = VideoEncoderConfig.fromRtcServer(innerSyriVel.rtc_server)
                val result = MusicPlayer.joinChannel(
                    this,
                    token ?: "",
                    innerSyriVel.push_url ?: "",
                    innerSyriVel.channel_id,
                    role,
                    config
                )
                LogUtils2.d(manager.TAG, "joinAgoraChannel :: result = $result")
                // A negative join result clears isExiting so a later onMembersLoaded can try
                // preparing the channel again.
                if (result < 0) {
                    manager.isExiting = false
                }
            }
            // checkNotNull throws IllegalStateException if no service was obtained, so onNext and
            // onComplete are reached only with a real service.
            emiter.onNext(checkNotNull(service))
            emiter.onComplete()
        }
        @JvmStatic
        fun onRtcReady(
            manager: LiveGroupManager,
            liveTeam: IRtcService
        ) {
            manager.syriVelHolder.syriVel?.let {
                // Only rooms in KTV mode refresh the KTV view once RTC is ready; other modes do
                // nothing here.
                if (it.checkMode(SyriVel.KTV_MODE)) {
                    manager.view?.notifyKTVViewChanged()
                }
            }
        }
        /** Shows a gift effect loaded for a custom (super) gift message. */
        @JvmStatic
        fun showCustomSuperEffect(manager: LiveGroupManager, gift: Gift?) {
            manager.view?.showGiftEffect(gift)
        }
        /**
         * Runs once the views show the team: a music-mode player checks the room's members at
         * once as a speaker, everybody else after the delay.
         */
        @JvmStatic
        fun afterViewsChanged(manager: LiveGroupManager, isPlayer: Boolean) {
            manager.fetchRoomNormalMembers(isPlayer)
        }
        @JvmStatic
        fun invokeCallback(
            callback: (Any) -> Unit,
            value: Any
        ) {
            callback.invoke(value)
        }
        @JvmStatic
        fun resetDefaults(manager: LiveGroupManager) {
            // Normal members are fetched before the join is scheduled; postDelayedJoin uses
            // defaultJoinDelayMillis.
            manager.fetchRoomNormalMembers()
            manager.postDelayedJoin()
        }
        @JvmStatic
        fun updateSelfApply(
            manager: LiveGroupManager,
            syriVelUserInfo: SyriVelUserInfo?
        ) {
            // A missing user info counts as not applied, giving 0.
            manager.syriVelHolder.syriVel?.self_apply =
                if (syriVelUserInfo?.ksong_apply_flag == true) 1 else 0
            manager.view?.notifySyriVelRankChanged()
        }
        @JvmStatic
        fun postMusicViewUpdate(
            manager: LiveGroupManager,
            musicProgram: Ref.ObjectRef<KTVProgram?>
        ) {
            // The ref's element is read when the posted block runs on the UI thread, not when it
            // is posted, so a value set in between is what gets shown.
            ThreadUtils2.runOnUiThread {
                manager.view?.notifyMusicViewChanged(musicProgram.element)
            }
        }
        /**
         * Static and shared by all instances; clearCaches passes it to CacheUtils.clear even when
         * it is null.
         */
        @JvmField
        var cachePath: String? = null
        @JvmField
        var lastTimestamp: Long = 0L
        var createdAt: Long = 0L
        /**
         * Prefix for cached background files; it is joined to the file name with no separator
         * added, so it needs to end with one.
         */
        @JvmField
        var backgroundCacheDir: String? = null
    }
    var chatRoomEntered = false
    private var challengeTimestamp = 0L
    private var joinTimestamp = 0L
    /**
     * Does nothing when no context is held; otherwise the loaded gift is shown through the
     * loader's callback once loading finishes.
     */
    private fun loadCustomSuperGift(gift: GiftConsumeRecord.ConsumeGift, customMsg: CustomMsg) {
        this.context?.let {
            CustomGiftLoader.loadGift(it, gift, customMsg) { loadedGift ->
                showCustomSuperEffect(this, loadedGift)
            }
        }
    }
    /**
     * Logs are tagged with the activity's simple name, not this class's name.
     */
    private val tag = LiveGroupActivity::class.java.simpleName
    /**
     * Returns a File only when url is non-empty and the file from DownloadUtil.createDownloadFile
     * exists with a length above zero. An empty url returns null without calling DownloadUtil, so
     * callers get null whenever an asset is not present locally.
     */
    fun downloadFile(url: String?, folderPath: String?, fileName: String?, type: String?): File? =
        if (!TextUtils.isEmpty(url)) DownloadUtil.createDownloadFile(
            url,
            folderPath.orEmpty(),
            fileName,
            type.orEmpty()
        ).let { if (it.exists() && it.length() > 0) it else null } else null
    /**
     * Sends team id, mode and channel id, with "" for any missing value; the empty callback means
     * the response is ignored.
     */
    fun checkMicStatus() {
        val call = NetworkManager.instance.createService(ApiService::class.java)
            .checkMicStatus(syriVelHolder.syriVel?.small_team_id ?: ""
                , syriVelHolder.syriVel?.mode ?: ""
                , ""
                , rtcService?.getChannelId() ?: "", "")
        call.enqueue(false) {}
    }
    /**
     * Passing null removes every pending callback and message. After that the handler is null, so
     * later handler?. calls do nothing.
     */
    fun releaseHandler() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
    /**
     * Returns null for a null or empty target. Otherwise account comes from currentMember!!, which
     * throws if no member has been set.
     */
    fun createGiftMsg(
        targetId: String?,
        giftConsumeRecord: GiftConsumeRecord?,
        gift: Gift?
    ): CustomMsg? {
        if (TextUtils.isEmpty(targetId)) {
            return null
        }
        val msg = CustomMsg(CustomMsgType.SEND_GIFT_ROSE).apply {
            this.giftConsumeRecord = giftConsumeRecord
            this.gift = gift
            this.account = currentMember!!.id
            this.toAccount = targetId
        }
        return msg
    }
    /**
     * Builds three arrays in parallel: placeholder keys, their values and their setup types.
     * Example: both avatars and both nicknames "Amy" and "Bob" give keys [txy, txz, text-nc2], the
     * two image URLs, and "Amy&Bob". A null customMsg gives empty arrays, but the svga name is
     * still set.
     */
    fun buildSuperEffectGift(customMsg: CustomMsg?): Gift {
        val list = arrayListOf<String>()
        val values = arrayListOf<String>()
        val type = arrayListOf<Int>()

        // Every gift built here uses the same fixed SVGA name; only the dynamic entries change.
        fun Gift.buildWithInfo() = apply {
            svgaName = "add_friends_name.svga"
        }

        return Gift().buildWithInfo().apply {
            val member = customMsg?.member
            if (!StringUtils.isEmpty(member?.avatar_url)) {
                list.add("txy")
                AvatarUrlUtils.toImageUrl(member?.avatar_url)?.let { values.add(it) }
                type.add(CustomSVGAImageView.imageType())
            }

            val target = customMsg?.target
            if (!StringUtils.isEmpty(target?.avatar_url)) {
                list.add("txz")
                AvatarUrlUtils.toImageUrl(target?.avatar_url)?.let { values.add(it) }
                type.add(CustomSVGAImageView.imageType())
            }

            // The combined nickname text is added only when both names are non-empty. One missing
            // name drops the text entry but keeps the avatar entries.
            if (!StringUtils.isEmpty(member?.nickname)
                && !StringUtils.isEmpty(target?.nickname)
            ) {
                list.add("text-nc2")
                values.add("${member?.nickname}&${target?.nickname}")
                type.add(CustomSVGAImageView.textType())
            }

            dynamicImageKeyList = list.toTypedArray()
            dynamicImageUrlList = values.toTypedArray()
            dynamicSetups = type.toIntArray()
        }
    }
    fun sendEnterChatRoomMsg(
    ) {

        // The flag is set before the checks below, so the message runs at most once per manager,
        // even if this first call returns early.
        if (chatRoomEntered) {
            return
        }
        chatRoomEntered = true


        val syriVel = syriVelHolder.syriVel
        if (syriVel?.chat_room_id == null
            || currentMember == null
        ) {
            return
        }

        // Looks for the member among on-mic members first, then off-mic members. Someone in
        // neither map gets no message.
        var player = currentMember?.id?.let {
            syriVel.micMembersMap[it]?.member
        }
        if (null == player) {
            player = currentMember?.id?.let {
                syriVel.unmicMembersMap[it]?.member
            }
        }

        if (player == null) {
            return
        }

        // 构造假的进入小队房间消息
        val msg = CustomMsg(CustomMsgType.ENTER_CHAT_ROOM).apply {
            content = "${player.nickname}\r\n进入了小队房间"
            this.member = player
            ext = ExtendInfo()
                .apply {
                    brand = player.brand
                }
        }

        // The item goes only to the view's chat list; nothing here sends it over the network.
        val item = EventItem<CustomMsg>().apply {
            type = EventItem.ImMessageType.CUSTOM
            data = msg
            rawJson = msg.toString()
            summary = msg.toString()
            extras =
                mutableMapOf<String?, Any?>().apply {

                    player.brand?.let {
                        this["brand"] = JsonUtils.toJson(it)
                    }
                    // A medal entry is added only when MedalManager finds one for the player. A
                    // null id is looked up as "".
                    if (MedalManager.findMedal(player.id.orEmpty()) != null) {
                        this["medals"] = listOf(MedalType.BIG_R_MEDAL.typeId)
                    }
                }
        }
        view?.notifyChatListChanged(item)
    }
    /**
     * Clears the fixed DownloadUtil folders plus the static cachePath.
     */
    fun clearCaches() {
        // Clear Cache：Live
        CacheUtils.clear(DownloadUtil.zendaBexPath)
        CacheUtils.clear(DownloadUtil.musicPath)
        CacheUtils.clear(DownloadUtil.voiceMusicPath)
        CacheUtils.clear(DownloadUtil.picturePath)
        CacheUtils.clear(DownloadUtil.videoPath)

        CacheUtils.clear(DownloadUtil.musicRootPath)
        CacheUtils.clear(DownloadUtil.songPath)
        CacheUtils.clear(DownloadUtil.shotRootPath)
        CacheUtils.clear(DownloadUtil.albumPath)
        CacheUtils.clear(DownloadUtil.momentPath)
        CacheUtils.clear(cachePath)
    }
    fun cutSongWithKtv(scene: String?) {
        val syriVel = syriVelHolder.syriVel
        LogUtils2.i(
            "LiveGroupKTVView",
            "cutSongWithKTV :: scene = $scene\nktv = ${syriVel?.ktv}",
            false
        )
        // Only the current singer may cut the song; everyone else returns before any request or
        // tracking.
        if (syriVel == null || !syriVel.isSingerById(currentMember?.id)) {
            return
        }

        // 通过业务接口切歌
        val syriVelId = syriVel.small_team_id
        LogUtils2.i("LiveGroupKTVView", "cutSongWithKTV :: syriVelId = $syriVelId", false)
        markLastActiveTime()
        // The request is asynchronous, so the code after enqueue runs before the response arrives.
        val call = ApiResultHandler.getAppealService().cutKtvSong(syriVelId, 2)
        call.enqueue(object : BaseResponseCallback<SyriVel, Any>(getActivityContext()) {
            override fun onIResult(body: SyriVel?, result: ApiResult?, code: Int): Boolean {
                LogUtils2.i(
                    "LiveGroupKTVView",
                    "cutSongWithKTV :: onIResult :: code = $code\nresult = $result\nktv = ${body?.ktv}",
                    false
                )
                markLastActiveTime()
                if (code == ApiResultCode.SUCCESS_CODE.value) {
                    // Here syriVel is the server body, shadowing the local team; its ktv, mode,
                    // members and can_speak are merged into the held team before the KTV view
                    // refreshes.
                    body?.let { syriVel ->
                        syriVelHolder.syriVel?.ktv = syriVel.ktv
                        syriVelHolder.syriVel?.mode = syriVel.mode
                        setMode(syriVel.mode)
                        syriVelHolder.syriVel?.parseMembersInfo(syriVel.lives, 1)
                        syriVelHolder.syriVel?.can_speak = syriVel.can_speak
                        view?.notifyKTVViewChanged()
                    }
                }
                // Returns true for every response code.
                return true
            }
        })

        // Reads the program from the team captured before the cut, so the tracked files belong to
        // the song being switched away from. Each file is null if it is not present locally.
        val ktv = syriVel.ktv
        val program = ktv?.program
        val music = DownloadUtil.musicPath
        val musicId = program?.musicId
        val mp3Type = DownloadUtil.getFileTypeByUrl(program?.music, DownloadUtil.fileTypeMp3Name)

        val musicFile = downloadFile(program?.music, music, musicId, mp3Type)
        val voicePic = program?.voice_music
        val voiceFile = downloadFile(
            voicePic,
            DownloadUtil.voiceMusicPath,
            musicId,
            DownloadUtil.getFileTypeByUrl(voicePic, DownloadUtil.fileTypeMp3Name)
        )
        val lyricFile = downloadFile(
            program?.lyric,
            DownloadUtil.lrcPath,
            musicId,
            DownloadUtil.fileTypeLrcName
        )
        val wordFile = downloadFile(
            program?.word_lyric,
            DownloadUtil.wordLrcPath,
            musicId,
            DownloadUtil.fileTypeZrcName
        )

        ActionTracker.getInstance()
            .track("/feature/live/small_team/switch_song") {
                trackCutSong(
                    syriVelId,
                    syriVel,
                    scene,
                    program,
                    musicFile,
                    voiceFile,
                    lyricFile,
                    wordFile,
                    this
                )
            }
    }
    /**
     * Joins the prefix and the error message, turning either null into "". For example, a known
     * prefix with an unknown code shows only the prefix.
     */
    fun showErrorToast(code: Int) {
        // 业务Code -》 string
        val errMsg = LiveRouter.getErrorMessage(code)
        val errStatus = context?.getString(R.string.live_group_error_prefix).let { it ?: "" }.let {
            it + (errMsg.let { it ?: "" })
        }

        view?.showTopErrorMsg(GameState(errStatus, GameState.Style.Level.DEFAULT), true)

    }
    /**
     * Three paths update music and mode. A player in music mode only makes sure local music and
     * member objects exist and copies the member id. Non-players copy music only when it has a
     * name. Other modes always copy music, even null. All paths except a null input refresh the
     * member list.
     */
    fun handleMusicMode(syriVel: SyriVel?) {
        if (syriVel == null) {
            return
        }
        if (syriVel.checkMode(SyriVel.MUSIC_MODE)) {
            if (syriVel.isPlayerById(currentMember?.id)) {
                LogUtils2.d(
                    "LiveGroupMusicView",
                    "doCustomMessage :: SMALL_TEAM_MUSIC_INIT :: is me player，so just refresh mic!"
                )
                val song = syriVelHolder.syriVel?.music
                if (song == null) {
                    syriVelHolder.syriVel!!.music = Song()
                } else if (song.member == null) {
                    syriVelHolder.syriVel!!.music!!.member = V2Member()
                }
                // Needs the incoming music and its member to be non-null; the !! throws otherwise.
                syriVelHolder.syriVel?.music?.member?.id = syriVel.music!!.member!!.id
                syriVelHolder.syriVel?.mode = syriVel.mode
                setMode(syriVel.mode)
            } else {
                if (!TextUtils.isEmpty(syriVel.music?.name)) {
                    syriVelHolder.syriVel?.music = syriVel.music
                    syriVelHolder.syriVel?.mode = syriVel.mode
                    setMode(syriVel.mode)
                    view?.notifyMusicViewChanged(false)
                }
            }
        } else {
            syriVelHolder.syriVel?.music = syriVel.music
            syriVelHolder.syriVel?.mode = syriVel.mode
            setMode(syriVel.mode)
            view?.notifyMusicViewChanged(false)
        }
        view?.notifyLiveMemberChanged()
    }
    /**
     * 小队状态变化了，需要进行的操作
     */
    private fun onSyriVelChanged(syriVel: SyriVel) {
        // Posted to the main thread so it can be called from any thread; view is read when the
        // task runs, so a view cleared in the meantime is skipped.
        ThreadUtils2.runOnMainThread { view?.setStatusBarColor(syriVel) }
    }
    /**
     * Team passed to enterPrivateChatRoom whenever an enter-room message arrives; null skips that
     * call.
     */
    private var syriVel: PrivateSyriVel? = null
    private var extra: String? = null
    private var duration = 0L
    private var pk: ChallengeDetail? = null
    /**
     * Receiver of every UI update (the attached view, under the name the custom-message handling
     * uses); all calls use safe access, so while it is null messages still change team state but
     * show nothing.
     */
    private val liveGroupView: LiveGroupView?
        get() = view
    /**
     * Receives public gift messages priced at or below the configured fold price, in place of a
     * direct chat-list append.
     */
    private val foldGiftQueue: FoldGiftQueue = FoldGiftQueue()
    /**
     * Starts false and becomes true only after the user's own enter-room message has been
     * processed once; later copies of that message are dropped from the chat list.
     */
    private var hasEnteredChatRoom = false
    /**
     * Holds the current team state that most branches read and overwrite in place.
     */
    /** The same team holder under the name the custom-message handling uses. */
    private val syriVelModel: ISmallTeamHolder
        get() = syriVelHolder
    private var entryMarkMode: Int? = null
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
                customMsg.giftConsumeRecord?.gift?.let { loadCustomSuperGift(it, customMsg) }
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
                customMsg.ext?.let { message.localExtension = buildExtendInfoMap(it) }
                // Profiles load only for other members who enter; the result arrives later through
                // the callback, after this method may already have returned.
                if (currentMember?.id != customMsg.member?.id) {
                    customMsg.member?.id?.let { id ->
                        fetchLiveMembers(null, arrayListOf(id)) { list ->
                            onFirstMemberEntered(this, list)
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
                refreshLiveMembers(customMsg.syriVel) { team ->
                    doCustomMsg(this, customMsg, canSpeak, team)
                }
            }
            CustomMsgType.LIVE_MEMBER_EXIT.ordinal -> {
                refreshLiveMembers(customMsg.syriVel) { team ->
                    applySyriVelUpdate(this, team)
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
                    setMode(customMsg.syriVelKTV.mode)
                    if (!customMsg.syriVelKTV.checkMode(SyriVel.KTV_MODE)) {
                        syriVelModel.getSyriVel()?.can_speak = customMsg.syriVelKTV.can_speak
                        fetchLiveMembers(customMsg.syriVelKTV.lives, callback = { list ->
                            applyMembersInfo(this, list)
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
                    setMode(customMsg.syriVel.mode)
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
                if (!TextUtils.isEmpty(message.rawJson)) {
                    val liveSeriousGift = JsonConverter.fromJson(message.rawJson, LiveSeriousGift::class.java)
                    liveGroupView?.dealSeriousGiftView((liveSeriousGift != null)
                            && liveSeriousGift.status == 2
                            && !TextUtils.isEmpty(liveSeriousGift.h5_url), liveSeriousGift?.h5_url
                    )
                }
            }
            CustomMsgType.SERIOUS_GIFT_NOTICE.ordinal -> {
                if (!TextUtils.isEmpty(message.rawJson)) {
                    val liveSeriousGiftEffect = JsonConverter.fromJson(message.rawJson, LiveSeriousGiftEffect::class.java)
                    liveGroupView?.showSeriousGiftEffect(
                        liveSeriousGiftEffect?.gift_id, liveSeriousGiftEffect?.avatars
                    )
                }
            }
            CustomMsgType.SERIOUS_GIFT_AB_TEST.ordinal -> {
                if (!TextUtils.isEmpty(message.rawJson)) {
                    // The content is only checked for emptiness; the fetch uses the current team
                    // id with fixed arguments.
                    val syriVelId = syriVelModel.getSyriVel()?.small_team_id
                    requestLiveSeriousGift(syriVelId, "", "60", null)
                }
            }
            CustomMsgType.ACTIVE_CONFIG_CHANGE.ordinal -> {
                if (!TextUtils.isEmpty(message.rawJson)) {
                    // Only configs named building_pk are handled. Status 1 triggers a fetch; any
                    // other status, including a missing one, which defaults to 0, passes false and
                    // the h5_url to the view.
                    JsonConverter.toJsonObject(message.rawJson)?.also { jsonObject ->
                        if (jsonObject.optString("name") == "building_pk") {
                            val status = jsonObject.optInt("status", 0)
                            val h5Url = jsonObject.optString("h5_url")
                            if (status == 1) {
                                enterGroupRoom(getSyriVelHolder().getSyriVel()?.small_team_id, "", "60", "app")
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
                        ConfigUtil.getConfig()?.let { config ->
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
                        ConfigUtil.getConfig()?.let { config ->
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

                if (!StringUtil.isEmpty(customMsg.h5_url)) {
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
                EventBusManager.post(LiveLoadH5FunBean("h5ReceiveNimMessages", message.rawJson ?: ""))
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
                        liveGroupView?.showFriendApplyEffect(buildSuperEffectGift(customMsg))
                    }
                } else {
                    val memberId = currentMember?.member_id
                    if ((memberId != null && memberId == customMsg.member?.member_id) || (memberId != null && memberId == customMsg.target?.member_id)) {
                        liveGroupView?.showFriendApplyEffect(buildSuperEffectGift(customMsg))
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
            message.messageId ?: "",
            message.rawJson ?: "",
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
                            applyCustomMsg(this, currMessage, currCustomMsg)
                        }
                        return
                    }
                }
                // Returning after the append keeps the message from being added again by the
                // general path below.
                message.data = customMsg
                liveGroupView?.notifyChatListChanged(message)
                return
            }
        }
        // Every message not stopped above, including non-public gifts and all other types, gets
        // its parsed payload attached and is added to the chat list.
        message.data = customMsg
        liveGroupView?.notifyChatListChanged(message)
    }
    /**
     * Gates both member-list fetches; while it is false they return without a request. It is
     * firstCheck (true from the start, set again once the members are loaded) under the name the
     * fetches read.
     */
    private val mMembersInfoRequestEnd: Boolean
        get() = firstCheck
    /**
     * postDelayedJoin schedules this runnable; switchSyriVel uses it on the non-join path.
     */
    private val refreshRunnable: Runnable = Runnable { fetchRoomNormalMembers() }
    /**
     * Adopts the given team only when no team is held yet or the ids match. With "a" held,
     * switching to "a" stores the team and refreshes; switching to "b" stores nothing.
     * onSyriVelChanged still runs with the passed team in both cases.
     */
    fun switchSyriVel(
        syriVel: SyriVel,
        joinChannel: Boolean,
        form: String?,
        lastRoomID: String?
    ) {
        // A null held team gives a null id, and TextUtils.isEmpty treats that as empty, so the
        // first team is always adopted.
        val old: String? = this.syriVelHolder.getSyriVel()?.small_team_id
        val new: String? = syriVel.small_team_id
        if (TextUtils.isEmpty(old) || old == new) {
            // The flags are cleared only on a join, so refreshing the same team keeps the current
            // entered and exiting state.
            if (joinChannel) {
                this.chatRoomEntered = false
                this.isExiting = false
            }
            this.syriVelHolder.setSyriVel(syriVel)
            setMode(syriVel.mode)
            notifyViewsChanged()
            this.view?.apply {
                setLoadingText(null, false)
            }

            if (joinChannel) {
                // Observers are registered before entering the room, so events that arrive right
                // after entry reach them.
                registerMsgObservers()
                enterChatRoom(form = form, lastRoomID = lastRoomID)
            } else {
                // Without a join, the refresh is posted with no delay, and anything else pending
                // on the handler is dropped.
                postDelayedJoin(0L)
            }
            downloadSyriVelBackground(syriVel.background_url, syriVel.small_team_id)

        } else {
            // Already in another small team: leave instead of switching
            if (joinChannel) {
                // With a different team already held, a join only shows a loading text and reports
                // failure with reason OTHER. Without a join, nothing is shown.
                this.view?.setLoadingText(context!!.getString(R.string.live_group_switching_team), true)
                sendEnterResultWithDefaults(
                    false,
                    EnterFailReason.OTHER,
                    syriVel.small_team_id,
                    form
                )
            }
        }
        onSyriVelChanged(syriVel)
    }
    /**
     * Does nothing for an empty URL. The cache file is the directory prefix plus getFileName(url,
     * id). A non-empty file is decoded from disk. A missing file is created empty and then filled
     * from the network.
     */
    fun downloadSyriVelBackground(backgroundUrl: String?, syriVelId: String?) {
        if (!TextUtils.isEmpty(backgroundUrl)) {
            val fileName: String = getFileName(backgroundUrl, syriVelId)
            val filePath: String = "$backgroundDir$fileName"
            LogUtils2.d(TAG, "downloadSyriVelBackground :: file name = $fileName, file path = $filePath")
            val file = File(filePath)
            LogUtils2.d(TAG, "downloadSyriVelBackground :: file exists = ${file.exists()}")
            var hasCache = false
            if (!file.exists()) {
                try {
                    // Errors from mkdirs or createNewFile are only printed; the network load below
                    // still runs with the same file.
                    file.parentFile.mkdirs()
                    file.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A zero-length file, such as an empty one created earlier that was never filled,
                // does not count as a cache and is downloaded again.
                if (file.length() != 0L) {
                    LogUtils2.d(TAG, "downloadSyriVelBackground :: file exists，and length greater than zero!")
                    hasCache = true

                    BitmapFileLoader.load(context, file) { bitmap ->
                        onBackgroundReady(this, backgroundUrl, bitmap)
                    }

                }
            }
            LogUtils2.d(TAG, "downloadSyriVelBackground :: hasCache = $hasCache")
            if (!hasCache) {
                // The downloaded bitmap goes to saveBackgroundBitmap together with the target
                // file, so the next call can read it from disk.
                ImageLoader.getInstance().loadBitmap(getActivityContext(), backgroundUrl) { bitmap ->
                    saveBackgroundBitmap(this, backgroundUrl, file, bitmap)
                }
            }
        }
    }
    /**
     * Reads the room id from the held team. A null team or an empty id shows the join-failed text
     * and sends no request. withLoading only controls the "joining" text.
     */
    fun enterChatRoom(withLoading: Boolean = true, form: String?, lastRoomID: String?) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        var chatRoomId: String? = null
        LogUtils2.d(TAG, "enterChatRoomEx :: chat_room_id = ${syriVel?.chat_room_id}")
        LogUtils2.i(TAG, "joinSyriVelRoom-开始加入聊天室，房间ID：${syriVel?.chat_room_id}")
        if (syriVel != null) {
            chatRoomId = syriVel.chat_room_id
        }
        // A non-null chatRoomId implies a non-null syriVel, so the !! below cannot fail here.
        if (chatRoomId != null && !TextUtils.isEmpty(chatRoomId)) {
            if (withLoading) {
                view?.setLoadingText(context!!.getString(R.string.live_group_joining), false)
            }
            // The room is recorded with RoomTracker before the join request is made.
            RoomTracker.get(context!!).track(RoomTracker.Scene.SMALL_TEAM, RoomTracker.ImChannel.NIM)
            joinChatRoom(syriVel!!, chatRoomId, form, lastRoomID)
            return
        }
        view?.setLoadingText(context!!.getString(R.string.live_group_join_failed), true)
        LogUtils2.i(TAG, "joinSyriVelRoom-用户加入聊天室失败，未获取到房间(ID)号")
    }
    /**
     * Returns silently when offline. It changes no loading text and reports no failure, so the
     * caller's "joining" text stays on screen.
     */
    fun joinChatRoom(syriVel: SyriVel, chatRoomId: String?, form: String?, lastRoomID: String?) {
        if (!NetworkUtils.isNetworkConnected(getActivityContext())) {
            return
        }
        // A null id is sent as an empty string. The manager itself is handed to
        // EnterChatRoomCallback together with the join context.
        ImManager.getService()?.enterChatRoom(
            chatRoomId ?: "",
            JoinSyriVelCallback(syriVel, this, chatRoomId ?: "", form ?: "", lastRoomID ?: "")
        )
        // This is logged right after the call returns; the outcome arrives through
        // EnterChatRoomCallback.
        LogUtils2.i(TAG, "joinSyriVelRoom-结束加入聊天室，房间ID：${syriVel.chat_room_id}")
    }
    /**
     * Looks up the current member's mic record in the held team. With no record, a toast is shown
     * and no request is sent. callback runs only on a success response.
     */
    fun exitSyriVelMic(callback: (() -> Unit)?) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val micId: String? = syriVel?.getSTLiveMemberWithId(currentMember?.id)?.id
        LogUtils2.d(TAG, "exitSyriVelMic :: micId = $micId")
        if (TextUtils.isEmpty(micId)) {
            showToast(R.string.live_group_not_on_mic)
            return
        }

        // The beloved grade is saved before the mic is released.
        syriVelHolder.saveBelovedGrade()

        ApiResultHandler.getAppealService().finishMic(micId)
            .run {
                enqueue(object : BaseResponseCallback<SyriVel, Any?>(getActivityContext()) {
                    override fun onIResult(
                        t: SyriVel?,
                        e: ApiResult?,
                        code: Int
                    ): Boolean {
                        if (code == ApiResultCode.SUCCESS_CODE.value) {
                            // The team in the response replaces the held one, so the singer check
                            // below uses the updated mic state.
                            syriVelHolder.setSyriVel(t)
                            view?.notifyLiveMemberChanged()
                            val singers: Boolean =
                                syriVelHolder.getSyriVel()?.isSingerById(
                                    currentMember?.id
                                ) ?: false
                            // The KTV view is refreshed only when the member is still a singer in
                            // the new team.
                            if (singers) {
                                view?.notifyKTVViewChanged()
                            }
                            callback?.invoke()
                        }
                        return true
                    }
                })
            }
    }
    /**
     * Requests challenge data for the "small_team" room type. A success with a null body keeps the
     * previous challengeDetail and does not notify the view.
     */
    fun fetchChallengeDetail(syriVelId: String?) {
        ApiResultHandler.getAppealService()
            .getChallengeEnter(syriVelId, "small_team")
            .enqueue(object :
                BaseResponseCallback<ResponseWrapper<ChallengeDetail>, Any?>(getActivityContext()) {
                override fun onIResult(
                    t: ResponseWrapper<ChallengeDetail>?,
                    e: ApiResult?,
                    code: Int
                ): Boolean {
                    if (code == ApiResultCode.SUCCESS_CODE.value) {
                        if (t?.data != null) {
                            this@LiveGroupManager.challengeDetail = t.data
                            this@LiveGroupManager.view?.notifyChallengeSteamViewsChanged(
                                t.data
                            )
                        }
                        return false
                    }
                    return true
                }
            })
    }
    /**
     * Fetches up to 40 guests starting at offset 0. It needs network access, a non-empty room id
     * and mMembersInfoRequestEnd. On failure or exception it passes showMsg with a null list.
     */
    fun fetchRoomGuestMembers(showMsg: List<ImChatRoomMember>?) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val chatRoomId: String? = syriVel?.chat_room_id
        LogUtils2.d(TAG, "fetchRoomGuestMembers :: chatRoomId = $chatRoomId, mMembersInfoRequestEnd = $mMembersInfoRequestEnd")
        if (!NetworkUtils.isNetworkConnected(getActivityContext()) || StringUtils.isEmpty(
                chatRoomId
            )
        ) {
            return
        }

        if (mMembersInfoRequestEnd) {
            ImManager.getService()?.fetchMembersByType(
                chatRoomId!!, RoomMemberType.GUEST.value, 0L, 40L,
                object : ResultCallback<List<ImChatRoomMember>> {
                    override fun onFailed(code: Int) {
                        updateMemberResult(showMsg, null)
                    }

                    override fun onException(exception: Throwable?) {
                        updateMemberResult(showMsg, null)
                    }

                    override fun onSuccess(result: List<ImChatRoomMember>) {
                        updateMemberResult(showMsg, result)
                    }
                })
        }
    }
    // Restarts the pending refresh task after the given delay
    fun postDelayedJoin(delayMillis: Long = defaultJoinDelayMillis) {
        // removeCallbacksAndMessages(null) clears everything pending on the handler, including a
        // setSpeakingFlag task posted by fetchRoomNormalMembers. Nothing happens when handler is
        // null.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(refreshRunnable, delayMillis)
    }
    /**
     * Fetches up to 20 online normal members from offset 0. The preconditions are the same as for
     * fetchRoomGuestMembers. On failure or exception, updateMembers gets null.
     */
    fun fetchRoomNormalMembers(isSpeaker: Boolean = false) {
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val chatRoomId: String? = syriVel?.chat_room_id
        LogUtils2.d(TAG, "fetchRoomNormalMembers :: chatRoomId = $chatRoomId, mMembersInfoRequestEnd = $mMembersInfoRequestEnd")
        if (!NetworkUtils.isNetworkConnected(getActivityContext()) || StringUtils.isEmpty(
                chatRoomId
            )
        ) {
            return
        }

        if (mMembersInfoRequestEnd) {
            ImManager.getService()?.fetchMembersByType(
                chatRoomId!!, RoomMemberType.ONLINE_NORMAL.value, 0L, 20L,
                object : ResultCallback<List<ImChatRoomMember>> {
                    override fun onFailed(code: Int) {
                        updateMembers(null)
                    }

                    override fun onException(exception: Throwable?) {
                        updateMembers(null)
                    }

                    override fun onSuccess(param: List<ImChatRoomMember>) {
                        // With isSpeaker true, an empty list skips updateMembers and clears the
                        // speaking flag 500 ms later. With isSpeaker false, an empty list goes to
                        // updateMembers as an empty list.
                        if (param.isEmpty() && isSpeaker) {
                            handler?.postDelayed({ setSpeaking(syriVelHolder.getSyriVel()?.small_team_id, false) }, 500L)
                        } else {
                            updateMembers(param)
                        }
                    }
                })
        }
    }
    /**
     * Loads a team by id and hands it to onSyriVelLoaded. When joining, a non-leader kicked out
     * of this room is stopped before any request. Every failure reported here sends an enter
     * result with a reason.
     */
    fun fetchSyriVelRoom(
        syriVelId: String?,
        joinChannel: Boolean,
        sceneType: String?,
        sceneMemberId: String?,
        recomId: String?,
        form: String?,
        lastRoomID: String?,
        joinRoomSource: String?,
        enterRoomType: String?,
        enterRoomUuid: String?,
        callback: (() -> Unit)?
    ) {
        LogUtils2.d(TAG, "fetchSyriVelRoom :: syriVelId = $syriVelId, joinChannel = $joinChannel")
        // An empty id never reaches the server. When joining, it also clears a pending join state
        // and reports JOIN_CHAT_ROOM_FAIL.
        if (TextUtils.isEmpty(syriVelId)) {
            if (joinChannel) {
                view?.setLoadingText(context!!.getString(R.string.live_group_join_failed), true)
                if (PendingJoinState.isPending()) {
                    PendingJoinState.setPending(false)
                }
                LogUtils2.i(TAG, "joinSyriVelRoom-用户加入聊天室失败，未获取到房间(ID)号")
                sendEnterResultWithDefaults(false, EnterFailReason.JOIN_CHAT_ROOM_FAIL, syriVelId)
            }
            return
        }
        if (joinChannel) {
            view?.setLoadingText(context!!.getString(R.string.live_group_joining), false)
            // Leader status is read from the team already held, before the new team is fetched.
            val isLeader: Boolean = syriVelHolder.isLeader()
            LogUtils2.d(TAG, "fetchSyriVelRoom :: isLeader = $isLeader")
            if (!isLeader) {
                // Members kicked out of this room may not re-enter
                val kickedOutRoomId: String? = KickoutEvent.getKickedOutWithCache(
                    context, syriVelId,
                    KickoutEvent.SMALL_TEAM_ROOM
                )
                // The cached kicked-out room id must be non-empty and isMeKickedOut must hold.
                // Then a toast and loading text are shown, KICKED_OUT is reported, the check is
                // tracked and the request is skipped.
                if (KickoutEvent.isMeKickedOut(context, kickedOutRoomId) && !StringUtils.isEmpty(kickedOutRoomId)) {
                    val kickedOutText: String = context!!.getString(R.string.live_group_kicked_out)
                    showToast(kickedOutText)
                    view?.setLoadingText(kickedOutText, true)
                    val kickoutTime = KickoutEvent.getKickoutTime(context, kickedOutRoomId)
                    sendEnterResultWithDefaults(false, EnterFailReason.KICKED_OUT, syriVelId, form)
                    SensorsTracker.trackEvent(
                        "kickout_room_checked_yes",
                        SensorsJsonObject.build().put("kickout_room_type", KickoutEvent.SMALL_TEAM_ROOM)
                            .put("kickout_room_id", syriVelId).put("kickout_nim_room_id", kickedOutRoomId)
                            .put("kickout_room_time", kickoutTime)
                            .put("kickout_room_check_time", System.currentTimeMillis())
                    )
                    return
                }
            }
        } else {
            view?.setLoadingText(null, false)
        }
        // The conversation id is sent as null when no private team is set.
        ApiResultHandler.getAppealService().getSyriVel(
            syriVelId, joinChannel, sceneType, sceneMemberId,
            privateSyriVel?.conversationId, joinRoomSource
        ).enqueue(object : BaseResponseCallback<SyriVel, Any?>(getActivityContext()) {
            override fun onIResult(
                t: SyriVel?,
                e: ApiResult?,
                code: Int
            ): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.value) {
                    if (t != null) {
                        // The caller's recommendation and entry fields are copied onto the fetched
                        // team before it is passed on, so they travel with it.
                        t.recom_id = recomId
                        t.enterRoomType = enterRoomType
                        t.enterRoomUuid = enterRoomUuid
                        switchSyriVel(t, joinChannel, form, lastRoomID)
                        callback?.invoke()
                        if (joinChannel && !channelJoined) {
                            uploadSessionStatus("", "join", syriVelHolder.getSyriVel())
                            channelJoined = true
                        }
                    } else if (joinChannel) {
                        view?.setLoadingText(context!!.getString(R.string.live_group_join_failed), true)
                        sendEnterResultWithDefaults(false, EnterFailReason.NETWORK_ERROR, syriVelId)
                    } else {
                        ToastUtil.showToast(R.string.live_group_join_failed)
                        sendEnterResultWithDefaults(false, EnterFailReason.NETWORK_ERROR, syriVelId)
                    }
                    return false
                }
                // On a failure code without a join, only the two network codes go on to show the
                // request-failed text. For example, a non-join with another code returns true with
                // no text or report. On a join, every failure shows the text with e.error and
                // reports NETWORK_ERROR.
                if (!joinChannel && e?.code != ApiResultCode.NETWORK_CODE_200000.value &&
                    e?.code != ApiResultCode.NETWORK_CODE_200001.value
                ) {
                    return true
                }
                view?.setLoadingText(
                    context!!.getString(R.string.live_group_request_failed, e?.error ?: ""),
                    true
                )
                sendEnterResultWithDefaults(false, EnterFailReason.NETWORK_ERROR, syriVelId)
                return false
            }
        })
    }
    fun getRtcService(): IRtcService? {
        return rtcService
    }
    /**
     * Builds the guest list: normalMembers come first and result is appended, both are sorted
     * together, and members already in the team's lives are removed before their online data is
     * fetched.
     */
    fun onFetchRoomGuestMembersResult(normalMembers: List<ImChatRoomMember>?, result: List<ImChatRoomMember>?) {
        LogUtils2.d(TAG, "fetchRoomGuestMembers :: onResult :: list size = " + result?.size)
        val list = ArrayList<ImChatRoomMember>()
        if (!normalMembers.isNullOrEmpty()) {
            list.addAll(normalMembers)
        }
        if (!result.isNullOrEmpty()) {
            list.addAll(result)
        }
        // LinkedHashSet keeps the sorted order while dropping an account that appears in both
        // lists, so each guest is requested once.
        val ids = LinkedHashSet<String>()
        if (list.isNotEmpty()) {
            // A single entry needs no ordering, so the comparator only runs for two or more
            // members.
            if (list.size > 1) {
                list.sortWith(MemberEnterTimeComparator())
            }
            for (member in list) {
                val account = member.account
                if (account != null) {
                    // non-numeric accounts are used as they are, numeric ones are converted to member ids
                    if (account.toLongOrNull() == null) {
                        ids.add(account)
                        continue
                    }
                    ids.add(IdConverter.convert(account, IdConverter.IdType.MEMBER) ?: account)
                }
            }
        }
        // Ids of members already in syriVel.lives are dropped. For example, guests [a, b, c]
        // with b live leave [a, c].
        if (ids.isNotEmpty()) {
            val syriVel = syriVelHolder.syriVel
            if (syriVel != null) {
                val lives = syriVel.lives
                if (lives != null) {
                    for (live in lives) {
                        val id = live.member?.id
                        if (id != null) {
                            ids.remove(id)
                        }
                    }
                }
            }
        }
        LogUtils2.d(TAG, "fetchRoomGuestMembers :: onResult :: ids size = " + ids.size + " ,ids=" + ids.joinToString())
        // Passes null lives, so fetchLiveMembers takes its ids branch.
        fetchLiveMembers(null, ids.toList()) { members -> onMembersLoaded(this, members) }
    }
    /**
     * The view receives h5_url only when bean.code is 0, and data may be null there, so
     * dealCardPlayView must accept a null url. Failures leave the view unchanged.
     */
    fun requestLiveCardPlay(roomId: String?, liveId: String?, mode: String?) {
        ApiResultHandler.getApi().enterCardGame("", roomId, liveId, mode)
            .enqueue(object : Callback<ResponseBaseBean<LiveCardPlay>> {
                override fun onFailure(call: Call<ResponseBaseBean<LiveCardPlay>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<LiveCardPlay>>,
                    response: Response<ResponseBaseBean<LiveCardPlay>>,
                ) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            val data = response.body()?.data
                            view?.dealCardPlayView(data?.h5_url)
                        }
                    }
                }
            })
    }
    fun getChallengeDetail(): ChallengeDetail? {
        return challengeDetail
    }
    /**
     * Prefers the view when it is an Activity, because some callers need an Activity context, such
     * as the dialogs or toasts shown by BaseCallback. Otherwise it returns the constructor
     * context, which may be null.
     */
    fun getActivityContext(): Context? {
        val currentView = view
        if (currentView != null && currentView is Activity) {
            return currentView as Activity
        }
        return context
    }
    fun getLastRole(): Int? {
        return lastRole
    }
    /**
     * Builds a local file name from the image url, falling back to the id or a default name.
     */
    fun getFileName(url: String?, id: String?): String {
        LogUtils2.d(TAG, "getFileName :: url = $url, id = $id")
        // Default name when the url gives no usable segment: "<id>.jpg", or the fixed background
        // name when id is empty.
        var fileName = if (TextUtils.isEmpty(id)) {
            "small_team_bg.jpg"
        } else {
            "$id.jpg"
        }
        if (!TextUtils.isEmpty(url)) {
            // Searches case-insensitively for the last ".jpg" and falls back to ".png". A match at
            // index 0 counts as not found, because the check below needs lastIndex > 0.
            var lastIndex = url!!.lastIndexOf(".jpg", url.lastIndex, true)
            if (lastIndex <= 0) {
                lastIndex = url.lastIndexOf(".png", url.lastIndex, true)
            }
            LogUtils2.d(TAG, "getFileName :: lastIndex = $lastIndex")
            if (lastIndex > 0) {
                val subUrl = url.substring(0, lastIndex)
                LogUtils2.d(TAG, "getFileName :: subUrl = $subUrl")
                // The segment extraction is skipped entirely when this call returns true, so the
                // id-based default is kept.
                if (!subUrl.endsWith("/", true)) {
                    val index = subUrl.lastIndexOf("/", subUrl.lastIndex, true)
                    LogUtils2.d(TAG, "getFileName :: index = $index")
                    if (index >= 0) {
                        val start = index + 1
                        if (start < subUrl.length) {
                            // Always uses the .jpg extension, even for a png source. For example,
                            // "a/b/pic.png" gives subUrl "a/b/pic", the last "/" is at index 3,
                            // and the name is "pic.jpg".
                            fileName = subUrl.substring(start, subUrl.length) + ".jpg"
                        }
                    }
                }
            }
        }
        LogUtils2.d(TAG, "getFileName :: final name = $fileName")
        return fileName
    }
    /**
     * Minutes left until the team members may be noticed again (one hour after the last notice).
     */
    fun getNoticeRemainingMinutes(): Int {
        val syriVel = getSyriVelHolder().syriVel
        // The key is built from the holder's current small_team_id, so each team has its own
        // timer. If there is no team, the id part of the key becomes the text "null".
        val lastNoticeTime = Preferences.getLong(context, "${syriVel?.small_team_id}_last_notice_time", 0L)
        val elapsed = System.currentTimeMillis() - lastNoticeTime
        // Integer division rounds down. For example, an elapsed time of 20 min (1,200,000 ms)
        // leaves 2,400,000 ms, which gives 40. At 59 min 30 s it gives 0, the same as after the
        // full hour.
        return if (elapsed < 3600000L) ((3600000L - elapsed) / 1000 / 60).toInt() else 0
    }
    @JvmName("syriVelHolderOf")
    fun getSyriVelHolder(): ISmallTeamHolder {
        return syriVelHolder
    }

    /** The team holder as the app's room checks read it (ActivityStateChecker). */
    override val syriVelStore: ISmallTeamHolder
        get() = syriVelHolder
    /**
     * Only non-empty strings and positive numbers are copied, so absent fields are left out
     * instead of being sent as empty. is_admin is always present. An input of null gives an empty
     * map.
     */
    fun buildExtendInfoMap(extendInfo: ExtendInfo?): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (extendInfo != null) {
            if (!TextUtils.isEmpty(extendInfo.account)) {
                map["account"] = extendInfo.account
            }
            if (!TextUtils.isEmpty(extendInfo.nickname)) {
                map["nickname"] = extendInfo.nickname
            }
            if (!TextUtils.isEmpty(extendInfo.avatar)) {
                map["avatar"] = extendInfo.avatar
            }
            val sex = extendInfo.sex
            if (sex > 0) {
                map["sex"] = sex
            }
            if (!TextUtils.isEmpty(extendInfo.type)) {
                map["type"] = extendInfo.type
            }
            map["is_admin"] = extendInfo.is_admin
            val brand = extendInfo.brand
            if (brand != null) {
                // brand is the only object stored as a JSON string. noble, medals and the other
                // objects go into the map as they are.
                map["brand"] = JsonUtils.toJson(brand)
            }
            if (!TextUtils.isEmpty(extendInfo.role)) {
                map["role"] = extendInfo.role
            }
            val noble = extendInfo.noble
            if (noble != null) {
                map["noble"] = noble
            }
            val medalList = extendInfo.medal_list
            if (medalList != null) {
                map["medal_list"] = medalList
            }
            val extendBrand = extendInfo.extend_brand
            if (extendBrand != null) {
                map["extend_brand"] = extendBrand
            }
            val extendBrandV2 = extendInfo.extend_brand_v2
            if (extendBrandV2 != null) {
                map["extend_brand_v2"] = extendBrandV2
            }
            val gravityLevel = extendInfo.gravity_level
            if (gravityLevel > 0) {
                map["gravity_level"] = gravityLevel
            }
            val medals = extendInfo.medals
            if (medals != null && medals.isNotEmpty()) {
                map["medals"] = extendInfo.medals
            }
            val bubbleBackgroundUrl: CharSequence? = extendInfo.bubble_background_url
            if (!bubbleBackgroundUrl.isNullOrEmpty()) {
                map["bubble_background_url"] = extendInfo.bubble_background_url
            }
        }
        return map
    }
    fun uploadSessionStatus(sessionId: String?, status: String, syriVel: SyriVel?) {
        // Type 9 for KTV or music mode. Every other mode, and a null team, reports type 10.
        val type = if (syriVel != null && syriVel.checkMode(SyriVel.KTV_MODE) ||
            syriVel != null && syriVel.checkMode(SyriVel.MUSIC_MODE)
        ) 9 else 10
        ApiResultHandler.getApi().upLoadRecomSession(
            syriVel?.small_team_id,
            sessionId,
            status,
            syriVel?.recom_id,
            type,
            syriVel?.member?.id,
            "",
        ).enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            }

            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (!TextUtil.isEmpty(result?.session_id)) {
                        val newSessionId = response.body()?.session_id
                        if (newSessionId != null) {
                            // The returned session_id is written to the holder's current team,
                            // which is not necessarily the syriVel argument, so it takes effect
                            // only while that team is still the one held.
                            syriVelHolder.syriVel?.session_id = newSessionId
                        }
                    }
                }
            }
        })
    }
    fun requestLiveSeriousGift(roomId: String?, liveId: String?, mode: String?, source: String?) {
        ApiResultHandler.getApi().getGiftGroupGame(roomId, liveId, mode, source)
            .enqueue(object : Callback<ResponseBaseBean<LiveSeriousGift>> {
                override fun onFailure(call: Call<ResponseBaseBean<LiveSeriousGift>>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<ResponseBaseBean<LiveSeriousGift>>,
                    response: Response<ResponseBaseBean<LiveSeriousGift>>,
                ) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 0) {
                            val data = response.body()?.data
                            val currentView = view
                            if (currentView != null) {
                                // The view is called even when show is false, so it can hide the
                                // entry. Showing it needs status 2 and a non-empty h5_url.
                                val show = data != null && data.status == 2 && !TextUtils.isEmpty(data.h5_url)
                                currentView.dealSeriousGiftView(show, data?.h5_url)
                            }
                        }
                    }
                }
            })
    }
    /**
     * When the team has no lives, the callback runs at once on the same team without a request.
     * Otherwise the online data of every live member id is requested, and
     * LiveMembersRefreshCallback finishes the update.
     */
    fun refreshLiveMembers(syriVel: SyriVel, callback: (SyriVel) -> Unit) {
        val lives = syriVel.lives
        if (lives != null && lives.isNotEmpty()) {
            val ids = ArrayList<String>()
            val currentLives = syriVel.lives
            if (currentLives != null) {
                for (live in currentLives) {
                    val id = live.member?.id
                    if (id != null) {
                        ids.add(id)
                    }
                }
            }
            ApiResultHandler.getApi().getSyriVelMembersPage(syriVel.small_team_id, "online", ids, 1)
                .enqueue(MemberLivesCallback(callback, syriVel, context))
            return
        }
        callback.invoke(syriVel)
    }
    /**
     * lives takes priority over ids: when lives has entries, its member ids are used and ids is
     * ignored. When both are empty, the callback gets lives back at once (null or empty) and no
     * request is made.
     */
    fun fetchLiveMembers(
        lives: ArrayList<STLiveMember>? = null,
        ids: List<String>? = null,
        callback: (ArrayList<STLiveMember>?) -> Unit,
    ) {
        if (lives.isNullOrEmpty() && ids.isNullOrEmpty()) {
            callback.invoke(lives)
            return
        }
        val memberIds = ArrayList<String>()
        if (!lives.isNullOrEmpty()) {
            for (live in lives) {
                val id = live.member?.id
                if (id != null) {
                    memberIds.add(id)
                }
            }
        } else if (!ids.isNullOrEmpty()) {
            memberIds.addAll(ids)
        }
        // The team id comes from the holder, not from the arguments, so callers must set the
        // current team before fetching.
        ApiResultHandler.getApi().getSyriVelMembersPage(syriVelHolder.syriVel?.small_team_id, "online", memberIds, 1)
            .enqueue(MemberListMergeCallback(lives, callback, context))
    }
    fun requestSyriVelUserInfo(memberId: String?, callback: (SyriVelUserInfo?) -> Unit) {
        ApiResultHandler.getApi().getSyriVelUserInfo(memberId)
            .enqueue(UserInfoCallback(callback, context))
    }
    @JvmName("currentRoomIdOrNull")
    fun getCurrentRoomId(): String? {
        return currentRoomId
    }
    /**
     * Does nothing when the activity context is no longer valid or the team is null, so the RTC
     * service is never created for a closed screen. The ready service is passed to
     * onRtcServiceReady with this manager.
     */
    fun initRtcService(syriVel: SyriVel?) {
        if (!ContextUtils.isContextValid(getActivityContext())) {
            return
        }
        if (syriVel != null) {
            io.reactivex.rxjava3.core.Observable.create<IRtcService> { emitter -> joinAgoraChannel(syriVel, this, syriVel, emitter) }
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ service -> onRtcReady(this, service) }, { e ->
                    LogUtils2.w(TAG, "initRtcService :: join channel error = ${e.message}")
                })
        }
    }
    fun requestKsongApply(syriVelId: String?) {
        ApiResultHandler.getApi().applyKsong(syriVelId, "1")
            .enqueue(object : BaseResponseCallback<ApiResult, Any>(context) {
                override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                    // Only a success code reaches the view. For other codes, handling is left to
                    // BaseCallback.
                    if (code == ResultCode.SUCCESS.value) {
                        view?.notifyKsongApplyResult(body?.status, body?.msg)
                    }
                    return false
                }
            })
    }
    fun noticeTeamMembers(small_team_id: String?) {
        ApiResultHandler.getApi().getSyriVelMembersNotice(small_team_id)
            .enqueue(object : BaseResponseCallback<String, Any>(getActivityContext()) {
                override fun onIResult(body: String?, result: ApiResult?, code: Int): Boolean {
                    // Both a success code and the literal body "success" are required before the
                    // toast and saveLastNoticeTime run, so a failed notice does not reset the
                    // hourly limit that getNoticeRemainingMinutes reports.
                    if (code == ResultCode.SUCCESS.value && body == "success") {
                        ToastUtil.show("\u6210\u529f\u901a\u77e5\u961f\u53cb\u548c\u5173\u6ce8\u6211\u7684\u4eba\uff0c60\u5206\u949f\u540e\u53ef\u518d\u6b21\u901a\u77e5")
                        saveLastNoticeTime()
                    }
                    return true
                }
            })
    }
    /**
     * Refreshes every view section from the holder's current team. It should run after the team is
     * loaded, since most calls read the team's fields.
     */
    fun notifyViewsChanged() {
        view?.notifyLiveMemberChanged()
        // Without a team the apply badge falls back to 0.
        view?.notifyApplyCountsChanged(syriVelHolder.syriVel?.request_count ?: 0)
        view?.notifyJoinSTViewChanged(false)
        view?.notifyTitleViewChanged()
        view?.notifyKTVViewChanged()
        view?.notifyTrumpTaskButtonChanged()
        // The PK ready view is shown only while the karaoke match progress_status is exactly
        // "matching".
        view?.notifyPKReadyViewChanged(syriVelHolder.syriVel?.karaoke_match_config?.progress_status == "matching")
        view?.notifyPKScoreViewChanged()
        val syriVel = syriVelHolder.syriVel
        val subLeaderBanEnabled = configuration != null && configuration.small_team_assistant_leader_ban_enabled == 1
        // leaders, and sub leaders when the config allows it, may ban members from talking
        if (syriVel != null && (syriVel.checkRole(SyriVel.LEADER) ||
                syriVel.checkRole(SyriVel.SUB_LEADER) && subLeaderBanEnabled)
        ) {
            // Missing ids are passed as empty strings, because notifyMakeNoTalk takes non-null
            // values.
            view?.notifyMakeNoTalk(syriVel.small_team_id ?: "", syriVel.channel_id ?: "")
        }
        // Loads the caller's own team profile asynchronously. Its result is handled by
        // onSelfUserInfoLoaded, separate from the delayed follow-up below.
        requestSyriVelUserInfo(currentMember?.id) { info -> updateSelfApply(this, info) }
        var isPlayer = false
        val delay: Long
        val musicTeam = syriVelHolder.syriVel
        // In music mode a current player continues at once (delay 0). Everyone else, and every
        // other mode, waits 3000 ms before afterViewsChanged.
        if (musicTeam != null && musicTeam.checkMode(SyriVel.MUSIC_MODE)) {
            val currentTeam = syriVelHolder.syriVel
            if (currentTeam != null && currentTeam.isPlayerById(currentMember?.id)) {
                isPlayer = true
                delay = 0L
            } else {
                delay = 3000L
            }
        } else {
            delay = 3000L
        }
        // isPlayer is captured when the task is posted, so role changes during the delay are not
        // seen by afterViewsChanged.
        MainHandler.get().postDelayed({ afterViewsChanged(this, isPlayer) }, delay)
    }
    /**
     * Set from `SystemClock.elapsedRealtime()`, so it counts from device boot and does not move
     * when the wall clock changes.
     */
    var lastActiveTime: Long = 0L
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
                .quitSyriVelRoom(syriVelId, body)
                .enqueue(object : BaseResponseCallback<ApiResult, Any>(getActivityContext()) {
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
            context,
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
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun registerMsgObservers() {
        ImManager.getService()
            ?.addRoomListener(onlineObserver)

        ImManager.getService()
            ?.addClassListener(CustomMsg::class.java, chatMsgObserver)

        ImManager.getService()
            ?.subscribeClassListener(CustomMsg::class.java, chatMessageObserver)

        ImManager.getService()
            ?.addSystemListener(eventObserver)

        ImManager.getService()
            ?.addConnectListener(chatRoomObserver)

        // The chat-message service is set up only when the config flag is exactly 1, and it is
        // given the current team's chat room id, which may be null.
        if (configuration?.live_new_chat_msg == 1) {
            val chatRoomId = syriVelHolder.getSyriVel()?.getChat_room_id()
            // 从依赖注入容器取得聊天消息服务
            val self: Any = this
            // Uses this object's own scope when it is a Koin scope component, otherwise Koin's
            // root scope.
            val scope = if (self is KoinScopeComponent) self.scope else getKoin().scopeRegistry.rootScope
            scope.get<LiveChatMsgService>(LiveChatMsgService::class, null, null).setup(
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
            .trackApi("/gift/", DotApiModel().page("small_team").recom_id(member?.recomId))
        ApiResultHandler.getInstance()
            .sendGift(
                gift.gift_id,
                targetId,
                sceneType,
                syriVelId,
                gift.count,
                sceneType,
                0,
                0,
                member?.recomId
            ).enqueue(object : Callback<GiftConsumeRecord> {
                override fun onResponse(
                    call: Call<GiftConsumeRecord>?,
                    response: Response<GiftConsumeRecord>?
                ) {
                    // Ignores the response once the activity is gone, so the view is not touched
                    // after it closes.
                    if (!getActivityContext().isAvailable()) {
                        return
                    }
                    view?.setLoadingVisibility(View.GONE)
                    // `callback` and the success events run only on this branch; a null response
                    // does nothing apart from hiding loading.
                    if (response != null && response.isSuccessful) {
                        val record = response.body()
                        view?.showGiftEffect(createGiftMsg(targetId, record, null))
                        callback?.invoke()
                        trackGiftSent(targetId, gift, member)
                        notifyTargetResult(member, true)
                    } else if (response != null) {
                        // The error report sends 0 for both the package gift id and the boost id.
                        val packageGiftId: Int? = 0
                        val apiPath = "/v3/gift/" + gift.gift_id
                        ApiResultHandler.handleErrorResponse(
                            getActivityContext(),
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
                override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
                    if (!getActivityContext().isAvailable()) {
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
                        ?.sendMessage(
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
            showToast(R.string.live_group_team_not_exist)
            return
        }

        view?.setLoadingVisibility(View.VISIBLE)
        ApiResultHandler.getInstance()
            .sendSyriVelMessage(team!!.getSmall_team_id(), type, messageBody)
            .enqueue(object : BaseResponseCallback<VideoChatMsgResponse, Any>(getActivityContext()) {
                override fun onIResult(body: VideoChatMsgResponse?, result: ApiResult?, code: Int): Boolean {
                    view?.setLoadingVisibility(View.GONE)
                    // Success means the result code equals `SUCCESS_CODE`; the fail reason field
                    // gets `result?.code`, which is the text "null" when there is no result.
                    val success = code == ApiResultCode.SUCCESS_CODE.value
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
            showToast(R.string.live_group_message_empty)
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
                .mutual_object_status(target?.onlineState)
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
                .gift_sent_success_refer_event(SensorsTrackerHolder.source)
                .enter_type(LiveEnterTypeTracker.current())
                .gift_sent_is_onface(gift.face_res)
                .target_user_role(situation)
                .live_room_enter_type(syriVelHolder.getSyriVel()?.getEnterRoomType())
                .live_room_enter_id(syriVelHolder.getSyriVel()?.getEnterRoomUuid())
        )
    }
    private var hasOpenGiftView = false
    private var round: Int? = null
    fun startGroupChatTimer() {
        // Starts the timer under the key "group_chat", the same key reportGroupChatDuration reads
        // back.
        SensorsTracker.startTimer("group_chat")
    }
    fun reportGroupChatDuration() {
        val duration: Int = SensorsTracker.getDuration("group_chat")
        // Sends the measured duration on to trackGroupChatCost, which filters out short stays.
        trackGroupChatCost(duration)
    }
    /**
     * 停留超过 500ms 才上报小队直播间的停留时长
     */
    fun trackGroupChatCost(costTime: Int) {
        // The check is strictly greater than 500, so 500 is dropped and 501 is reported. Nothing
        // is sent while no team is loaded.
        if (costTime > 500 && syriVelHolder.getSyriVel() != null) {
            SensorsTracker.track("group_chat", SensorsModel.build().group_sub_type(syriVelHolder.getSyriVel()?.getSensorsRoomModel(mode)).small_team_ID(syriVelHolder.getSyriVel()?.getSmall_team_id()).recom_id(syriVelHolder.getSyriVel()?.getRecom_id()).small_team_seat_status(ActivityUtils.getSyriVelSeatStatus(context, currentMember?.id)).title("小队直播间").groupchat_user_role_in_room(syriVelHolder.getSyriVel()?.getRole())
                    .group_chat_duration(costTime))
        }
    }
    @JvmName("changeMode")
    fun setMode(mode: String?) {
        // The live state is reset before the new mode is stored, and only on a real change.
        // Setting the same mode twice does nothing, while null to a value counts as a change.
        if (this.mode != mode) {
            resetLiveState()
            this.mode = mode
        }
    }
    fun setRound(round: Int?) {
        this.round = round
    }
    fun setHasOpenGiftView(hasOpenGiftView: Boolean) {
        this.hasOpenGiftView = hasOpenGiftView
    }
    @JvmName("updatePrivateSyriVel")
    fun setPrivateSyriVel(privateSyriVel: PrivateSyriVel?) {
        this.privateSyriVel = privateSyriVel
    }
    fun setSource(source: String?) {
        // The source value is kept as currentRoomId.
        currentRoomId = source
    }
    /** The attached view, which also listens for the banner and PK-activity results. */
    fun getChatListener(): LiveGroupView? = view
    fun setView(view: LiveGroupView?) {
        if (this.view != null) {
            this.view = null
        }
        this.view = view
    }
    fun enterGroupRoom(roomId: String?, liveId: String?, mode: String?, source: String?) {
        // Returns at once; the coroutine runs on GlobalScope with this manager, so it is not tied
        // to the view lifecycle.
        GlobalScope.launch { showActivePk(liveId ?: "", roomId ?: "", mode ?: "") }
    }
    fun fetchSyriVelOperation(context: Context?) {
        // While the app is in review, the operation request is skipped entirely.
        if (VestAppUtils.isInReview()) return
        ApiResultHandler.getAppealService().getSyriVelOperation().enqueue(VideoBannerCallback(context ?: return, this))
    }
    fun showToast(resId: Int) {
        ToastUtil.show(resId)
    }

    fun showToast(toast: String?) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil.show(toast)
        }
    }
    /**
     * 调用开麦/锁麦的接口
     */
    fun switchSyriVelMic(type: Int) {
        // Null when no team is loaded; the isEmpty check below treats null and "" the same way.
        val syriVelId: String? = if (syriVelHolder.getSyriVel() != null) syriVelHolder.getSyriVel()?.getSmall_team_id() else null
        LogUtils2.i(tag, "switchSyriVelMic :: small_team_id = $syriVelId, type = $type")
        if (TextUtils.isEmpty(syriVelId)) {
            showToast(R.string.small_team_id_empty)
            return
        }
        // Shows the loading indicator before the request; the callback hides it again.
        view?.setLoadingVisibility(0)
        ApiResultHandler.getAppealService().switchMicSyriVel(syriVelId, currentMember?.id, type).enqueue(object : BaseResponseCallback<SyriVel?, Any>(context) {
            override fun onIResult(body: SyriVel?, result: ApiResult?, code: Int): Boolean {
                // Hides loading on any result the callback reports, whatever the body holds.
                view?.setLoadingVisibility(8)
                return true
            }
        })
    }
    /**
     * 进入房间结果的埋点事件
     *
     * @param isEnterSuccess 是否进入房间
     * @param lastRoomID 上一个房间ID
     * @param failReason 进入房间失败原因
     */
    fun trackEnterResult(isEnterSuccess: Boolean, failReason: EnterFailReason?, syriVelId: String?, form: String?, lastRoomID: String?) {
        // Uses the holder's team id when it has one, otherwise the syriVelId argument. This way
        // an entry attempt made before the team loads still reports an id.
        SensorsTracker.trackEnterRoom(syriVelHolder.getSyriVel()?.getSensorsRoomModel(), if (syriVelHolder.getSyriVel()?.getSmall_team_id() == null) syriVelId else syriVelHolder.getSyriVel()?.getSmall_team_id(), syriVelHolder.getSyriVel()?.getExpId(), syriVelHolder.getSyriVel()?.getRecom_id(), form = form, isEnterSuccess = isEnterSuccess, failReason = failReason?.getReason(), lastRoomId = lastRoomID, enterRoomType = syriVelHolder.getSyriVel()?.getEnterRoomType(), enterRoomUuid = syriVelHolder.getSyriVel()?.getEnterRoomUuid())
    }
    fun unregisterRtcEvents() {
        rtcService?.unRegisterEventHandler(rtcEventHandler)
    }
    fun registerObservers() {
        ImManager.getService()?.removeClassListener(chatMsgObserver)
        ImManager.getService()?.unsubscribeClassListener(chatMessageObserver)
        ImManager.getService()?.addRoomListener(onlineObserver)
        ImManager.getService()?.addSystemListener(eventObserver)
        ImManager.getService()?.removeConnectListener(chatRoomObserver)
        /**
         *  聊天室添加新弹幕的消息监听。
         */
        if (configuration != null && configuration.live_new_chat_msg == 1) {
            // Stays null when no team is loaded.
            var chatRoomId: String? = null
            if (syriVelHolder.getSyriVel() != null) {
                chatRoomId = syriVelHolder.getSyriVel()?.getChat_room_id()
            }
            get<ImDataSource>().subscribeRoom(false, chatRoomId)
        }
    }
    /**
     * 根据自己是否在麦上切换 RTC 角色，并按可发言名单决定是否静音
     */
    fun updateRtcRole() {
        // The encoder config comes from the team's rtc_server, or from null when there is no team.
        val syriVel: SyriVel? = syriVelHolder.getSyriVel()
        val config: VideoEncoderConfig? = VideoEncoderConfig.create(if (syriVel != null) syriVel.getRtc_server() else null)
        // A non-null member means the current user is in the team's live member list, that is, on
        // the mic.
        val member = if (null != syriVel) syriVel.getSTLiveMemberWithId(currentMember?.id) else null
        if (null != member) {
            var role: ClientRole = ClientRole.MIC_SPEAKER
            // On the mic the role defaults to MIC_SPEAKER and becomes PRESENT when the team has a
            // non-empty push url.
            if (!TextUtils.isEmpty(syriVel!!.getPush_url())) {
                role = ClientRole.PRESENT
            }
            // The last argument is true only when the can_speak list exists and contains the
            // user's id. A null list gives false.
            rtcService?.changeRole(role, config, if (null == syriVel.getCan_speak()) false else syriVel.getCan_speak()!!.contains(currentMember!!.id))
            // Mutes local audio only when a can_speak list exists and lacks the user. A null list
            // leaves audio as it is.
            if (syriVel.getCan_speak() != null && !syriVel.getCan_speak()!!.contains(currentMember!!.id)) {
                rtcService?.muteLocalAudioStream(true, tag)
            }
        } else {
            // Off the mic the user becomes AUDIENCE and music stops.
            rtcService?.changeRole(ClientRole.AUDIENCE, config, if (null == syriVel || null == syriVel.getCan_speak()) false else syriVel.getCan_speak()!!.contains(currentMember!!.id))
            rtcService?.stopMusic()
            // Clearing the push url means a later call will not pick PRESENT from a stale url.
            syriVelHolder.getSyriVel()?.setPush_url("")
        }
        if (null != syriVel) {
            // The compositing layout is refreshed from the member uids whenever a team exists, on
            // the mic or not.
            rtcService?.setVideoCompositingLayout(syriVel.getSTLiveMemberUids())
        }
    }
    /**
     * Loads the team again (joinChannel true joins its chat room and channel too), keeping the held
     * team's recommendation and entry fields; toDo runs once the team has loaded.
     */
    fun joinSyriVel(
        syriVelId: String?,
        joinChannel: Boolean,
        sceneType: String?,
        sceneMemberId: String?,
        toDo: (() -> Unit)? = null
    ) {
        val held = syriVelHolder.getSyriVel()
        fetchSyriVelRoom(
            syriVelId, joinChannel, sceneType, sceneMemberId, held?.recom_id, null, null, null,
            held?.enterRoomType, held?.enterRoomUuid, toDo
        )
    }
    /**
     * Leaves the team's room: the message (if any) is shown, music stops, the RTC channel and the
     * chat room are left and the session is reported as exited.
     */
    fun exitSyriVel(msg: String?) {
        val syriVel = syriVelHolder.getSyriVel()
        showToast(msg)
        rtcService?.stopMusic()
        rtcService?.leaveChannel()
        syriVel?.chat_room_id?.let { ImManager.getService()?.exitChatRoom(it) }
        if (channelJoined) {
            uploadSessionStatus(syriVel?.session_id, "exit", syriVel)
        }
        channelJoined = false
        isExiting = false
        chatRoomEntered = false
    }
    /** A click on the kicked-out screen: leaves when kicked out, else joins the team again. */
    fun kickOutSyriVel(syriVelId: String?, kickOut: Boolean, sceneType: String?, sceneMemberId: String?) {
        if (kickOut) {
            exitSyriVel(null)
        } else {
            joinSyriVel(syriVelId, true, sceneType, sceneMemberId)
        }
    }
    /** Drops every listener and pending task of the room; the manager is not used afterwards. */
    fun release() {
        unregisterRtcEvents()
        ImManager.getService()?.apply {
            removeRoomListener(onlineObserver)
            removeClassListener(chatMsgObserver)
            unsubscribeClassListener(chatMessageObserver)
            removeSystemListener(eventObserver)
            removeConnectListener(chatRoomObserver)
        }
        handler?.removeCallbacksAndMessages(null)
        foldGiftQueue.clear()
        stopSessionTimer()
    }
    /** After a rejoin that kept a kicked member in the room, the views show the team again. */
    fun onChatRoomRejoined() {
        view?.setLoadingText(null, false)
        notifyViewsChanged()
    }
    /** Marks the member as (not) speaking in the team: not speaking clears the view's speakers. */
    fun setSpeaking(syriVelId: String?, speaking: Boolean) {
        if (syriVelId.isNullOrEmpty()) return
        if (!speaking) {
            view?.notifyUserSpeakChanged(emptyList<String>())
        }
    }
    /** Reports the member's mic state to the server. */
    fun updateMemberStatus() {
        checkMicStatus()
    }
    fun updateMemberResult() {
        updateMemberStatus()
    }
    fun updateMemberResult(normalMembers: List<ImChatRoomMember>?, result: List<ImChatRoomMember>?) {
        onFetchRoomGuestMembersResult(normalMembers, result)
    }
    /** The online normal members are fetched; the guests follow, and both lists are merged. */
    fun updateMembers(normalMembers: List<ImChatRoomMember>?) {
        fetchRoomGuestMembers(normalMembers)
    }
    fun runShowError(code: Int) {
        showErrorToast(code)
    }
    fun sendEnterResultWithDefaults(isEnterSuccess: Boolean, failReason: EnterFailReason?, syriVelId: String?, form: String? = null, lastRoomID: String? = null) {
        trackEnterResult(isEnterSuccess, failReason, syriVelId, form, lastRoomID)
    }
    constructor(mView: LiveGroupView, lifecycle: LifecycleOwner, context: Context) : this() {
        currentMember = ExtCurrentMember.mine(context)
        this.lifecycle = lifecycle
        this.context = context
        this.view = mView
        // For example, a filesDir of /data/x/files gives /data/x/files/background/, ending with a
        // separator.
        backgroundDir = context.filesDir.absolutePath + File.separator + "background/"
    }
}
