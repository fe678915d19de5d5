/*
 * Connects an RTC engine service to a live-room and KTV layer and turns its callbacks into Kotlin
 * flows. setStreamMode obtains the IRtcService instance, and every other engine call goes through
 * that nullable field, so each call does nothing until setStreamMode has run. joinChannel
 * serializes joins with a Mutex, picks a join role from the member's mic mode and hands the result
 * code to retryJoinChannel, which may rebuild the engine and rejoin once. One eventHandler object
 * receives the engine callbacks and emits them into shared flows that the getters expose.
 * roomState is the shared state: connection, join, first-frame and leave paths move it between
 * Idle, Ready and Left.
 */
package app.rtc3

import account.AccountHelper
import account.IdConverter
import android.os.SystemClock
import app.abtest2.AbTestApi
import app.account.AccountInfoManager
import app.errors.AudioEffect
import app.errors.RoomConfig
import core.LiveConfig2 as LiveConfig
import core.LogUtil
import app.liveroom.service.LiveRoomHolder
import app.network3.NetworkManager
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.SceneHelper
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.config.VideoEncoderConfig
import com.daltavia.core.rtc.service.IRtcService
import config.ChannelRole
import config.ChannelState
import config.JoinConfig
import config.EncoderConfig
import io.agora.mccex.model.RawScoreData
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.video.ChannelMediaInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ktv.AudioRouteState
import ktv.KtvFinalChorusScore
import ktv.KtvPlayPitch
import ktv.KtvPlayPosition
import ktv.KtvPlayScore
import ktv.KtvPlayState
import ktv.KtvPreloadLyric
import ktv.KtvPreloadPercent
import ktv.KtvRoomState
import ktv.MicSeat2
import rtc.config.AudienceConfig
import rtc.config.JoinParams
import rtc.config.RelayAuth
import rtc.config.RtcEncoderConfig
import rtc.config.UnionHallConfig
import rtc.RtcEngineEvents
import rtcmodel.BreakTheRule
import rtc.ktv.KtvSongInfo
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import zk.Mask
import zk.MaskState
import rtc.support.ClientRole
import rtc.support.ClientRole2
import app.errors.RoomMode
import rtc.support.LiveMode
import rtc.support.VideoVendor
import tracker.ActionTracker
import textutil.TextUtil
import kotlin.math.abs

/**
 * Holds the per-room state that joins, role changes and callbacks share: the current role, the
 * live mode from the last join, the reconnecting flag and the encoder config kept for later role
 * changes.
 */
class RtcDataSourceImpl : RtcController {

    /**
     * Used as the log tag and as the source label passed to muteLocalAudioStream.
     */
    private val TAG = RtcDataSourceImpl::class.java.simpleName

    /**
     * Null until setStreamMode runs. retryJoinChannel replaces it with a fresh instance after
     * destroying the engine, so later calls go to the new instance.
     */
    private var rtcService: IRtcService? = null
    /**
     * Set during joinChannel only when isUseNewApi is on, and cleared by leaveChannel.
     * setClientRole passes it to changeRole only while it is non-null.
     */
    private var encoderConfigHolder: RtcEncoderConfig? = null

    /**
     * Starts as the vendor's default value. setStreamMode overwrites it with the decimal text of
     * its argument, and retryJoinChannel reuses it to request the same kind of engine again.
     */
    private var rtcId = VideoVendor.AGORA.value

    /**
     * A StateFlow, so collectors get the latest value at once. refreshFirstFrame and onUserJoined
     * read .value and emit only while it is already Ready.
     */
    private val roomState = MutableStateFlow<KtvRoomState>(KtvRoomState.Idle)

    /** The uids speaking in the last volume report (throttled like the speaking state). */
    private val speakingUids = MutableStateFlow<List<Int>>(emptyList())

    /**
     * Like the other MutableSharedFlow fields below, this has no replay and no buffer: a value
     * emitted while nobody collects is lost, and emit suspends until collectors take it. Callbacks
     * are not suspend functions, so they emit from GlobalScope.launch. This flow carries the
     * integer decoded from stream messages (-1 for short or null data) and is returned by
     * getAudioVolume.
     */
    private val firstFrameUid = MutableSharedFlow<Int>()

    /**
     * Carries (state, errorCode) pairs from onAudioMixingStateChanged and is returned by
     * getVideoSize.
     */
    private val speakerVolume = MutableSharedFlow<Pair<Int, Int>>()

    /**
     * Gets a ChannelState built from the JoinConfig when joinChannel is called with
     * changeRtcState, and is returned by getKtvState.
     */
    private val mediaState = MutableSharedFlow<ChannelState>()

    /**
     * Gets the throttled "local user is speaking" result and the periodic local-volume true from
     * onAudioVolumeIndication. It is returned by getSpeakingState.
     */
    private val accompanyFlow = MutableSharedFlow<Boolean>()

    /**
     * Gets true on an AUDIENCE to MIC_SPEAKER role change and false on the reverse. It is returned
     * by isRecording.
     */
    private val effectFlow = MutableSharedFlow<Boolean>()

    /**
     * Gets the local video state from onLocalVideoStateChanged and onFirstLocalVideoFrame. It is
     * returned by getMuteState.
     */
    private val muteFlow = MutableSharedFlow<Boolean>()

    /**
     * Holds song load percentages (returned by getRoomInfo). The next fields carry, in order:
     * loaded lyric and pitch paths (getNetworkState), playback position (getChannelInfo), play
     * state (getRtcState), per-song scores (getRtcMode), raw pitch data (getMusicState), final
     * chorus score (getSoundEffects) and the new KTV role (getKtvRole).
     */
    private val memberFlow = MutableSharedFlow<KtvPreloadPercent>()

    private val songFlow = MutableSharedFlow<KtvPreloadLyric>()

    private val songStateFlow = MutableSharedFlow<KtvPlayPosition>()

    private val eventFlow = MutableSharedFlow<KtvPlayState>()

    private val roleFlow = MutableSharedFlow<KtvPlayScore>()

