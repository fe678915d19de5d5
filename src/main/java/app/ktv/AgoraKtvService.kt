/*
 * Wraps the Agora music content center extension and a KTV API so a room can preload library
 * songs, play them, move between singer and audience roles, and collect chorus scores. Results go
 * to an RtcEngineAdapterHandler. The constructor sets up the content center with its event and
 * score handlers, then creates the KTV API and registers its handlers. loadSong calls preloadSong,
 * which starts a preload and stores a callback under the returned request id. onPreLoadEvent later
 * invokes that callback, which loads the music into the player and switches role. Score, song and
 * role fields are shared by all callbacks, and destroy must be the last call.
 */
package app.ktv

import android.content.Context
import com.obrovan.base.util.utils.DeviceUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.toast
import com.daltavia.core.rtc.RtcService
import rtc.RtcEngineAdapterHandler
import io.agora.mccex.IMusicContentCenterEx
import io.agora.mccex.IMusicContentCenterExEventHandler
import io.agora.mccex.IMusicContentCenterExScoreEventHandler
import io.agora.mccex.IMusicPlayer
import io.agora.mccex.MusicContentCenterExConfiguration
import io.agora.mccex.constants.ChargeMode
import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason
import io.agora.mccex.constants.MusicPlayMode
import io.agora.mccex.constants.ScoreHardLevel
import io.agora.mccex.model.LineScoreData
import io.agora.mccex.model.RawScoreData
import io.agora.mccex.model.YsdVendorConfigure
import io.agora.mediaplayer.Constants
import io.agora.rtc2.RtcEngine
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import ktvapi.KtvApi
import ktvapi.KtvApiEventHandler
import ktvapi.KtvApiFactory
import ktvapi.KtvCallback
import ktvapi.KtvEngineConfig
import ktvapi.KtvRole
import ktvapi.LoadState
import ktvapi.RoleSwitchListener
import ktvapi.SongLoadState
import ktvapi.SongSourceType
import ktvapi.SwitchFailReason
import log.LogHolder
import rtc.score.ScoreResult
import rtc.score.ScoreValue
import model.SongRequest
import options.KtvOptions
import tracker.ActionTracker
import rtc.support.ClientRole2
import rtc.support.PlayerStateMapper

/**
 * 声网KTV Service
 */