    private val presenterFlow = MutableSharedFlow<KtvPlayPitch>()

    private val ktvFlow = MutableSharedFlow<KtvFinalChorusScore>()

    private val ktvRoleFlow = MutableSharedFlow<ClientRole2>()

    /**
     * Room type strings returned by resolveRoomType. The dating name is the fallback, and the
     * party name is used only when beauty is off in THREE_MEETING mode.
     */
    private val datingRoomName = "dating_room"

    private val partyRoomName = "party_room"

    private val privateRoomName = "private_room"

    /**
     * Read once when the object is built, so later changes to LiveConfig do not affect logging
     * here.
     */
    private val debugEnabled = LiveConfig.get().isDebugEnabled

    /**
     * Mutex is not reentrant. joinChannel therefore releases it through unlockJoinChannel on every
     * path before retryJoinChannel can call joinChannel again.
     */
    private val joinChannelLock = Mutex()

    private val abTestService = NetworkManager.createService(AbTestApi::class.java)

    /**
     * Starts as AudioRouteState(false). onAudioRouteChanged replaces it with true only for route
     * value 3 and false for every other route.
     */
    private val audioConfig = MutableStateFlow(AudioRouteState(false))

    /**
     * setClientRole skips the call when the requested role equals this value. joinChannel and
     * leaveChannel reset it to NONE so the next role change is always applied. Tracking events
     * report its name.
     */
    private var currentRole = ChannelRole.NONE

    private var channelJoined = false

    /**
     * Set when the connection state is 4. The next state-3 callback clears it, emits Ready and
     * records a reconnection event.
     */
    private var reconnecting = false

    /**
     * Kept so that retryJoinChannel can request an engine with the same setting after destroying
     * the old one.
     */
    private var baseRtcEnabled = false

    /**
     * Copied from config.liveMode on each real join. It drives resolveRoomType, the beauty check,
     * the union hall flag in JoinParams and whether leaveChannel destroys the engine.
     */
    private var liveMode = 0

    /**
     * The only handler instance, registered through registerEventHandler and removed by clear and
     * leaveChannel. Many callbacks only delegate to the interface default. The rest wrap their
     * arguments into one flow or update roomState.
     */
    private val eventHandler = object : RtcEngineEvents {
        // The last report times below are SystemClock.elapsedRealtime() values in milliseconds,
        // used to throttle emissions from the volume callback.
        private var lastVolumeReport = 0L

        private var lastStuckReport = 0L

        // Speaking state is emitted at most once per 400 ms. For example, indications at 1000,
        // 1200 and 1450 ms after a report at 1000 skip 1200 and emit again at 1450.
        private val volumeInterval = 400

        // The config value in seconds converted to milliseconds, read once when the handler is
        // created.
        private var stuckInterval = LiveConfig.get().stuckIntervalSeconds * 1000

        // Only the two transitions between AUDIENCE and MIC_SPEAKER emit. A change to or from
        // PRESENT leaves effectFlow untouched.
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            super.onClientRoleChanged(oldRole, newRole)
            LogUtil.logger().i(
                TAG,
                "onClientRoleChanged  oldRole = $oldRole  newRole = $newRole"
            )
            val audience = ClientRole.AUDIENCE.value
            when {
                oldRole == audience && newRole == ClientRole.MIC_SPEAKER.value -> {
                    GlobalScope.launch { effectFlow.emit(true) }
                }

                oldRole == ClientRole.MIC_SPEAKER.value && newRole == audience -> {
                    GlobalScope.launch { effectFlow.emit(false) }
                }
            }
        }