internal class AgoraKtvService(
    context: Context,
    ktvConfig: KtvOptions,
    rtcEngine: RtcEngine,
    channelId: String,
    val rtcUid: Int,
    val rtcEventHandler: RtcEngineAdapterHandler
) {

    /**
     * Log tag for every message here; LoadSongRoleCallback also reads it through its service
     * reference.
     */
    private val tag = AgoraKtvService::class.java.simpleName

    /**
     * KTV API
     */
    var ktvApi: KtvApi? = null
        /**
         * Only the init block assigns it, and destroy sets it back to null. After destroy, every
         * method that goes through ktvApi does nothing.
         */
        private set

    /**
     * 声网服务
     */
    private var musicContentCenter: IMusicContentCenterEx? = null

    /**
     * 是否已经被销毁
     */
    private val destroyed = AtomicBoolean(false)

    /**
     * 加载音乐回调列表
     *  1. key: 请求Id
     */
    private val preloadCallbacks = ConcurrentHashMap<String, (Long, String, Boolean, String) -> Unit>()

    /**
     * 歌曲Id和SongCode的绑定Map
     */
    private val songIdByCode = ConcurrentHashMap<Long, Long>()

    /**
     * 当前歌曲的音乐路径
     */
    private var currentMusicPath: String? = null

    /**
     * 当前歌曲的编码
     */
    private var currentSongCode = 0L

    /**
     * 总得分
     */
    private var totalScore = 0

    /**
     * 总句数
     */
    private var totalLines = 0

    /**
     * 得分数据
     */
    private var scoreByUid = ConcurrentHashMap<Int, Int>()

    /**
     * Holds the code from the latest finished preload. On PLAYER_STATE_OPEN_COMPLETED it moves
     * into currentSongCode and is reset to 0. While it is nonzero, joinChorus uses it to start
     * scoring.
     */
    private var nextSongCode = 0L

    /**
     * 是否启用演唱
     */
    private var singEnabled = false

    /**
     * 主演唱者
     */
    private var mainSingerId = 0

    /**
     * 是否使用本地状态
     */
    private var useLocalState = false

    /**
     * 声网打分事件回调
     */
    private val scoreEventHandler = object : IMusicContentCenterExScoreEventHandler {

        /**
         * 逐句打分回调
         */
        override fun onLineScore(songCode: Long, value: LineScoreData) {
            // Verbose log of every line score, including the running total the SDK reports.
            LogHolder.log.v(
                tag,
                "IMusicContentCenterExScoreEventHandler.onLineScore :: enabled = $singEnabled, " +
                        "songCode = $songCode, value = (linePitchScore = ${value.linePitchScore}, energyScore = ${value.energyScore}, " +
                        "total = ${value.cumulativeTotalLinePitchScores}), currentLine = ${value.performedLineIndex}, " +
                        "totalLines = ${value.performedTotalLines}"
            )
            // Always taken from the latest line event, even when singing is off, and later
            // reported in ScoreResult.
            totalLines = value.performedTotalLines
            // 如果正在演唱中
            if (singEnabled) {
                // Only the main singer adds up scores and publishes the running total. Other
                // singers send just their line score, which reaches the main singer through
                // onRemoteScoreEvent. For example, main-singer lines of 80 and then 90 give
                // totalScore 170, and updateScore is sent with 170 and the line index.
                if (rtcUid == mainSingerId) {
                    // 更新分数
                    totalScore += value.linePitchScore
                    // Per-uid sums go into ScoreResult when playback completes.
                    scoreByUid[rtcUid] = (scoreByUid[rtcUid] ?: 0) + value.linePitchScore
                    // Song codes that were never preloaded here map to song id 0.
                    rtcEventHandler.onSongScored(songIdByCode[songCode] ?: 0L, ScoreValue(totalScore))
                    // 更新分数到KTV Api
                    ktvApi?.updateScore(songIdByCode[songCode] ?: 0L, totalScore, value.performedLineIndex)
                } else {
                    // A non-main singer sends only its own line score. It does not touch the local
                    // totalScore.
                    ktvApi?.updateLineScore(songIdByCode[songCode] ?: 0L, value.linePitchScore, value.performedLineIndex)
                }
            }
        }

        /**
         * 获取实时音高数据
         */
        override fun onPitch(songCode: Long, data: RawScoreData) {
            // Logs each pitch sample with the current singEnabled flag.
            LogHolder.log.v(
                tag,
                "IMusicContentCenterExScoreEventHandler.onPitch :: enabled = $singEnabled, songCode = $songCode, data = $data"
            )
            // Pitch is forwarded only while singing is on. When it is off,
            // ktvCallback.onUpdatePitch supplies pitch data instead, so the two paths never both
            // report.
            if (singEnabled) {
                /**
                 * 回调所获得的当前演唱者的音高数据。
                 */
                rtcEventHandler.onScoreData(rtcUid, if (singEnabled) data else data.copy(speakerPitch = 0f))
                // Passes the singer's own pitch to the KTV API.
                ktvApi?.setSpeakerPitch(data.speakerPitch)
            }
        }
    }

    /**
     * 声网事件回调
     */
    private val musicCenterEventHandler: IMusicContentCenterExEventHandler =
        object : IMusicContentCenterExEventHandler {
            /**
             * 获取歌词结果
             */
            override fun onLyricResult(
                requestId: String,
                songCode: Long,
                lyricPath: String,
                songOffsetBegin: Int,
                songOffsetEnd: Int,
                lyricOffset: Int,
                reason: MccExStateReason
            ) {
                // Lyric results are only logged. Lyric paths reach the handler through the preload
                // completed event.
                LogHolder.log.v(tag, "playerEventHandler.onLyricResult :: path = $lyricPath")
            }

            /**
             * 获取pitch资源的结果
             */
            override fun onPitchResult(
                requestId: String,
                songCode: Long,
                pitchPath: String,
                songOffsetBegin: Int,
                songOffsetEnd: Int,
                reason: MccExStateReason
            ) {
                // Pitch file results are only logged. Like lyrics, pitch paths are forwarded from
                // onPreLoadEvent.
                LogHolder.log.v(tag, "playerEventHandler.onPitchResult :: path = $pitchPath")
            }

            // Drives the preload started by preloadSong. The request id chooses the stored
            // callback, and state decides between progress, success, failure and removal.
            override fun onPreLoadEvent(
                requestId: String,
                songCode: Long,
                percent: Int,
                lyricPath: String,
                pitchPath: String,
                musicPath: String,
                songOffsetBegin: Int,
                songOffsetEnd: Int,
                lyricOffset: Int,
                state: MccExState,
                reason: MccExStateReason
            ) {
                // Logs each preload event before any callback is looked up.
                LogHolder.log.v(
                    tag,
                    "playerEventHandler.onPreloadEvent :: state = $state, requestId = $requestId, " +
                            "songCode = $songCode, reason = $reason"
                )
                // Ids that are not in the map are ignored. This includes ids dropped when
                // preloadSong cleared the map for a newer song. Each end state removes the entry,
                // so a callback fires at most once.
                preloadCallbacks[requestId]?.run {
                    when (state) {
                        // Percent goes to the handler as load progress. The stored callback is not
                        // called yet.
                        MccExState.PRELOAD_STATE_PRELOADING -> {
                            // 加载中
                            LogHolder.log.v(tag, "percent = $percent")
                            // 回调加载进度
                            rtcEventHandler.onSongLoadProgress(songCode, percent)
                        }
                        // Order matters. invoke runs loadSong's callback first, which resets music
                        // state and hands the path to the player. Scoring then starts for this
                        // song code. Finally the lyric and pitch files are reported.
                        MccExState.PRELOAD_STATE_COMPLETED -> {
                            // 加载完成，回调当前的播放路径
                            totalScore = 0
                            // Detailed log of the completed event with file paths and offsets.
                            LogHolder.log.v(
                                tag,
                                "IMusicContentCenterExEventHandler.onPreLoadEvent :: state = $state, " +
                                        "requestId = $requestId, songCode = $songCode, reason = $reason, lyricPath = $lyricPath, pitchPath = $pitchPath, " +
                                        "songOffsetBegin = $songOffsetBegin, songOffsetEnd = $songOffsetEnd, lyricOffset = $lyricOffset"
                            )
                            // Inside run, this is the stored callback, so invoke passes the song
                            // code, music path, success and an empty message.
                            invoke(songCode, musicPath, true, "")
                            // Removed so later events for the same request cannot call it again.
                            preloadCallbacks.remove(requestId)
                            // 启动打分
                            startScore(songCode, "preload_completed")
                            // Lyrics and pitch are only reported when both paths are present.
                            if (lyricPath.isNotEmpty() && pitchPath.isNotEmpty()) {
                                // 回调歌词文件和音高文件
                                rtcEventHandler.onSongLoaded(
                                    songCode,
                                    lyricPath,
                                    pitchPath,
                                    songOffsetBegin,
                                    songOffsetEnd,
                                    lyricOffset
                                )
                            } else {
                                // -1 progress tells the handler the song has no usable lyric or
                                // pitch files.
                                rtcEventHandler.onSongLoadProgress(songCode, -1)
                            }
                        }
                        // A failed preload reports -1 progress and a false result. In loadSong
                        // this shows a toast and skips player loading.
                        MccExState.PRELOAD_STATE_FAILED -> {
                            // 加载失败
                            LogHolder.log.e(
                                tag,
                                "IMusicContentCenterExEventHandler.onPreloadEvent :: state = $state, " +
                                        "requestId = $requestId, songCode = $songCode, reason = $reason"
                            )
                            // Same -1 signal used when lyric or pitch files are missing.
                            rtcEventHandler.onSongLoadProgress(songCode, -1)
                            // The message carries the reason name and code for the toast and
                            // tracking.
                            invoke(songCode, musicPath, false, "预加载失败(${reason.name}, ${reason.reason})")
                            // Removes the finished request so a later event for the same id does
                            // nothing.
                            preloadCallbacks.remove(requestId)
                        }
                        // Removal is reported to the callback as a failure, but without the -1
                        // progress signal.
                        MccExState.PRELOAD_STATE_REMOVED -> {
                            // 移除当前歌曲
                            LogHolder.log.v(
                                tag,
                                "IMusicContentCenterExEventHandler.onPreloadEvent :: state = $state, requestId = $requestId, " +
                                        "songCode = $songCode, reason = $reason"
                            )
                            // Message includes the removal reason name and code.
                            invoke(songCode, musicPath, false, "预加载失败，已移除((${reason.name}, ${reason.reason}))")
                            // Drops the callback after the removal result has been delivered.
                            preloadCallbacks.remove(requestId)
                        }
                        else -> {}
                    }
                }
            }

            /**
             * 开始打分的回调
             */
            override fun onStartScoreResult(songCode: Long, state: MccExState, reason: MccExStateReason) {
                // After scoring starts, difficulty is set to ScoreHardLevel.LEVEL5. A failed start
                // is only logged.
                if (state == MccExState.START_SCORE_STATE_COMPLETED) {
                    // Confirms scoring started for this song code.
                    LogHolder
                        .log
                        .v(tag, "playerEventHandler,onStartScoreResult :: state = $state, songCode = $songCode")
                    // 成功启动打分
                    musicContentCenter?.setScoreLevel(ScoreHardLevel.LEVEL5)
                } else if (state == MccExState.START_SCORE_STATE_FAIL) {
                    // Scoring that fails to start is logged as an error and nothing else changes.
                    LogHolder.log.e(tag, "playerEventHandler,onStartScoreResult :: state = $state, songCode = $songCode")
                }
            }

            /**
             * 初始化结果回调
             */
            override fun onInitializeResult(state: MccExState, reason: MccExStateReason) {
                // The initialize result is only logged; construction goes on whatever it is.
                LogHolder.log.v(tag, "playerEventHandler.onInitializeResult :: state = $state, reason = $reason")
            }
        }

    /**
     * KTV Api事件回调
     */
    private val ktvApiEventHandler = object : KtvApiEventHandler {
        /**
         * 其他演唱者或主唱的得分回调
         */
        override fun onRemoteScoreEvent(uid: Int, songCode: Long, lineScore: Int, lineIndex: Int) {
            // 收到其他人的得分
            LogHolder.log.v(
                tag,
                "IKTVApiEventHandler.onRemoteScoreEvent :: uid = $uid, songCode = $songCode, lineScore = $lineScore," +
                        " rtcUid=$rtcUid, mMainSingerId=$mainSingerId"
            )
            // 如果不是本地，则累计本地分数
            if (uid != rtcUid) totalScore += lineScore
            // Only the main singer builds the combined score. Remote line scores are added to its
            // per-uid map, and the new total is published and sent back through the KTV API. For
            // example, local 80 plus a co-singer's 70 gives totalScore 150.
            if (rtcUid == mainSingerId) {
                // Keeps the per-uid sums used in the final ScoreResult.
                scoreByUid[uid] = (scoreByUid[uid] ?: 0) + lineScore
                // Publishes the combined running total to the handler.
                rtcEventHandler.onSongScored(songCode, ScoreValue(totalScore))
                // Sends the combined total to the other singers through the KTV API.
                ktvApi?.updateScore(songCode, totalScore, lineIndex)
            }
        }

        /**
         * 其它演唱者或主唱的总分回调
         */
        override fun onRemoteTotalScoreEvent(uid: Int, songCode: Long, totalScore: Int) {
            // 收到合唱人员的总分
            LogHolder
                .log
                .v(
                    tag,
                    "IKTVApiEventHandler.onRemoteTotalScoreEvent :: uid = $uid, songCode = $songCode, totalScore = $totalScore"
                )
            // Non-main singers show the total the main singer broadcasts instead of a local sum.
            if (rtcUid != mainSingerId) rtcEventHandler.onSongScored(songCode, ScoreValue(totalScore))
        }

        /**
         * 音乐播放进度回调
         */
        override fun onMusicPlayerPositionChanged(position: Long, timestampMs: Long) {
            // Logs each position update with the current role.
            LogHolder.log.info(
                tag,
                "IKTVApiEventHandler.onMusicPlayerPositionChanged :: role = ${ktvApi?.getRole()}, position = $position"
            )
            // Singers get progress from the player here. Audience progress comes from
            // ktvCallback.onUpdateProgress, so each role has exactly one source.
            if (ktvApi?.getRole() != KtvRole.Audience) {
                rtcEventHandler.onSongProgress(position, timestampMs)
            }
        }

        /**
         * 音乐播放状态
         */
        override fun onMusicPlayerStateChanged(
            state: Constants.MediaPlayerState,
            error: Constants.MediaPlayerError,
            isLocal: Boolean
        ) {
            // currentSongCode is set only after open completes, so earlier states report song id
            // 0.
            val songId = songIdByCode[currentSongCode] ?: 0L
            // Logs the player state together with the score totals and per-uid scores.
            LogHolder.log.v(
                tag,
                "IKTVApiEventHandler.onMusicPlayerStateChanged :: state = $state, songId = $songId, isLocal = $isLocal, " +
                        "useLocalState = $useLocalState, totalScore = $totalScore, eachScore = ${scoreByUid.toList()
                            .map { "${it.first}=${it.second}" }}"
            )
            // Playback end and open completion update score and song-code state before the state
            // is forwarded below.
            when (state) {
                // Either completion state ends the song and can produce the final score.
                Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED,
                Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED -> {
                    // 播放结束
                    if (isLocal) {
                        // 如果是主唱者
                        if (rtcUid == mainSingerId) {
                            // The final result comes only from the main singer's own player. This
                            // stops audience members or co-singers from sending a second result.
                            rtcEventHandler.onScoreResult(
                                ScoreResult(songId, totalScore, scoreByUid, totalLines)
                            )
                        }
                    }
                }
                // 播放打开完成
                Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED -> {
                    // Moves the preloaded code into currentSongCode once the player has opened it.
                    if (nextSongCode > 0) {
                        // From here on, the state and scoring lookups use this code.
                        currentSongCode = nextSongCode
                        // Resets the pending code so joinChorus falls back to currentSongCode.
                        nextSongCode = 0
                    }
                }
                else -> {}
            }

            // 只转发与当前状态来源一致的播放状态
            if (isLocal && useLocalState || !isLocal && !useLocalState) {
                // A state is forwarded only when its source matches useLocalState. Singers forward
                // their own player's states, and audience members forward synced remote states, so
                // one event source drives the UI.
                rtcEventHandler.onPayStateChanged(PlayerStateMapper.toPlayerStateCode(state))
            }
        }

        /**
         * 切换角色回调
         */
        override fun onRoleChanged(oldRole: KtvRole, newRole: KtvRole) {
            // Both roles are mapped into ClientRole2 for the handler, along with this user's uid.
            rtcEventHandler.onRoleChanged(rtcUid, oldRole.toSdkRole(), newRole.toSdkRole())
        }
    }

    /**
     * KTV回调
     */
    private val ktvCallback = object : KtvCallback {
        /**
         * 高潮回调
         */
        override fun onHighPartRange(highStartTime: Long, highEndTime: Long) {
        }

        /**
         * 音高回调
         */
        override fun onUpdatePitch(pitch: Float?, progress: Long, uid: Int) {
            // Used only while singing is off, so listeners still get pitch for the current singer.
            // progress is cut to Int for RawScoreData, and a null pitch becomes 0.
            if (!singEnabled) {
                // Logs each pitch sample forwarded while singing is off.
                LogHolder.log.v(tag, "KtvCallback :: onUpdatePitch,    progress = $progress, pitch = $pitch")
                // Pitch is reported for the uid the KTV API supplies, which need not be rtcUid.
                rtcEventHandler.onScoreData(
                    uid,
                    RawScoreData(progress.toInt(), pitch ?: 0f, 0f)
                )
            }
        }

        /**
         * 更新进度回调
         */
        override fun onUpdateProgress(progress: Long?) {
            // Audience members only. A null progress is sent as 0, and the timestamp is always 0.
            if (ktvApi?.getRole() == KtvRole.Audience) {
                // Logs the progress value forwarded to audience members.
                LogHolder.log.v(tag, "KtvCallback :: onUpdateProgress, progress = $progress")
                // Sends the progress on to the handler.
                rtcEventHandler.onSongProgress(progress ?: 0L, 0L)
            }
        }
    }

    /**
     * 初始化
     */
    init {
        // The content center must be created and initialized before the KTV API, because its
        // engine config passes it in as viewer.
        LogHolder.log.v(tag, "initialize :: create : config = $ktvConfig")
        // 初始化声网功能
        musicContentCenter = IMusicContentCenterEx.create(rtcEngine)
        // MCC配置项
        val mccConfig = MusicContentCenterExConfiguration().apply {
            // The device id falls back to getFallbackDeviceId when DeviceUtil gives none. Null
            // token and uid become empty strings.
            setContext(context)
            // 云上点歌配置项
            setVendorConfigure(
                YsdVendorConfigure(
                    RtcService.config.mccAppId,
                    RtcService.config.mccAppSecret,
                    ktvConfig.ysdConfig.token ?: "",
                    ktvConfig.ysdConfig.uid ?: "",
                    DeviceUtil.getDeviceId(AppContextHolder.getContext()),
                    ChargeMode.ONCE,
                    900L
                )
            )
            // SDK logs go to getLogDir, which may be null if external storage is unavailable.
            setEnableLog(true)
            // Log file path under the app's external files directory.
            setLogFilePath(getLogDir(context)?.path)
            // Saves SDK logs to that file as well.
            setEnableSaveLogToFile(true)
            // Both handlers must be set before initialize so that no preload or score event is
            // missed.
            setEventHandler(musicCenterEventHandler)
            // Score events go to scoreEventHandler.
            setScoreEventHandler(scoreEventHandler)
        }
        // -1 means the content center could not be created.
        val ret = musicContentCenter?.initialize(mccConfig) ?: -1
        // Logs the initialize return code before the KTV API is set up.
        LogHolder.log.v(tag, "initialize :: initKtvApi, ret = ${ret}")
        // KTV配置项
        val engineConfig = KtvEngineConfig(
            appId = RtcService.config.ktvAppId,
            userId = ktvConfig.userId ?: "",
            rtcEngine = rtcEngine,
            channelId = channelId,  // 唱歌房间号
            localUid = rtcUid,  // 业务上的uid
            chorusChannelId = ktvConfig.roomId ?: "",  // 合唱channel
            chorusChannelToken = ktvConfig.chorusId ?: "",  // 合唱子房间token
            songSource = SongSourceType.SONG_URL,  // 音乐来源
            viewer = musicContentCenter  // 声网歌曲Center
        )
        // The local is assigned to the field first, so callbacks see ktvApi during init and
        // registration.
        val ktvApi = KtvApiFactory.create(engineConfig)
        // Stores the API so all other methods can reach it.
        this.ktvApi = ktvApi
        // init runs before the event handler and callback are registered.
        ktvApi?.init()
        // Registers handlers for remote scores, player state and role changes.
        ktvApi?.registerEventHandler(ktvApiEventHandler)
        // Registers the pitch and progress callback.
        ktvApi?.registerCallback(ktvCallback)
        // Tracks the setup results, including the initialize return code.
        ActionTracker.instance().track("/core/rtc/agoraKtvService/init") {
            // Tracks whether a token was given to the vendor config.
            put("ysd_token", (!ktvConfig.ysdConfig.token.isNullOrEmpty()).toString())
            // Tracks the vendor uid.
            put("ysd_uid", ktvConfig.ysdConfig.uid)
            // Tracks the content center instance as a string.
            put("mcc_ex_service", musicContentCenter.toString())
            // Tracks the initialize return code.
            put("ktv_api_ret", ret.toString())
            // Tracks the created KTV API instance as a string.
            put("ktv_api", ktvApi.toString())
        }
    }

    /**
     * 销毁资源
     */
    fun destroy(source: String) {
        // getAndSet makes teardown run once. Later calls return at once.
        if (destroyed.getAndSet(true)) return

        // Logs the start of teardown.
        LogHolder.log.d(tag, "destroy ::")
        // The player is stopped before the KTV API is released.
        ktvApi?.getMediaPlayer()?.stop()
        // Unregisters the event handler before release so no more events arrive.
        ktvApi?.unregisterEventHandler(ktvApiEventHandler)
        // Releases the KTV API.
        ktvApi?.release()
        // Sets the field to null so every later call does nothing.
        ktvApi = null

        // Clears the state-source flag.
        useLocalState = false

        // Scoring is stopped and both handlers are removed before the shared instance is
        // destroyed.
        musicContentCenter?.stopScore()
        // Removes the content center event handler.
        musicContentCenter?.unregisterEventHandler()
        // Removes the score event handler.
        musicContentCenter?.unregisterScoreEventHandler()
        // Destroys the content center instance.
        IMusicContentCenterEx.destroy()
        // Sets it to null, so a later preloadSong reports the service load failure.
        musicContentCenter = null

        // Clears song and score fields, then singing fields.
        resetMusicState()
        // Clears singing fields.
        resetSingState()

        // Tracks who asked for teardown.
        ActionTracker.instance().track("/core/rtc/agoraKtvService/destroy") {
            put("source", source)
        }
    }

    /**
     * Returns 0 when the API is gone or its player is not an IMusicPlayer.
     */
    fun getPlayoutVolume(): Int =
        (ktvApi?.getMediaPlayer() as? IMusicPlayer)?.getPlayoutVolume() ?: 0

    /**
     * Returns 0 when there is no API or no IMusicPlayer.
     */
    fun getPlayPosition(): Long =
        (ktvApi?.getMediaPlayer() as? IMusicPlayer)?.getPlayPosition() ?: 0L

    /**
     * 切换到合唱者状态
     */
    fun joinChorus(isMainSinger: Boolean) {
        // Logs the role before the chorus decision.
        LogHolder.log.d(tag, "joinChorus :: currentRole = ${ktvApi?.getRole()}")

        // 切换角色为合唱
        if (isMainSinger || ktvApi?.getRole() == KtvRole.LeadSinger || ktvApi?.getRole() == KtvRole.SoloSinger) {
            // Main, lead and solo singers keep their role and only turn singing on.
            useLocalState = true
            // Turns singing on for the main singer path.
            setSingEnable(true, "join_chorus_main_singer")
            LogHolder.log.v(tag, "joinChorus :: success")
        } else {
            // Set before the switch result arrives, so local player states are forwarded right
            // away.
            useLocalState = true
            ktvApi?.switchRole(KtvRole.CoSinger, object : RoleSwitchListener {

                // On success the co-singer is unmuted, scoring starts for the pending or current
                // song, and singing is turned on.
                override fun onSwitchSuccess() {
                    LogHolder.log.v(tag, "joinChorus :: success, mNextSongCode = $nextSongCode, currentSongCode = $currentSongCode")
                    ktvApi?.setLocalMute(false)
                    // The pending code wins while open has not completed. If both are 0,
                    // startScore logs an error.
                    val songCode = if (nextSongCode > 0) nextSongCode else currentSongCode
                    // Starts scoring for the chosen song code.
                    startScore(songCode, "join_chorus_co_singer")
                    // Turns singing on after the role switch succeeds.
                    setSingEnable(true, "join_chorus_co_singer")
                }

                // A failed switch shows a toast and is tracked, and singing stays off.
                override fun onSwitchFailure(reason: SwitchFailReason) {
                    // Logs the failure reason.
                    LogHolder.log.e(tag, "joinChorus :: setKtvRole :: switchRole failed, reason = $reason")
                    // Still an audience member, so synced remote player states are forwarded again.
                    useLocalState = false
                    // Toast with the failure reason.
                    toast("切换角色失败：$reason")
                    // Tracks the failed switch to CoSinger.
                    ActionTracker.instance().track("/core/rtc/agoraKtvService/switchRoleError") {
                        put("switch_role", "CoSinger")
                        put("source", "join_chorus_co_singer")
                        put("error_reason", reason.name)
                    }
                }
            })
        }
    }

    /**
     * 切换到非合唱者状态
     */
    fun leaveChorus(isMainSinger: Boolean) {
        // Logs the role before leaving the chorus.
        LogHolder.log.d(tag, "leaveChorus :: currentRole = ${ktvApi?.getRole()}")
        // 停止合唱
        if (isMainSinger || ktvApi?.getRole() == KtvRole.LeadSinger || ktvApi?.getRole() == KtvRole.SoloSinger) {
            // Main singers keep their role and local state and only stop singing.
            useLocalState = true
            setSingEnable(false, "leave_chorus_main_singer")
            LogHolder.log.v(tag, "leaveChorus :: success")
        } else {
            // Co-singers go back to remote player states before switching to Audience.
            useLocalState = false
            // The switch to Audience reports its result through the listener.
            ktvApi?.switchRole(KtvRole.Audience, object : RoleSwitchListener {

                // Singing is turned off only after the role switch succeeds.
                override fun onSwitchSuccess() {
                    LogHolder.log.v(tag, "leaveChorus :: success")
                    setSingEnable(false, "leave_chorus_co_singer")
                }

                // On failure nothing is reverted. The failure is only logged and tracked.
                override fun onSwitchFailure(reason: SwitchFailReason) {
                    LogHolder.log.e(tag, "leaveChorus :: switchRole failed, reason = $reason")
                    ActionTracker.instance().track("/core/rtc/agoraKtvService/switchRoleError") {
                        put("switch_role", "Audience")
                        put("source", "leave_chorus_co_singer")
                        put("error_reason", reason.name)
                    }
                }
            })
        }
    }

    /**
     * 加载歌曲
     * @param song SongRequest 歌曲信息
     */
    fun loadSong(song: SongRequest, role: ClientRole2, mainSinger: Int, enableSing: Boolean, isLocalMute: Boolean) {
        // Does nothing after destroy. Current playback stops before the new preload starts.
        val api = ktvApi ?: return
        api.getMediaPlayer().stop()
        // The main singer id is set first, so score events during loading use the new singer.
        setMainSingerId(mainSinger)
        // Load state starts as LOAD_NONE with this song id and main singer.
        val songLoadState = SongLoadState(song.songId.toString(), mainSinger, LoadState.LOAD_NONE)
        // Logs the song id, role and main singer.
        LogHolder.log.d(tag, "loadSong :: songId = ${song.songId}, role = $role, mainSingle = $mainSinger")
        // The callback runs either from onPreLoadEvent or at once inside preloadSong when the
        // preload cannot start.
        preloadSong(song) { songCode, musicPath, success, msg ->
            // 重置音乐状态
            resetMusicState()
            // 设置当前歌曲的路径
            currentMusicPath = musicPath
            // The code waits here until the player reports open completed.
            nextSongCode = songCode
            // Every preload result is tracked, success or failure.
            ActionTracker.instance().track("/core/rtc/agoraKtvService/preloadSong") {
                put("song_id", song.songId.toString())
                put("song_code", songCode.toString())
                put("music_path", musicPath)
                put("preload_result", success.toString())
                put("preload_err", msg)
                put("role", role.name)
                put("main_singer", mainSinger.toString())
                put("enable_sing", enableSing.toString())
                put("is_local_mute", isLocalMute.toString())
            }
            // Only a successful preload loads music and switches role.
            if (success) {
                LogHolder.log.v(tag, "loadSong :: preload success, songCode = $songCode, musicPath = $musicPath, err = $msg")
                // Non-audience roles forward their own player's states.
                setUseLocalState(role != ClientRole2.Audience)
                // 预加载成功，设置到Mpk中
                api.loadMusic(musicPath, songCode, songLoadState)
                if (role != ClientRole2.Audience) {
                    // LoadSongRoleCallback finishes the load once the role switch succeeds.
                    api.switchRole(
                        role.toKtvRole(),
                        LoadSongRoleCallback(role, this, api, musicPath, songCode, isLocalMute, enableSing)
                    )
                } else {
                    // Audience members load the music but keep their role and singing state.
                    LogHolder.log.v(tag, "loadSong :: is Audience")
                }
            } else {
                // Logs the failed preload with the song and message.
                LogHolder.log.e(tag, "loadSong :: preload failed, song = $song, err = $msg")
                // Shows the failure message in a toast.
                toast("加载音乐失败: $msg")
            }
        }
    }

    /**
     * 暂停歌曲
     */
    fun pauseSong() {
        // Logs the pause request.
        LogHolder.log.v(tag, "pauseSong ::")
        // Does nothing after destroy.
        ktvApi?.pause()
    }


    /**
     * 预加载歌曲
     * @param song SongRequest 歌曲信息
     * @param callback 预加载结果回调
     */
    fun preloadSong(song: SongRequest, callback: (Long, String, Boolean, String) -> Unit): Long {
        // Scores are cleared before any preload, so a new song never inherits old totals.
        totalScore = 0
        totalLines = 0
        scoreByUid.clear()
        // 获取歌曲编码
        var songCode = 0L
        // Only library songs are supported. Other requests fail at once with code 0.
        when (song) {
            is SongRequest.Library -> {
                musicContentCenter?.run {
                    // The returned code maps back to the song id for later callbacks.
                    songCode = getInternalSongCode(song.songId.toString(), null)
                    // Lets events that carry this code report the song id.
                    songIdByCode[songCode] = song.songId
                    // 发起预加载
                    val preloadId = preload(songCode)
                    // Only one preload stays pending. A newer request drops older callbacks, so
                    // their events are ignored.
                    preloadCallbacks.clear()
                    // Stores the callback under the preload request id.
                    preloadCallbacks[preloadId] = callback
                    // Logs the request id and song code.
                    LogHolder.log.d(tag, "preloadSong :: start preload, id = $preloadId, songCode = $songCode")
                } ?: run {
                    // Without a content center, the callback runs at once with a failure.
                    LogHolder.log.e(tag, "preloadSong :: failed, service is null")
                    // Calls back with code 0 and an empty path.
                    callback(0L, "", false, "服务加载失败")
                }
            }
            else -> {
                // Unsupported requests are logged with the whole request.
                LogHolder.log.e(tag, "preloadSong :: failed, not support $song")
                // Calls back with code 0 and an empty path.
                callback(0L, "", false, "不支持的音乐")
            }
        }
        // Returns 0 unless the content center produced a code.
        return songCode
    }

    /**
     * 重置歌曲状态
     */
    fun resetMusicState() {
        // Clears song path, current code and scores. nextSongCode and singing fields are kept.
        LogHolder.log.v(tag, "resetMusicState ::")
        // Clears the current music path.
        currentMusicPath = null
        // Clears the current song code.
        currentSongCode = 0
        // Clears the running total.
        totalScore = 0
        // Clears the per-uid scores.
        scoreByUid.clear()
        // Clears the line count.
        totalLines = 0
    }

    /**
     * Clears singing, main singer and state source. destroy calls it after resetMusicState.
     */
    fun resetSingState() {
        // Turns singing off.
        singEnabled = false
        // Clears the main singer id.
        mainSingerId = 0
        // Switches back to remote player states.
        useLocalState = false
    }

    /**
     * 恢复播放歌曲
     */
    fun resumeSong() {
        // Logs the resume request.
        LogHolder.log.v(tag, "resumeSong ::")
        // Does nothing after destroy.
        ktvApi?.resume()
    }

    /**
     * 设置播放音量
     */
    fun adjustVolume(volume: Int) {
        (ktvApi?.getMediaPlayer() as? IMusicPlayer)?.adjustPlayoutVolume(volume)
        (ktvApi?.getMediaPlayer() as? IMusicPlayer)?.adjustPublishSignalVolume(volume)
    }

    /**
     * 设置是不是具有主持人功能
     */
    fun setPresenter(isPresenter: Boolean) {
        // Passes the presenter flag straight to the KTV API.
        ktvApi?.setIsPresenter(isPresenter)
    }

    /**
     * Decides who sums scores and sends ScoreResult in the score callbacks.
     */
    fun setMainSingerId(mainSingerId: Int) {
        // Stores the main singer id.
        this.mainSingerId = mainSingerId
    }

    /**
     * 切换演唱模式，1 为伴奏，其余为原唱
     */
    fun setPlayMode(mode: Int) {
        (ktvApi?.getMediaPlayer() as? IMusicPlayer)?.setPlayMode(
            if (mode == 1) MusicPlayMode.MUSIC_PLAY_MODE_ACCOMPANY
            else MusicPlayMode.MUSIC_PLAY_MODE_ORIGINAL
        )
    }

    /**
     * 设置是否可以演唱，根据角色
     */
    fun setSingEnable(enable: Boolean, source: String) {
        // Logs the new singing flag.
        LogHolder.log.v(tag, "setSingEnable :: enable = $enable")
        // This flag gates onLineScore, onPitch and the fallback pitch path in ktvCallback.
        singEnabled = enable
        // Passes the flag to the KTV API.
        ktvApi?.setSingEnable(enable)
        // Tracks the new flag and its source.
        ActionTracker.instance().track("/core/rtc/agoraKtvService/setSingEnable") {
            put("sing_enable", enable.toString())
            put("source", source)
        }
    }

    /**
     * Chooses whether local or remote player states are forwarded.
     */
    fun setUseLocalState(useLocalState: Boolean) {
        // Stores the state-source flag.
        this.useLocalState = useLocalState
    }

    /**
     * Only positive codes start scoring. The attempt is tracked even when the code is 0.
     */
    fun startScore(songCode: Long, source: String) {
        // A code of 0 or below is treated as no current song.
        if (songCode > 0) {
            // Does nothing after destroy.
            musicContentCenter?.startScore(songCode)
            // Logs the started song code.
            LogHolder.log.d(
                tag,
                "startScore :: songCode = $songCode"
            )
        } else {
            // Logs that scoring could not start.
            LogHolder.log.e(tag, "startScore :: failed, current songCode is 0")
        }
        // Tracks every attempt with its song code and source.
        ActionTracker.instance().track("/core/rtc/agoraKtvService/startScore") {
            put("song_code", songCode.toString())
            put("source", source)
        }
    }

    /**
     * 停止播放歌曲
     */
    fun stopSong() {
        // Logs the stop request.
        LogHolder.log.v(tag, "stopSong ::")
        // Stops the player directly, without changing role or score state.
        ktvApi?.getMediaPlayer()?.stop()
    }

    /**
     * KTV角色转换为业务角色
     */
    private fun KtvRole.toSdkRole(): ClientRole2 = when (this) {
        // Exhaustive mapping, so a new KtvRole fails to compile until it is mapped.
        KtvRole.SoloSinger -> ClientRole2.SoloSinger
        // Lead singer maps to its ClientRole2 counterpart.
        KtvRole.LeadSinger -> ClientRole2.LeadSinger
        // Co-singer maps to its ClientRole2 counterpart.
        KtvRole.CoSinger -> ClientRole2.CoSinger
        // Audience maps to its ClientRole2 counterpart.
        KtvRole.Audience -> ClientRole2.Audience
    }

    /**
     * Holds the log directory helper used during init.
     */
    companion object {

        /**
         * Returns null when external storage is unavailable.
         */
        fun getLogDir(context: Context): File? {
            // Uses the service/agora_ktv subdirectory of the app's external files directory.
            return context.getExternalFilesDir("service/agora_ktv")
        }
    }

    /**
     * 加载歌曲后切换角色的回调
     */
    class LoadSongRoleCallback(
        private val role: ClientRole2,
        private val service: AgoraKtvService,
        private val ktvApi: KtvApi,
        private val musicPath: String,
        private val songCode: Long,
        private val isLocalMute: Boolean,
        private val enableSing: Boolean,
    ) : RoleSwitchListener {

        /**
         * Runs after loadSong's role switch. Solo and lead singers start playback from position 0.
         * Co-singers only set mute and singing. Other roles turn singing off.
         */
        override fun onSwitchSuccess() {
            // The requested role decides whether playback starts here.
            when (role) {
                // Solo and lead singers own playback.
                ClientRole2.SoloSinger, ClientRole2.LeadSinger -> {
                    // Logs that the main singer starts the song.
                    LogHolder.log.v(service.tag, "loadSong :: switch role to Presenter, play song")
                    // Starts the loaded path from position 0.
                    ktvApi.startPlayback(musicPath, songCode, 0L)
                    // Mute is applied after playback starts.
                    ktvApi.setLocalMute(isLocalMute)

                    // Singing follows the enableSing flag.
                    service.setSingEnable(enableSing, "load_music_main_singer")
                }
                // Co-singers do not start playback here.
                ClientRole2.CoSinger -> {
                    // Logs the co-singer path.
                    LogHolder.log.v(service.tag, "loadSong :: switch role to CoSinger, play song")
                    // Applies the requested mute state.
                    ktvApi.setLocalMute(isLocalMute)

                    // Singing follows the enableSing flag.
                    service.setSingEnable(enableSing, "load_music_co_singer")
                }
                else -> {
                    // Logs the audience path.
                    LogHolder.log.v(service.tag, "loadSong :: switch role to Audience")

                    // Audience members never sing, whatever enableSing says.
                    service.setSingEnable(false, "load_music_audience")
                }
            }
        }

        /**
         * On failure the music stays loaded but nothing plays, and singing is left as it was.
         */
        override fun onSwitchFailure(reason: SwitchFailReason) {
            // Logs the failure reason.
            LogHolder.log.e(service.tag, "loadSong :: switchFailed reason = $reason")
            // Toast with the reason name.
            toast("切换角色失败：${reason.name}")

            // Tracks the failed switch with its role and reason.
            ActionTracker.instance().track("/core/rtc/agoraKtvService/switchRoleError") {
                // Role that failed.
                put("switch_role", role.name)
                // Marks the source as song loading.
                put("source", "load_music")
                // Reason name for the failure.
                put("error_reason", reason.name)
            }
        }
    }

}