        // Logs the uid, then lets refreshFirstFrame turn it into a member id and update roomState.
        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            LogUtil.logger().i(
                TAG,
                "rtc  onFirstRemoteVideoFrame  uid = $uid"
            )
            refreshFirstFrame(uid)
        }

        override fun onScoreResult(scoreResult: ScoreResult) {
            GlobalScope.launch {
                ktvFlow.emit(KtvFinalChorusScore(scoreResult.songId.toString(), scoreResult.totalLines, scoreResult.totalScore, scoreResult.scoreByUid))
            }
        }

        override fun onSongScored(songCode: Long, value: ScoreValue) {
            GlobalScope.launch {
                roleFlow.emit(KtvPlayScore(songCode, value.totalScore))
            }
        }

        // Returns before calling the default when the array is null or empty, so empty reports
        // produce no emission.
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>,
            totalVolume: Int,
        ) {
            if (speakers.isNullOrEmpty()) return
            super.onAudioVolumeIndication(speakers, totalVolume)
            val bean = AccountInfoManager.getMember()
            // The engine reports the local user as uid 0, so that entry is replaced by the uid
            // derived from the current account's member id. This lets list.contains(selfUid)
            // detect local speech.
            val selfUid = AccountHelper.getUidFromMemberId(bean?.member_id)
            // Speaking users only; uid 0 is the local user
            val list = speakers.filterNotNull().filter { it.volume > 5 && it.vad == 1 }.map {
                if (it.uid == 0) selfUid else it.uid
            }
            // Throttled report. For example, speakers [uid 0 with volume 10 and vad 1, uid 123
            // with volume 3] give list [selfUid], so true is emitted. With only uid 123 speaking
            // at volume 8, false is emitted.
            if (SystemClock.elapsedRealtime() - lastVolumeReport > volumeInterval) {
                lastVolumeReport = SystemClock.elapsedRealtime()
                speakingUids.value = list
                GlobalScope.launch {
                    accompanyFlow.emit(list.contains(selfUid))
                }
            }
            // This is a second, independent path that emits true whenever the local entry has any
            // volume above 0, at most once per stuckInterval. It ignores vad and the 5-volume
            // threshold.
            speakers.find { it?.uid == 0 }?.let {
                if (it.volume > 0 && SystemClock.elapsedRealtime() - lastStuckReport > stuckInterval) {
                    lastStuckReport = SystemClock.elapsedRealtime()
                    GlobalScope.launch {
                        accompanyFlow.emit(true)
                    }
                }
            }
        }

        override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onRtcStats(stats)
        }

        override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
            super.onLocalVideoStats(stats)
        }

        override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
            super.onRtmpStreamingStateChanged(url, state, errCode)
        }

        override fun onSongProgress(currentMs: Long, totalMs: Long) {
            GlobalScope.launch {
                songStateFlow.emit(KtvPlayPosition(currentMs, totalMs))
            }
        }

        // Local video state 1 emits true. State 3 together with error 3 or 4 emits false. Any
        // other combination emits nothing.
        override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
            super.onLocalVideoStateChanged(localVideoState, error)
            if (localVideoState != 1) {
                if (localVideoState == 3 && (error == 3 || error == 4)) {
                    GlobalScope.launch { muteFlow.emit(false) }
                }
            } else {
                GlobalScope.launch { muteFlow.emit(true) }
            }
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
        }

        override fun onError(err: Int) {
            super.onError(err)
        }

        // Data that is null or shorter than 4 bytes becomes -1. Otherwise bytesToInt reads only
        // the first four bytes and ignores the rest. For example, bytes 00 00 01 02 give 258.
        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
            val id = if (data == null || data.size < 4) -1 else bytesToInt(data)
            GlobalScope.launch {
                firstFrameUid.emit(id)
            }
        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
            super.onChannelMediaRelayStateChanged(state, code)
            if (debugEnabled) {
                LogUtil.logger().v(TAG, "onChannelMediaRelayStateChanged :: state = $state, code = $code")
            }
        }

        // Reason 3 is checked first and emits Left(true) whatever the state. State 4 only marks
        // reconnecting, and with reason 2 it also emits Left(). State 3 finishes a reconnect if
        // one was marked, and in every case it then emits Ready unless roomState already holds
        // Ready.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            LogUtil.logger().v(TAG, "onConnectionStateChanged :: state = $state, reason = $reason")
            if (reason == 3) {
                GlobalScope.launch {
                    roomState.emit(KtvRoomState.Left(true))
                }
            } else if (state == 4) {
                reconnecting = true
                if (reason == 2) {
                    GlobalScope.launch {
                        roomState.emit(KtvRoomState.Left())
                    }
                }
            } else if (state == 3) {
                if (reconnecting) {
                    reconnecting = false
                    GlobalScope.launch {
                        roomState.emit(KtvRoomState.Ready())
                    }
                    // Reconnection event: room id, room type, presenter id (empty when none) and
                    // the role this class last applied.
                    ActionTracker.getTracker()
                        .track("/feature/live/reconnection_success") {
                            val room = LiveRoomHolder.getRoom()
                            put("room_id", room?.roomId.toString())
                            put("room_type", LiveRoomHolder.getRoomType())
                            put("presenter", LiveRoomHolder.getPresenter()?.id ?: "")
                            put("role", currentRole.name)
                        }
                }
                // This runs in its own coroutine, so a first connection with no earlier state 4
                // still moves roomState from Idle or Left to Ready.
                GlobalScope.launch {
                    if (roomState.value !is KtvRoomState.Ready) {
                        roomState.emit(KtvRoomState.Ready())
                    }
                }
            }
        }

        override fun onRemoteVideoStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int
        ) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
        }

        // Sends frozenRate to the APM monitor as a video stuck ratio whenever it is not 0, tagged
        // with the current scene.
        override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
            super.onRemoteVideoStats(stats)
            if (stats?.frozenRate != 0) {
                ActionTracker.getMonitor()
                    .trackApmMonitor(
                        "agora_monitor",
                        "rtc_stuck_ratio",
                        stats?.frozenRate.toString()
                    ) {
                        put("stuck_type", "video")
                        put("tag", "RtcDataSourceImpl")
                        put("scene", SceneHelper.getScene() ?: "")
                        put("new_room", "true")
                    }
            }
        }

        // Marks the service as joined before tracking the join with channel, uid and elapsed time,
        // plus room details from LiveRoomHolder.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            rtcService?.setChannelJoined(true)
            if (debugEnabled) {
                LogUtil.logger().v(
                    TAG,
                    "this = $this  onJoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed, thread=${Thread.currentThread().name}"
                )
            }
            ActionTracker.getTracker()
                .track("/feature/live/join_channel_success") {
                    val room = LiveRoomHolder.getRoom()
                    put("room_id", room?.roomId.toString())
                    put("room_type", LiveRoomHolder.getRoomType())
                    put("presenter", LiveRoomHolder.getPresenter()?.id ?: "")
                    put("role", currentRole.name)
                    put("channel", channel)
                    put("uid", uid.toString())
                    put("elapsed", elapsed.toString())
                }
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onLeaveChannel(stats)
        }

        override fun onMaskStateChange(state: MaskState, list: MutableList<out Mask>?) {
            super.onMaskStateChange(state, list)
        }

        // Builds the session id from the current room's id, live id and mode. Kotlin string
        // templates print "null" for each field when no room is held.
        override val sessionId: String get() {
            return "RtcDataSourceImpl-${currentRoom()?.roomId}-${currentRoom()?.liveId}-${currentRoom()?.mode}"
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
        }

        // The audio counterpart of onRemoteVideoStats. It reports a non-zero frozenRate with
        // stuck_type "audio".
        override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
            super.onRemoteAudioStats(stats)
            if (stats?.frozenRate != 0) {
                ActionTracker.getMonitor()
                    .trackApmMonitor(
                        "agora_monitor",
                        "rtc_stuck_ratio",
                        stats?.frozenRate.toString()
                    ) {
                        put("stuck_type", "audio")
                        put("tag", "RtcDataSourceImpl")
                        put("scene", SceneHelper.getScene() ?: "")
                        put("new_room", "true")
                    }
            }
        }

        override fun onLastmileQuality(quality: Int) {
            super.onLastmileQuality(quality)
        }

        override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
            super.onLastmileProbeResult(result)
        }

        // The first local frame emits true on muteFlow, the same value as local video state 1.
        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(width, height, elapsed)
            GlobalScope.launch {
                muteFlow.emit(true)
            }
        }

        override fun onFirstRemoteVideoDecoded(
            uid: Int,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
        }

        // Converts the engine uid to a member id and sends it inside a new Ready, but only when
        // roomState is already Ready. A join before the connection is up does not change Idle or
        // Left.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            LogUtil.logger().v(TAG, "onUserJoined :: uid = $uid, elapsed = $elapsed")
            val id = IdConverter.toMemberId("" + uid, IdConverter.Type.RTC.key)
            GlobalScope.launch {
                if (roomState.value is KtvRoomState.Ready) {
                    roomState.emit(KtvRoomState.Ready(id = id))
                }
            }
        }

        override fun onStreamMessageError(
            uid: Int,
            streamId: Int,
            error: Int,
            missed: Int,
            cached: Int
        ) {
            super.onStreamMessageError(uid, streamId, error, missed, cached)
        }

        override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
            super.onAudioQuality(uid, quality, delay, lost)
        }

        override fun onRequestToken() {
            super.onRequestToken()
        }

        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            super.onAudioMixingStateChanged(state, errorCode)
            GlobalScope.launch {
                speakerVolume.emit(Pair(state, errorCode))
            }
        }

        // Only route value 3 yields AudioRouteState(true).
        override fun onAudioRouteChanged(routing: Int) {
            super.onAudioRouteChanged(routing)
            GlobalScope.launch {
                audioConfig.emit(AudioRouteState(routing == 3))
            }
        }

        override fun onSongLoadProgress(songCode: Long, loadPercent: Int) {
            GlobalScope.launch {
                memberFlow.emit(KtvPreloadPercent(songCode, loadPercent))
            }
        }

        override fun onPlayStateChanged(playState: Int) {
            GlobalScope.launch {
                eventFlow.emit(KtvPlayState(playState))
            }
        }

        // Only newRole is forwarded. The uid and oldRole are dropped.
        override fun onRoleChanged(
            uid: Int,
            oldRole: ClientRole2?,
            newRole: ClientRole2?
        ) {
            newRole ?: return
            GlobalScope.launch {
                ktvRoleFlow.emit(newRole)
            }
        }

        override fun onScoreData(uid: Int, data: RawScoreData) {
            GlobalScope.launch {
                presenterFlow.emit(KtvPlayPitch(uid, data.speakerPitch, data.progressInMs))
            }
        }

        override fun onSongLoaded(
            songCode: Long,
            lyricPath: String,
            pitchPath: String,
            songOffsetBegin: Int,
            songOffsetEnd: Int,
            lyricOffset: Int
        ) {
            GlobalScope.launch {
                songFlow.emit(
                    KtvPreloadLyric(
                        songCode,
                        lyricPath,
                        pitchPath,
                        songOffsetBegin,
                        songOffsetEnd,
                        lyricOffset
                    )
                )
            }
        }
    }

    /**
     * At construction rtcService is still null, so the registration takes effect only through the
     * call that joinChannel makes after setStreamMode.
     */
    init {
        registerEventHandler()
    }

    /**
     * Reports false while no service exists.
     */
    override fun isJoinChannelInvoked(): Boolean {
        return rtcService?.isJoinChannelInvoked() ?: false
    }

    override fun mute(mute: Boolean) {
        if (debugEnabled) {
            LogUtil.logger().d(TAG, "mute :: mute = $mute")
        }
        rtcService?.muteLocalAudioStream(mute, "$TAG--mute")
    }

    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        publish: Boolean,
        volume: Double
    ) {
        rtcService?.playEffect(soundId, filePath, loopCount, publish, volume)
    }

    override fun getRtcState(): Flow<KtvPlayState> {
        return eventFlow
    }

    /**
     * Emission runs in a separate coroutine, so clear returns before Left reaches collectors.
     */
    override suspend fun clear() {
        rtcService?.unRegisterEventHandler(eventHandler)
        GlobalScope.launch {
            roomState.emit(KtvRoomState.Left())
        }
    }

    /**
     * Sends the avatar to the service under RoomMode.MODE_3_ROOM.
     */
    override fun setAvatar(avatar: String) {
        rtcService?.setNoNameAuth(RoomMode.MODE_3_ROOM, avatar)
    }

    /**
     * Only clears masks on the service. It does not leave the channel or unregister the handler.
     */
    override fun release() {
        LogUtil.logger().v(TAG, "clearMasks ::")
        rtcService?.clearMasks()
    }

    override fun setVideoEncoderConfig(width: Int, height: Int, bitrate: Int, frameRate: Int) {
        rtcService?.setVideoEncoderConfig(VideoEncoderConfig(bitrate, frameRate, width, height))
    }

    /**
     * The steps run in this order. Left is emitted first and suspends until collectors receive it.
     * renewToken stops any media relay. The handler is then unregistered so later engine callbacks
     * no longer touch the flows. The saved encoder config is dropped, the channel is left and the
     * role is reset so the next setClientRole applies. In union hall mode the shared engine is
     * destroyed as well.
     */
    override suspend fun leaveChannel(channelId: String?) {
        LogUtil.logger().d(TAG, "leaveChannel :: channelId = $channelId")
        roomState.emit(KtvRoomState.Left())
        renewToken()
        rtcService?.unRegisterEventHandler(eventHandler)
        encoderConfigHolder = null
        rtcService?.leaveChannel()
        currentRole = ChannelRole.NONE

        if (liveMode == RoomConfig.UNION_HALL.value) {
            RtcService.destroy()
        }
    }

    override suspend fun relayChannelMedia(
        srcChannelInfo: ChannelMediaInfo,
        descChannelInfo: ChannelMediaInfo
    ): Int {
        // Returns -1 when there is no service, otherwise the service's result code.
        return rtcService?.startChannelMediaRelay(srcChannelInfo, descChannelInfo) ?: -1
    }

    /**
     * Applies a ChannelRole to the engine. PRESENTER maps to PRESENT with video on, GUEST to
     * MIC_SPEAKER with video on, MIC_AUDIENCE to MIC_SPEAKER with video off, and any other role
     * (AUDIENCE, NONE) to AUDIENCE with video off. Every branch opens audio when mute is false and
     * then mutes or unmutes the local audio stream.
     */
    override fun setClientRole(role: ChannelRole, mute: Boolean) {
        if (currentRole == role) return
        ActionTracker.getTracker()
            .track("/feature/live/change_role") {
                val room = LiveRoomHolder.getRoom()
                put("room_id", room?.roomId.toString())
                put("room_type", LiveRoomHolder.getRoomType())
                // Presenter fields are added only when the presenter id is non-empty. is_presenter
                // compares that id with the current user's id.
                LiveRoomHolder.getPresenter()?.id?.let { id ->
                    val presenterId = if (!TextUtil.isEmpty(id)) id else null
                    if (presenterId != null) {
                        put("presenter", presenterId)
                        put("is_presenter", (presenterId == AccountInfoManager.getMemberId()).toString())
                    }
                }
                put("old_role", currentRole.name)
                put("role", role.name)
                put("use_local_data_source", LiveConfig.get().isUseLocalDataSource().toString())
            }
        // Updated before the engine calls and read by later tracking events, including those in
        // eventHandler.
        currentRole = role
        LogUtil.logger().d(TAG, "changeRole :: role = $role")
        // Copies the saved join encoder into the constructor order bitrate, frameRate, width,
        // height, the same order setVideoEncoderConfig uses.
        val encoderConfig = encoderConfigHolder?.let { config ->
            VideoEncoderConfig(
                config.bitrate,
                config.frameRate,
                config.width,
                config.height
            )
        }
        val useNewChangeRoleApi = LiveConfig.get().isUseNewApi
        when (role) {
            ChannelRole.PRESENTER -> {  /* 主持 */
                // The encoder-carrying overload is used only when the new API flag is on and a
                // join stored an encoder. Otherwise the role-only overload is called.
                if (useNewChangeRoleApi && encoderConfig != null) rtcService?.changeRole(
                    ClientRole.PRESENT,
                    encoderConfig,
                    !mute
                ) else rtcService?.changeRole(ClientRole.PRESENT, openAudioOption = !mute)
                rtcService?.enableLocalVideo(true) // 打开视频发送
                rtcService?.muteLocalAudioStream(mute, this.TAG)
            }

            ChannelRole.GUEST -> {
                if (useNewChangeRoleApi && encoderConfig != null) rtcService?.changeRole(
                    ClientRole.MIC_SPEAKER,
                    encoderConfig,
                    !mute
                ) else rtcService?.changeRole(ClientRole.MIC_SPEAKER, openAudioOption = !mute)
                rtcService?.enableLocalVideo(true) // 打开视频发送
                rtcService?.muteLocalAudioStream(mute, this.TAG)
            }

            ChannelRole.MIC_AUDIENCE -> {
                // 连麦观众
                if (useNewChangeRoleApi && encoderConfig != null) rtcService?.changeRole(
                    ClientRole.MIC_SPEAKER,
                    encoderConfig,
                    !mute
                ) else rtcService?.changeRole(ClientRole.MIC_SPEAKER, openAudioOption = !mute)
                rtcService?.enableLocalVideo(false) // 关闭视频发送
                rtcService?.muteLocalAudioStream(mute, this.TAG)
            }

            else -> {
                // 纯观众
                if (useNewChangeRoleApi && encoderConfig != null) rtcService?.changeRole(
                    ClientRole.AUDIENCE,
                    encoderConfig,
                    !mute
                ) else rtcService?.changeRole(ClientRole.AUDIENCE, openAudioOption = !mute)
                rtcService?.enableLocalVideo(false) // 关闭视频发送
                rtcService?.muteLocalAudioStream(mute, this.TAG)
            }
        }
    }

    /**
     * Returns the flow fed by onStreamMessage, so collectors get integers decoded from stream
     * messages, or -1.
     */
    override fun getAudioVolume(): Flow<Int> {
        return firstFrameUid
    }

    override fun getKtvState(): Flow<ChannelState> {
        return mediaState
    }

    /**
     * Loads the song as a KtvSongInfo.Ysd with the given uid and token. Load progress and results
     * then arrive on memberFlow and songFlow.
     */
    override fun startKtvSing(
        ysdUid: String,
        ysdToken: String,
        songCode: Long,
        selectorId: Int,
        ktvRole: ClientRole2,
        enableSing: Boolean
    ) {
        LogUtil.logger().v(TAG, "rtcService=$rtcService")
        rtcService?.loadSong(
            KtvSongInfo.Ysd(songCode, ysdUid, ysdToken),
            ktvRole,
            selectorId,
            enableSing
        )
    }

    /**
     * Does nothing without a service. The current member's avatar URL is attached only when
     * useAvatar is true.
     */
    override fun reportBan(msg: String?, banPeriod: Long, banImg: String?, useAvatar: Boolean) {
        rtcService?.let {
            val avatarUrl: String? =
                if (useAvatar) AccountInfoManager.getMember()?.getAvatar_url() else null
            it.setChannelBreakTheRule(
                null,
                BreakTheRule(msg, banPeriod, banImg, avatarUrl)
            )
        }
    }

    /**
     * Returns the flow fed by onAudioMixingStateChanged, which carries (state, errorCode) pairs.
     */
    override fun getVideoSize(): Flow<Pair<Int, Int>> {
        return speakerVolume
    }

    override fun getRtcService(): IRtcService? {
        return rtcService
    }

    override fun muteRemoteAudio(uid: Int, muted: Boolean) {
        if (debugEnabled) {
            LogUtil.logger().d(TAG, "mute :: mute = $muted")
        }
        rtcService?.muteRemoteAudioStream(uid, muted)
    }

    /**
     * Must run before joinChannel: it stores which as text in rtcId and fetches the engine
     * instance for that id from RtcService.getInstance. Joins, role changes and the retry rebuild
     * all use that instance.
     */
    override fun setStreamMode(which: Int, enableBaseRtc: Boolean) {
        rtcId = "$which"
        baseRtcEnabled = enableBaseRtc
        rtcService =
            RtcService.getInstance(
                AppContextHolder.get(),
                rtcId,
                enableBaseRtc = baseRtcEnabled
            )
        LogUtil.logger().d(TAG, "initRtcService which = $which, enableBaseRtc = $enableBaseRtc")
    }

    override fun getRtcStateFlow(): Flow<ktv.RtcState> =
        combine(roomState, speakingUids) { state, uids ->
            if (state is KtvRoomState.Ready) ktv.RtcState.Rtc(getRtcChannelId(), uids) else ktv.RtcState.Idle
        }

    override fun getMemberList(): Flow<KtvRoomState> {
        return roomState
    }

    override fun clearMembers() {
        // Passes a one-element array holding 0 to the compositing layout.
        rtcService?.setVideoCompositingLayout(IntArray(1))
    }

    /**
     * Maps a mic seat to a role before setClientRole. "audience_audio" gives MIC_AUDIENCE when
     * unmuted and AUDIENCE when muted. "video" gives PRESENTER or GUEST depending on isPresenter.
     * "audio" gives MIC_AUDIENCE even when muted. Any other mode gives AUDIENCE.
     */
    override fun addMember(member: MicSeat2, isPresenter: Boolean) {
        if (debugEnabled) {
            LogUtil.logger().d(TAG, "changeRole :: member = $member, isPresenter = $isPresenter")
        }
        val role = when (member.mic.mode) {
            "audience_audio" -> if (!member.mic.isMute) ChannelRole.MIC_AUDIENCE else ChannelRole.AUDIENCE
            "video" -> if (isPresenter) ChannelRole.PRESENTER else ChannelRole.GUEST
            "audio" -> ChannelRole.MIC_AUDIENCE
            else -> ChannelRole.AUDIENCE
        }
        setClientRole(role, member.mic.isMute)
    }

    override fun getMuteState(): Flow<Boolean> {
        return muteFlow
    }

    override fun getRoomInfo(): Flow<KtvPreloadPercent> {
        return memberFlow
    }

    override fun stopSong() {
        rtcService?.stopSong()
    }

    override fun setPresenterState(isPresenter: Boolean) {
        rtcService?.leaveChorus(isPresenter)
    }

    override fun setIsPresenter(isPresenter: Boolean) {
        rtcService?.setIsPresenter(isPresenter)
    }

    override fun setVolumeOfEffect(soundId: Int, volume: Double) {
        rtcService?.setVolumeOfEffect(soundId, volume)
    }

    override fun setAccompany(isAccompany: Boolean) {
        // Play mode 1 when accompaniment is requested, 0 otherwise.
        rtcService?.setMusicPlayMode(if (isAccompany) 1 else 0)
    }

    override fun getSoundEffects(): Flow<KtvFinalChorusScore> {
        return ktvFlow
    }

    override fun updatePresenter(isPresenter: Boolean) {
        rtcService?.joinChorus(isPresenter)
    }

    override fun getMusicState(): Flow<KtvPlayPitch> {
        return presenterFlow
    }

    override fun enableAudio(enable: Boolean) {
        rtcService?.setInEarMonitorEnable(enable)
    }

    override fun getAudioConfig(): Flow<AudioRouteState> {
        return audioConfig
    }

    override fun setVolume(volume: Int) {
        rtcService?.setInEarMonitorVolume(volume)
    }

    override suspend fun resetState() {
        // Launches the Idle emission separately, so the call returns before it happens.
        GlobalScope.launch {
            roomState.emit(KtvRoomState.Idle)
        }
    }

    override fun stopAllEffects() {
        // Calls pauseSong on the service. pauseAll below calls resumeSong.
        rtcService?.pauseSong()
    }

    override fun getSpeakingState(): Flow<Boolean> {
        return accompanyFlow
    }

    override fun addEffect(effect: AudioEffect) {
        rtcService?.setKtvAudioEffect(effect.effect)
    }

    override fun getChannelInfo(): Flow<KtvPlayPosition> {
        return songStateFlow
    }

    override fun getKtvRole(): Flow<ClientRole2> {
        return ktvRoleFlow
    }

    override fun isRecording(): Flow<Boolean> {
        return effectFlow
    }

    override fun setPlayoutVolume(volume: Int) {
        rtcService?.setAccompanyVolume(volume)
    }

    override fun stopEffect(soundId: Int) {
        rtcService?.stopEffect(soundId)
    }

    override fun getNetworkState(): Flow<KtvPreloadLyric> {
        return songFlow
    }

    override fun pauseAll() {
        rtcService?.resumeSong()
    }

    override fun getRtcMode(): Flow<KtvPlayScore> {
        return roleFlow
    }

    override fun setRtcConfig(config: JoinConfig) {
        // Reapplies the processor type, room type and beauty flag from the config. Room type and
        // the beauty flag are derived from the current liveMode, so they reflect the last join's
        // mode.
        rtcService?.changeBeautyApi(config.processorType, resolveRoomType(config), isBytedanceBeautyEnabled(config))
    }

    override suspend fun renewToken() {
        // Only stops channel media relay. leaveChannel calls it for that.
        rtcService?.stopChannelMediaRelay()
    }

    /**
     * If the engine already invoked a join, this only updates role and mute, without taking the
     * lock, when the channel-id check is off or the ids match. Otherwise it leaves the current
     * channel and joins anew. A real join takes the lock, resets role and liveMode, registers the
     * handler and joins with a role and encoder chosen from the mic mode. The lock is then
     * released and the result code goes to retryJoinChannel.
     */
    override suspend fun joinChannel(
        member: MicSeat2,
        config: JoinConfig,
        retry: Boolean,
        source: String,
        changeRtcState: Boolean
    ) {
        if (isJoinChannelInvoked()) {
            if (!LiveConfig.get().checkCurrChannelId || getRtcChannelId() == config.channelId) {
                addMember(member, config.isPresenter)
                mute(member.mic.isMute)
                return
            }
            rtcService?.leaveChannel()
        }
        // Waits here while another join holds the lock.
        joinChannelLock.lock()
        if (debugEnabled) {
            LogUtil.logger().i(
                TAG,
                "joinChannel ::  checkCurrChannelId = ${LiveConfig.get().checkCurrChannelId}, liveMode = ${config.liveMode},  getRtcChannelId() = ${getRtcChannelId()}  config.channelId  = ${config.channelId} isJoinChannelInvoked() = ${rtcService?.isJoinChannelInvoked()} member = $member, source = $source, config = $config"
            )
        }
        if (changeRtcState) {
            // Emitted only when the caller asks for it, and in its own coroutine, so the join does
            // not wait for collectors.
            GlobalScope.launch {
                mediaState.emit(ChannelState.JoinState(config))
            }
        }

        // Checked again under the lock because a join that finished while this call waited makes a
        // second join unnecessary. That path only applies the member's role.
        if (rtcService?.isJoinChannelInvoked() == true) {
            addMember(member, config.isPresenter)
            unlockJoinChannel()
            return
        }

        // liveMode must be set before the room type, beauty and union hall values below are
        // computed from it.
        currentRole = ChannelRole.NONE
        liveMode = config.liveMode
        registerEventHandler()

        rtcService?.setLiveMode(LiveMode.VIDEO_ROOM)

        rtcService?.setProcessorType(config.processorType)

        val mode = member.mic.mode
        if (mode == "video") {
            // Video mode resolves the config with video enabled. The audio and audience branches
            // resolve with video disabled.
            val encoder = config.encoderConfig?.resolveHolderConfig(true)
            if (LiveConfig.get().isUseNewApi) {
                encoderConfigHolder = encoder
            }
            val code = rtcService?.let { service ->
                val role = if (config.isPresenter) ClientRole.PRESENT else ClientRole.MIC_SPEAKER
                // Under the new API the resolved config is used, or the default RtcEncoderConfig()
                // when the JoinConfig has none. Otherwise the default is always used.
                val joinEncoder =
                    if (LiveConfig.get().isUseNewApi) encoder ?: RtcEncoderConfig() else RtcEncoderConfig()
                service.joinChannel(
                    JoinParams(
                        config.channelId,
                        config.accessToken,
                        role,
                        joinEncoder,
                        publishAudio = true,
                        source = source,
                        roomType = resolveRoomType(config),
                        enableBytedanceBeauty = isBytedanceBeautyEnabled(config),
                        unionHallConfig = UnionHallConfig(
                            liveMode == RoomConfig.UNION_HALL.value,
                            config.unionChannelId,
                            config.unionToken,
                            config.unionExtra,
                            RelayAuth(config.relayAppId, config.relayAppKey)
                        )
                    )
                )
            }
            if (config.isPresenter) {
                // Converts the presenter's member id to an engine uid. The value is 0 when the
                // conversion gives null or non-numeric text, and in that case no layout is set.
                val compositeUid =
                    IdConverter.toRtcUid(member.memberInfo.id, IdConverter.Type.RTC.key)?.toIntOrNull() ?: 0
                if (compositeUid > 0) {
                    rtcService?.setThreeCompositingLayout(compositeUid)
                }
            }
            // Unlocked before retrying because the retry calls joinChannel again, and that call
            // would wait forever on a non-reentrant Mutex still held here.
            unlockJoinChannel()
            // A missing service yields code -1, which is non-zero and leads to a rejoin when retry
            // is true.
            retryJoinChannel(code ?: -1, member, config, retry)
        } else if (mode == "audio") {
            val encoder = config.encoderConfig?.resolveHolderConfig(false)
            if (LiveConfig.get().isUseNewApi) {
                encoderConfigHolder = encoder
            }
            val code = rtcService?.let { service ->
                val role = if (config.isPresenter) ClientRole.PRESENT else ClientRole.MIC_SPEAKER
                val joinEncoder =
                    if (LiveConfig.get().isUseNewApi) encoder ?: RtcEncoderConfig(false) else RtcEncoderConfig(false)
                service.joinChannel(
                    JoinParams(
                        config.channelId,
                        config.accessToken,
                        role,
                        joinEncoder,
                        publishAudio = true,
                        source = source,
                        roomType = resolveRoomType(config),
                        enableBytedanceBeauty = isBytedanceBeautyEnabled(config),
                        unionHallConfig = UnionHallConfig(
                            liveMode == RoomConfig.UNION_HALL.value,
                            config.unionChannelId,
                            config.unionToken,
                            config.unionExtra,
                            RelayAuth(config.relayAppId, config.relayAppKey)
                        )
                    )
                )
            }
            unlockJoinChannel()
            retryJoinChannel(code ?: -1, member, config, retry)
        } else {
            val encoder = config.encoderConfig?.resolveHolderConfig(false)
            if (LiveConfig.get().isUseNewApi) {
                encoderConfigHolder = encoder
            }
            // Mic modes other than video and audio join as AUDIENCE with AudienceConfig(false),
            // using positional JoinParams arguments in the same order as the named ones above.
            val code = rtcService?.let { service ->
                val joinEncoder =
                    if (LiveConfig.get().isUseNewApi) encoder ?: RtcEncoderConfig(false) else RtcEncoderConfig(false)
                service.joinChannel(
                    JoinParams(
                        config.channelId,
                        config.accessToken,
                        ClientRole.AUDIENCE,
                        joinEncoder,
                        AudienceConfig(false),
                        true,
                        source,
                        resolveRoomType(config),
                        isBytedanceBeautyEnabled(config),
                        UnionHallConfig(
                            liveMode == RoomConfig.UNION_HALL.value,
                            config.unionChannelId,
                            config.unionToken,
                            config.unionExtra,
                            RelayAuth(config.relayAppId, config.relayAppKey)
                        )
                    )
                )
            }
            unlockJoinChannel()
            retryJoinChannel(code ?: -1, member, config, retry)
        }

        LogUtil.logger().i(
            TAG,
            "rtc_engine -> joinChannel:: rtc  joinChannel  end  isJoinInvoked = ${rtcService?.isJoinChannelInvoked()}"
        )
    }

    /**
     * Pairs an unregister with the register so repeated calls from joinChannel do not stack the
     * same handler.
     */
    private fun registerEventHandler() {
        rtcService?.unRegisterEventHandler(eventHandler)
        rtcService?.registerEventHandler(eventHandler)
    }

    /**
     * Copies the holder's width, height, bitrate and frame rate into an RtcEncoderConfig whose
     * first argument is the video flag.
     */
    private fun EncoderConfig.resolveHolderConfig(enableVideo: Boolean): RtcEncoderConfig {
        return RtcEncoderConfig(
            enableVideo,
            videoWidth,
            videoHeight,
            videoBitrate,
            frameRate
        )
    }

    /**
     * Does nothing when retry is false. For codes whose absolute value is 17, 5 or 7 it waits 300
     * ms and rebuilds the engine with the saved rtcId and baseRtcEnabled. Any non-zero code then
     * gets one more join after 100 ms, with retry false so the chain stops there. For example, -17
     * gives a rebuild and a rejoin about 400 ms later, and -1 gives a rejoin after 100 ms with no
     * rebuild.
     */
    private suspend fun retryJoinChannel(
        code: Int,
        member: MicSeat2,
        config: JoinConfig,
        retry: Boolean
    ) {
        LogUtil.logger().v(TAG, "retryJoinChannel :: code = $code  retry = $retry ")
        if (!retry) return
        // Rebuild the engine for these error codes before retrying
        if (abs(code) == 17 || abs(code) == 5 || abs(code) == 7) {
            delay(300)
            RtcService.destroy("RtcDataSourceImpl_retryJoinChannel(code=$code)")
            // The new instance has no handler yet. The rejoin's registerEventHandler attaches
            // eventHandler to it.
            rtcService = RtcService.getInstance(
                AppContextHolder.get(),
                rtcId,
                enableBaseRtc = baseRtcEnabled
            )
        }
        if (code == 0) return
        delay(100)
        joinChannel(member, config, false, "retry")
    }

    /**
     * Checks isLocked and catches exceptions so that every exit path of joinChannel can call it
     * without throwing when the mutex is already free.
     */
    private fun unlockJoinChannel() {
        try {
            if (joinChannelLock.isLocked) {
                joinChannelLock.unlock()
            }
        } catch (e: Exception) {
            LogUtil.logger().e(TAG, "unlockJoinChannel error = ${e.message}")
        }
    }

    private fun getRtcChannelId(): String? {
        // Null without a service. joinChannel compares it with config.channelId when
        // checkCurrChannelId is on.
        return rtcService?.getChannelId()
    }

    private fun currentRoom(): LiveRoom? {
        return LiveRoomHolder.getRoom()
    }

    /**
     * With beauty off, THREE_MEETING gives the party name and every other mode the dating name.
     * With beauty on, the five listed modes choose between private_room_male and
     * private_room_female using isPrivateRoomGender(), and other modes give the dating name. For
     * example, beautySwitch true with THREE_5_MIC and the gender flag true yields
     * "private_room_male".
     */
    private fun resolveRoomType(config: JoinConfig): String {
        if (!config.beautySwitch) {
            return if (liveMode == RoomConfig.THREE_MEETING.value) partyRoomName else datingRoomName
        }
        return when (liveMode) {
            RoomConfig.THREE_MEETING.value, RoomConfig.THREE_VIDEO.value, RoomConfig.THREE_5_MIC.value, RoomConfig.THREE_7_MIC.value, RoomConfig.THREE_VIDEO_PRIVATE.value -> {
                if (LiveConfig.get().isPrivateRoomGender()) "private_room_male"
                else "private_room_female"
            }
            else -> datingRoomName
        }
    }

    /**
     * All three conditions must hold: beautySwitch on, liveMode one of the five listed RoomConfig
     * modes, and processorType equal to the literal checked. For example, THREE_MEETING with
     * beauty on but another processor type gives false.
     */
    private fun isBytedanceBeautyEnabled(config: JoinConfig): Boolean {
        return config.beautySwitch &&
                (liveMode == RoomConfig.THREE_MEETING.value ||
                        liveMode == RoomConfig.THREE_VIDEO_PRIVATE.value ||
                        liveMode == RoomConfig.THREE_VIDEO.value ||
                        liveMode == RoomConfig.THREE_5_MIC.value ||
                        liveMode == RoomConfig.THREE_7_MIC.value) &&
                config.processorType == "bytedance"
    }

    /**
     * Converts the engine uid to a member id and emits it inside a new Ready, but only while
     * roomState is Ready. First frames before connection or after leaving leave the state
     * unchanged.
     */
    private fun refreshFirstFrame(uid: Int) {
        val id = IdConverter.toMemberId("" + uid, IdConverter.Type.RTC.key)
        LogUtil.logger().i(TAG, "rtc  emit first frame  id = $id")
        GlobalScope.launch {
            LogUtil.logger().i(
                TAG,
                "onFirstRemoteVideoFrame id = $id "
            )
            if (roomState.value is KtvRoomState.Ready) {
                roomState.emit(KtvRoomState.Ready(id = id))
            }
        }
    }

    // Big-endian 4-byte integer from the head of a stream message
    private fun bytesToInt(bytes: ByteArray): Int {
        // Each byte is masked with 0xFF so negative bytes do not sign-extend into the higher bits.
        // For example, 00 00 01 2C gives 300. Only four bytes are read, and the caller guarantees
        // at least four.
        var date = 0
        date = date or ((bytes[0].toInt() and 0xFF) shl 24)
        date = date or ((bytes[1].toInt() and 0xFF) shl 16)
        date = date or ((bytes[2].toInt() and 0xFF) shl 8)
        date = date or ((bytes[3].toInt() and 0xFF))
        return date
    }
}
