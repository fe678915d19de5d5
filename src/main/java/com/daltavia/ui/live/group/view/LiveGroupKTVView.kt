/*
 * Draws and drives the karaoke panel of a small-team live room. Depending on the team's KTV
 * program it shows an empty state, a ready countdown or a singing state, with lyrics, a background
 * image or video, and volume and reverb controls. setView is the entry point: it calls
 * setKTVSingingViewVisibility, which for a new program id goes through setKTVSingingView to show
 * the ready state, start READY_TIMER_RUNNABLE and download the program's files one at a time with
 * downloadFile. Singing starts in setKTVSingingOrReady(program, 0) once the countdown has run out
 * and either the last download callback has fired or ten more one-second ticks have passed; only
 * the singer's own client plays music through the IRtcService. Both timers share mHandler, which
 * clean empties and sets to null and which is recreated before the next post; the second timer
 * cuts the song when the singer stays offline, and audio-track events arrive from the event bus
 * only while the view is attached.
 */
package com.daltavia.ui.live.group.view

import org.greenrobot.eventbus.Subscribe
import live.group.ktv.SoundEffectsAdapter
import tracker.ActionTracker
import app.api.ApiResultHandler
import callback.BaseResponseCallback
import app.configuration.DownloadUtil
import toast.ToastUtil
import app.delegate.MusicTypeConfig
import ui.binding.LiveGroupKTVBinding
import download.DownloadTask
import com.daltavia.event.EventBusManager
import gift.GiftSession
import im.ImManager
import lyric.LyricsInfoBuilder
import lyric.WordLyricsLoader
import me.daltavia.R
import app.share2.ApiResultCode
import callback.ResultCallback
import display.DensityUtils
import json.JsonUtils
import zj.SensorsTracker
import util.ContextUtils
import util.StringUtils

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrovan.core.im.common.bean.ImChatRoomMember
import com.daltavia.core.rtc.event.AudioMixingStateChangedEvent
import com.daltavia.core.rtc.service.IRtcService
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomNoTitleDialog
import com.daltavia.ui.base.view.CustomSwitchButton
import com.daltavia.ui.live.base.model.LyricsInfo
import com.daltavia.ui.live.group.manager.SyriVelRankManager
import com.daltavia.ui.live.group.manager.LyricManager
import com.daltavia.ui.live.group.model.GroupSoundEffects
import com.daltavia.ui.live.group.model.KTVProgram
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.STOfflineMixingPosition
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ImageLoader

import org.greenrobot.eventbus.ThreadMode

import java.io.File

/**
 * The panel starts hidden and stays empty until setView runs initView, because binding is null
 * until then and every UI access goes through a safe call, so methods called earlier change only
 * fields, not views.
 */
class LiveGroupKTVView : ConstraintLayout, View.OnClickListener {
    /**
     * Set once by initView, which inflates the layout into this view; null before that.
     */
    var binding: LiveGroupKTVBinding? = null

    /**
     * Toggled by mp3Btn and reset by clean. In a double-music program it makes an automatic track
     * event select track index 1 instead of the event's index.
     */
    var currIsVoiceMusic = false //是否播放原声
    /**
     * Chooses between the full lyric view and the normal or word-by-word lyric view in showLyric;
     * the lyric button and the full-lyric switch both write it.
     */
    var currIsFullLyric = false //是否查看完整歌词
    /**
     * Program id last handled by setKTVSingingView. When the incoming id differs, or this is null
     * after clean, the ready state, countdown and downloads start again; the same id only
     * refreshes the avatar.
     */
    private var beforeProgramId: String? = null
    /**
     * Member whose offline countdown is running. Only an online notice for this same id cancels
     * it, and the offline runnable re-checks this id before cutting.
     */
    private var currOfflineSingerId: String? = null
    /**
     * Counts runs of SINGER_OFFLINE_RUNNABLE, one per 1000 ms post; setSingerOfflineTimer resets
     * it to 0.
     */
    private var currOfflineSingerMillis = 0
    /**
     * Run count at which the offline check acts: the first run comes 1000 ms after
     * setSingerOfflineTimer and each run reposts after 1000 ms, so the check happens on the 15th
     * run, about 15 seconds later.
     */
    private val OFFLINE_SINGER_WAIT_MILLIS = 15
    /**
     * Recording volume given to the RTC service. Read from the seek bar in initView, updated when
     * a drag ends, applied again by startMusic, and set back to 100 by clean.
     */
    private var speakVolume = 100
    /**
     * Mixing volume, kept the same way as speakVolume; clean sets it back to 50.
     */
    private var audioMixingVolume = 50
    /**
     * Reverb preset chosen in the sound-effect list; startMusic applies it again after every
     * playMusic call.
     */
    private var currSoundEffect = GroupSoundEffects.AUDIO_REVERB_OFF

    /**
     * 准备倒计时（秒），每秒递减一次
     */
    private var readyTimerMillis = 5
    /**
     * Set by the last download callback of the current list. Together with readyTimerMillis it
     * decides when singing starts; stopReadyTimer clears it.
     */
    private var downloadFinished = false
    /**
     * Download list of the current program; only its last callback may mark downloads finished.
     */
    private var currentDownloadMap: HashMap<Int, HashMap<String, String>>? = null
    /**
     * Handler for both timers, created with the looper of the thread that builds the view. clean
     * sets it to null, and setSingerOfflineTimer and setKTVSingingView create a new one before
     * posting.
     */
    private var mHandler: Handler? = Handler()
    /**
     * Non-null once initView has inflated the layout; it keeps inflation to one time and lets
     * clean skip UI work on a view that was never set up.
     */
    private var view: View? = null
    /**
     * Created once in setView, and only when an RTC service is passed; until then lyric calls do
     * nothing.
     */
    private var lyricManager: LyricManager? = null
    /**
     * Parsed lyrics of the current program. getLyricsInfoWithType returns it as soon as it is set,
     * so it must be set to null whenever a new program's lyrics should be read.
     */
    private var lyricsInfo: LyricsInfo? = null
    /**
     * Created on first use and reused for later shows, so its listener is bound once.
     */
    private var closeKTVHintDialog: CustomNoTitleDialog? = null
    private var cutSongHintDialog: CustomNoTitleDialog? = null
    private var soundEffectsAdapter: SoundEffectsAdapter? = null
    var syriVel: SyriVel? = null
    var currentMember: CurrentMember? = null
    private var agoraManager: IRtcService? = null
    private var listener: KTVViewListener? = null
    /**
     * PLAYED after startMusic or a successful switchKtvMusicType, STOPPED after stopMusic;
     * clean(true) reads it to decide whether music still needs stopping in music mode.
     */
    private var currentAudioMixingStatus = AUDIO_MIXING_STOPPED

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs before any constructor body, so every instance is GONE until setView makes it visible;
     * listener is still null, so the setVisibility override notifies nobody here.
     */
    init {
        // 初始都不显示
        visibility = View.GONE
    }

    /**
     * Returns the cached download for url only when url is non-empty and the file that
     * DownloadUtil.createDownloadFile maps from url, folder, name and type exists with a length
     * above zero; an empty url or an empty file gives null. The same arguments as downloadFile
     * uses must be passed, or a downloaded file is not found.
     */
    private fun checkFileExists(
        url: String?, folderPath: String,
        fileName: String?, defaultType: String,
    ): File? {
        if (!StringUtils.isEmpty(url)) {
            val file = DownloadUtil.createDownloadFile(url, folderPath, fileName, defaultType)

            if (file.exists() && file.length() > 0) {
                return file
            }
        }

        return null
    }

    /**
     * Asks the chat room for the singer's member record and starts the offline countdown when the
     * first returned member is not online. A failed fetch does nothing, and an empty room id, an
     * empty account or the account "0" skips the request.
     */
    private fun checkSingerOnline(account: String?) {
        val chatRoomId = syriVel?.chat_room_id
        LogUtils2.d(TAG, "checkSingerOnline :: account = $account, chatRoomId = $chatRoomId")

        if (!StringUtils.isEmpty(chatRoomId) && !StringUtils.isEmpty(account) && account != "0") {
            val chatRoomApi = ImManager.getChatRoomApi()
            chatRoomApi?.fetchMembersByAccounts(
                chatRoomId, listOf(
                    account ?: ""
                ), object : ResultCallback<List<ImChatRoomMember>> {
                    override fun onFailed(code: Int) {
                    }

                    override fun onSuccess(param: List<ImChatRoomMember>) {
                        // Only one account is requested, so only the first entry is checked; an
                        // empty reply leaves the timer alone.
                        if (param.size > 0 && !param[0].isOnline) {
                            setSingerOfflineTimer(account, true)
                        }
                    }
                })
        }
    }

    /**
     * Asks the server to cut the current song with the given type: the leader dialog passes 1 and
     * the automatic cuts pass 2, with scene naming the cause for tracking. The request is
     * asynchronous; right after sending it, the method records the cached file sizes of the
     * program still held in syriVel. Listener order is onCutSongStart before the request,
     * onCutSongStart again on any result, then onSongCut only on the success code.
     */
    fun cutSongWithKTV(type: Int, scene: String = "other") {
        val syriVelId = syriVel?.small_team_id
        LogUtils2.i(TAG, "cutSongWithKTV :: syriVelId = $syriVelId, type = $type, scene = $scene", false)

        // Without a team id, only a toast is shown: no listener call, no request and no tracking.
        if (StringUtils.isEmpty(syriVelId)) {
            ToastUtil.show(R.string.skl)
            return
        }
        listener?.onCutSongStart()

        ApiResultHandler.getAppealService().cutSong(syriVelId!!, type)
            .enqueue(object : BaseResponseCallback<SyriVel?, Any?>(context) {
                override fun onIResult(
                    body: SyriVel?,
                    result: ApiResult?,
                    code: Int
                ): Boolean {
                    val ktv = body?.ktv
                    LogUtils2.i(TAG, "cutSongWithKTV :: onIResult :: code = $code\nresult = $result\nktv = $ktv", false)
                    // Runs for every result, success or not, so the listener gets a second start
                    // notice per request.
                    listener?.onCutSongStart()

                    if (code == ApiResultCode.SUCCESS_CODE.code) {
                        listener?.onSongCut(body)
                    }

                    return true
                }
            })

        // syriVel is not updated by this method, so these are the files of the song being cut,
        // looked up with the same folder, name and type rules as setKTVSingingOrReady.
        val ktv = syriVel?.ktv
        val program = ktv?.program
        val music = program?.music
        val musicFile = checkFileExists(
            music,
            DownloadUtil.musicPath,
            program?.musicId,
            DownloadUtil.getFileTypeByUrl(program?.music, DownloadUtil.getFileTypeMp3Name())
        )
        val voiceMusicFile = checkFileExists(
            program?.voice_music,
            DownloadUtil.voiceMusicPath,
            program?.musicId,
            DownloadUtil.getFileTypeByUrl(
                program?.voice_music,
                DownloadUtil.getFileTypeMp3Name()
            )
        )
        val lyricFile = checkFileExists(
            program?.lyric, DownloadUtil.lrcPath,
            program?.musicId, DownloadUtil.getFileTypeLrcName()
        )
        val wordLyricFile = checkFileExists(
            program?.word_lyric,
            DownloadUtil.wordLrcPath,
            program?.musicId,
            DownloadUtil.getFileTypeZrcName()
        )

        ActionTracker.getInstance().track("/feature/live/small_team/switch_song") {
            put("small_team_id", syriVelId ?: "")
            put("small_team_name", syriVel?.nickname ?: "")
            put("channel_id", syriVel?.channel_id ?: "")
            put("small_team_cut_song_scene", scene)
            put("small_team_cut_song_music_id", program?.musicId ?: "")
            // A missing file gives a null length, and Kotlin's nullable toString turns it into the
            // text "null" in the event.
            put("small_team_cut_song_music_size", musicFile?.length().toString())
            put("small_team_cut_song_voice_size", voiceMusicFile?.length().toString())
            put("small_team_cut_song_lrc_size", lyricFile?.length().toString())
            put("small_team_cut_song_zrc_size", wordLyricFile?.length().toString())
        }
    }

    /**
     * Downloads the entries of updateMap one at a time. Keys must be consecutive from 0, and each
     * value maps a single URL to its target folder. Every completion, error or cancel starts index
     * + 1, and the chain stops at the first missing key. The callback for the last index (index >=
     * size - 1) of the current list sets downloadFinished and, if the countdown has already
     * reached zero or below, starts singing. Example: three entries 0, 1 and 2; the callback for 2
     * calls downloadFile(map, 3), which returns at once, and then marks the list finished.
     */
    private fun downloadFile(updateMap: HashMap<Int, HashMap<String, String>>, index: Int) {
        LogUtils2.d(TAG, "downloadFile :: urls size = " + updateMap.size + ", index = " + index + ", readyTimerMillis = " + readyTimerMillis)

        // An empty map or an index past the end does nothing, which ends the chain; for an empty
        // map the finished flag is never set, so the ready timer starts singing after its wait.
        if (updateMap.isNotEmpty() && updateMap.containsKey(index)) {
            val urlMap = updateMap[index]!!
            var url: String? = null

            // Each inner map holds one entry, so the loop leaves url set to that entry's key.
            for (key in urlMap.keys) {
                url = key
                LogUtils2.d(TAG, "downloadFile :: key = $key")
            }

            if (!StringUtils.isEmpty(url) && urlMap.containsKey(url)) {
                val path = urlMap[url]
                LogUtils2.d(TAG, "downloadFile :: value = $path")

                // 音乐文件的类型由地址决定，下载时需带上歌曲 id
                var musicFileType = ""
                // The file type follows the target folder; for the two music folders it comes from
                // the URL's extension with mp3 as the default, and the same value is kept in
                // musicFileType for the naming check below.
                val type: String = when (path) {
                    DownloadUtil.picturePath -> {
                        DownloadUtil.getFileTypeJpgName()
                    }
                    DownloadUtil.videoPath -> {
                        DownloadUtil.getFileTypeMp4Name()
                    }
                    DownloadUtil.musicPath -> {
                        musicFileType = DownloadUtil.getFileTypeByUrl(url, DownloadUtil.getFileTypeMp3Name())
                        musicFileType
                    }
                    DownloadUtil.voiceMusicPath -> {
                        musicFileType = DownloadUtil.getFileTypeByUrl(url, DownloadUtil.getFileTypeMp3Name())
                        musicFileType
                    }
                    DownloadUtil.lrcPath -> {
                        DownloadUtil.getFileTypeLrcName()
                    }
                    DownloadUtil.wordLrcPath -> {
                        DownloadUtil.getFileTypeZrcName()
                    }
                    else -> {
                        DownloadUtil.getFileTypeTxtName()
                    }
                }
                // Category passed to DownloadUtil alongside the file type, picked by the same
                // folder.
                val musicType = when (path) {
                    DownloadUtil.picturePath -> {
                        MusicTypeConfig.picture()
                    }
                    DownloadUtil.videoPath -> {
                        MusicTypeConfig.video()
                    }
                    DownloadUtil.musicPath -> {
                        MusicTypeConfig.music()
                    }
                    DownloadUtil.voiceMusicPath -> {
                        MusicTypeConfig.voiceMusic()
                    }
                    DownloadUtil.lrcPath -> {
                        MusicTypeConfig.lrc()
                    }
                    DownloadUtil.wordLrcPath -> {
                        MusicTypeConfig.wordLrc()
                    }
                    else -> {
                        MusicTypeConfig.other()
                    }
                }
                // Music, voice music, lyric and word-lyric files are named by the program's
                // musicId, the same name checkFileExists is later given for them; pictures and
                // videos are saved without a name.
                val needId = (type == musicFileType
                        || type == DownloadUtil.getFileTypeLrcName()
                        || type == DownloadUtil.getFileTypeZrcName())
                // Read from the current syriVel when this entry's download starts, not from the
                // program that built the map.
                val musicId = if (needId) syriVel?.ktv?.program?.musicId else null

                DownloadUtil.downloadFile(
                    url,
                    path,
                    musicId,
                    type,
                    musicType,
                    object : DownloadUtil.CallbackAdapter() {
                        // The next download starts before the finished check, so one list's
                        // downloads never overlap each other.
                        override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                            downloadFile(updateMap, index + 1)

                            if (index >= updateMap.size - 1 && updateMap === currentDownloadMap) {
                                downloadFinished = true

                                if (readyTimerMillis <= 0) {
                                    // Starts singing for the program currently in syriVel when
                                    // the countdown ran out before the last download did.
                                    setKTVSingingOrReady(syriVel!!.ktv?.program, 0)
                                }
                            }
                        }

                        // An error moves on to the next entry just like success, so a failed file
                        // is only noticed when setKTVSingingOrReady looks for it.
                        override fun onError(
                            task: DownloadTask?,
                            url: String?,
                            code: Int,
                            t: Throwable?
                        ) {
                            downloadFile(updateMap, index + 1)

                            if (index >= updateMap.size - 1 && updateMap === currentDownloadMap) {
                                downloadFinished = true

                                if (readyTimerMillis <= 0) {
                                    setKTVSingingOrReady(syriVel!!.ktv?.program, 0)
                                }
                            }
                        }

                        // A cancel also moves on and can end the list.
                        override fun onCanceled(task: DownloadTask?, url: String?) {
                            downloadFile(updateMap, index + 1)

                            if (index >= updateMap.size - 1 && updateMap === currentDownloadMap) {
                                downloadFinished = true

                                if (readyTimerMillis <= 0) {
                                    setKTVSingingOrReady(syriVel!!.ktv?.program, 0)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Returns the rank stored for the singer in micMembersMap, or null when the singer is not in
     * the map or has no ksong activity; setView shows the rank effect only for a non-null rank.
     */
    private fun getApplySingerRank(singerMemberId: String?): Int? {
        val member = syriVel
            ?.micMembersMap
            ?.get(singerMemberId) ?: return null

        // Any missing link from member to ksong ends the lookup with null.
        val ksong = member.member?.activity?.ksong ?: return null

        return ksong.rank
    }

    /**
     * Returns the cached lyrics when present. Otherwise it parses the requested kind from the
     * downloaded file: LRC through LyricsInfoBuilder parse and build, ZRC through
     * WordLyricsLoader. A missing file, or an unknown type without a cache, gives null. The title
     * is the program name wrapped in 《》, or 歌词 when the name is empty.
     */
    private fun getLyricsInfoWithType(lyricsType: Int): LyricsInfo? {
        // Any cached lyrics win over the requested type, so showLyric's ZRC call followed by its
        // LRC call keeps the word lyrics whenever both files exist.
        lyricsInfo?.apply {
            return lyricsInfo
        }

        if (lyricsType == LyricsInfo.LRC_TYPE) {
            val ktv = syriVel?.ktv
            val program = ktv?.program
            val lyricFile = checkFileExists(
                program?.lyric, DownloadUtil.lrcPath,
                program?.musicId, DownloadUtil.getFileTypeLrcName()
            )
            // Runs only when the file exists; the parse result replaces the cache, even if it is
            // null.
            lyricFile?.apply {
                lyricsInfo = LyricsInfoBuilder().apply {
                    title = "《${if (StringUtils.isEmpty(program?.name)) "歌词" else program?.name}》"
                }.let { builder ->
                    builder.build(builder.parse(this))
                }
            }
            lyricsInfo?.apply {
                return lyricsInfo
            }
        } else if (lyricsType == LyricsInfo.ZRC_TYPE) {
            val ktv = syriVel?.ktv
            val program = ktv?.program
            val wordLyricFile = checkFileExists(
                program?.word_lyric,
                DownloadUtil.wordLrcPath,
                program?.musicId,
                DownloadUtil.getFileTypeZrcName()
            )
            wordLyricFile?.apply {
                lyricsInfo = WordLyricsLoader().apply {
                    title = "《${if (StringUtils.isEmpty(program?.name)) "歌词" else program?.name}》"
                }.parse(this)
            }
            lyricsInfo?.apply {
                return lyricsInfo
            }
        } else {
            lyricsInfo?.apply {
                return lyricsInfo
            }
        }

        return null
    }

    /**
     * Title height plus window height plus 8 dp; before layout the title counts as 14 dp and the
     * window height is computed from the screen width.
     */
    fun getKTVViewHeight(): Int {
        var ktvTitleHeight = binding?.ktvTitleView?.height ?: 0

        if (ktvTitleHeight == 0) {
            ktvTitleHeight = DensityUtils.dpToPx(14f)
        }

        LogUtils2.d(TAG, "getKTVViewHeight :: ktvTitleHeight = $ktvTitleHeight")
        return ktvTitleHeight + getKTVWindowHeight() + DensityUtils.dpToPx(8f)
    }

    /**
     * Uses the laid-out window height, or before layout derives it from the screen width minus a
     * 13 dp margin on each side, times 0.559, rounded by adding 0.5 before truncating. Example:
     * width 1080 with 13 dp as 39 px gives 1002, and 1002 × 0.559 + 0.5 = 560.6, so 560.
     */
    fun getKTVWindowHeight(): Int {
        var ktvWindowHeight = binding?.ktvWindow?.height ?: 0

        if (ktvWindowHeight == 0) {
            //宽度=屏幕宽度-边距
            val width = PreferenceUtils.getScreenWidth(context) - DensityUtils.dpToPx(13f) * 2
            ktvWindowHeight = (width * 0.559 + 0.5f).toInt()

            // A margin wider than the screen would make the result negative; it is clamped to 0.
            if (ktvWindowHeight <= 0) {
                ktvWindowHeight = 0
            }
        }

        LogUtils2.d(TAG, "getKTVWindowHeight :: ktvWindowHeight = $ktvWindowHeight")
        return ktvWindowHeight
    }

    private fun hideKtvRankSvga() {
        binding?.rankSvga?.stopEffect()
    }

    private fun hideLyric() {
        LogUtils2.d(TAG, "hideLyric ::")
        binding?.lyricContainer?.visibility = View.GONE
        lyricManager?.stop()
    }

    /**
     * Connects the controls: most buttons go through onClick, while the song, mp3 and lyric
     * buttons, the two seek bars and the full-lyric switch have their own handlers. Called once
     * from initView.
     */
    private fun initListener() {
        binding?.closeBtn?.setOnClickListener(this)
        binding?.chooseSongBtn?.setOnClickListener {
            showCutSongHintDialog()
        }
        binding?.singerBtn?.setOnClickListener(this)
        binding?.cutSongBtn?.setOnClickListener(this)
        binding?.voiceBtn?.setOnClickListener(this)
        binding?.soundBtn?.setOnClickListener(this)
        binding?.sceneBtn?.setOnClickListener(this)
        // The flag is flipped first and flipped back when switchKtvMusicType fails, so it always
        // names the track that is actually playing.
        binding?.mp3Btn?.setOnClickListener {
            currIsVoiceMusic = !currIsVoiceMusic

            if (switchKtvMusicType(currIsVoiceMusic)) {
                notifyMp3ButtonOfTypeChanged()
            } else {
                currIsVoiceMusic = !currIsVoiceMusic
            }
        }
        binding?.leaderBtn?.setOnClickListener(this)
        binding?.shareBtn?.setOnClickListener(this)
        binding?.volumeView?.setOnClickListener(this)
        binding?.speakSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                LogUtils2.d(TAG, "initListener :: OnSeekBarChangeListener -> onProgressChanged :: progress = $progress, fromUser = $fromUser")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                LogUtils2.d(TAG, "initListener :: OnSeekBarChangeListener -> onStartTrackingTouch ::")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils2.d(TAG, "initListener :: OnSeekBarChangeListener -> onStopTrackingTouch ::")
                // Volumes are sent only when a drag ends, not on every progress step; a null seek
                // bar falls back to 100.
                speakVolume = seekBar?.progress ?: 100
                agoraManager?.adjustRecordingSignalVolume(speakVolume)
            }
        })
        binding?.mixingSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                LogUtils2.d(TAG, "initListener :: OnSeekBarChangeListener -> onProgressChanged :: progress = $progress, fromUser = $fromUser")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                LogUtils2.d(TAG, "initListener :: OnSeekBarChangeListener -> onStartTrackingTouch ::")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils2.d(TAG, "initListener :: OnSeekBarChangeListener -> onStopTrackingTouch ::")
                // Same rule for the mixing volume, with a fallback of 50.
                audioMixingVolume = seekBar?.progress ?: 50
                agoraManager?.adjustAudioMixingVolume(audioMixingVolume)
            }
        })
        // Passes true so the switch follows the button; the switch handler below passes false
        // because the switch already shows the new state.
        binding?.lyricBtn?.setOnClickListener {
            currIsFullLyric = !currIsFullLyric
            notifyLyricButtonOfTypeChanged(true)
            showLyric()
        }
        binding?.fullLyricSwitch?.setSwitchButtonListener(object :
            CustomSwitchButton.SwitchButtonListener {
            override fun onSwitch(isChecked: Boolean) {
                LogUtils2.d(TAG, "initListener :: SwitchButtonListener -> onClick :: isChecked = $isChecked")
                currIsFullLyric = isChecked
                notifyLyricButtonOfTypeChanged(false)
                showLyric()
                // Records on or off as its own event value.
                SensorsTracker.trackEvent(
                    "小队直播间",
                    if (currIsFullLyric) "查看完整歌词开关_开" else "查看完整歌词开关_关"
                )
            }

            override fun canSwitch(): Boolean {
                return true
            }
        })
    }

    /**
     * Asks the server to reinitialise the team's KTV with the argument 2 and hands a successful
     * reply to onKtvRefreshed; failures are only logged. Called from the close button when the
     * empty view shows and from the close dialog's confirm.
     */
    private fun initSyriVelKTV() {
        val syriVelId = syriVel?.small_team_id
        LogUtils2.d(TAG, "initSyriVelKTV :: syriVelId = $syriVelId")

        if (StringUtils.isEmpty(syriVelId)) {
            ToastUtil.show(R.string.skl)
            return
        }

        ApiResultHandler.getAppealService().initKtv(syriVelId!!, 2)
            .enqueue(object : BaseResponseCallback<SyriVel?, Any?>(context) {
                override fun onIResult(
                    body: SyriVel?,
                    result: ApiResult?,
                    code: Int
                ): Boolean {
                    LogUtils2.d(TAG, "initSyriVelKTV :: onIResult :: code = $code\nresult = $result\nbody = $body")

                    if (code == ApiResultCode.SUCCESS_CODE.code) {
                        listener?.onKtvRefreshed(body)
                    }

                    return true
                }
            })
    }

    /**
     * Lists five reverb presets in a fixed order in a horizontal list. A click applies the
     * preset's key to the RTC service at once and stores it so startMusic can apply it again.
     */
    private fun initSoundEffectsList() {
        binding?.soundEffectsList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val list: MutableList<GroupSoundEffects> = ArrayList()
        list.add(GroupSoundEffects.AUDIO_REVERB_OFF)
        list.add(GroupSoundEffects.AUDIO_REVERB_POPULAR)
        list.add(GroupSoundEffects.AUDIO_REVERB_KTV)
        list.add(GroupSoundEffects.AUDIO_REVERB_VOCAL_CONCERT)
        list.add(GroupSoundEffects.AUDIO_REVERB_STUDIO)

        soundEffectsAdapter =
            SoundEffectsAdapter(context, list, object : SoundEffectsAdapter.SoundEffectListener {
                override fun onClickItem(soundEffect: GroupSoundEffects) {
                    LogUtils2.d(TAG, "initSoundEffectsList :: OnClickViewListener -> onClickItem :: key = ${soundEffect.key}, value = ${soundEffect.value}")
                    agoraManager?.setLocalVoiceReverbPreset(soundEffect.key)
                    currSoundEffect = soundEffect
                    SensorsTracker.trackEvent("小队直播间", "调音_" + soundEffect.value)
                }
            })

        binding?.soundEffectsList?.adapter = soundEffectsAdapter
    }

    /**
     * Inflates and wires the layout only the first time; on later calls it just shows the window.
     * The starting volumes come from the seek bars' initial progress in the layout, which clean
     * later replaces with 100 and 50.
     */
    private fun initView() {
        if (view == null) {
            binding = LiveGroupKTVBinding.inflate(LayoutInflater.from(context), this, true)
            view = binding?.root
            currentMember = ExtCurrentMember.mine(context)
            speakVolume = binding?.speakSeekBar?.progress ?: 0
            audioMixingVolume = binding?.mixingSeekBar?.progress ?: 0
            initSoundEffectsList()
            initListener()
        }

        // Runs on every setView, so the window and rank effect reappear even after they were
        // hidden.
        setKTVWindowVisibility(View.VISIBLE)
    }

    /**
     * The button background follows currIsFullLyric; the switch is updated only when
     * notifySwitchButton is true, so the switch's own handler does not set itself again.
     */
    private fun notifyLyricButtonOfTypeChanged(notifySwitchButton: Boolean) {
        binding?.lyricBtn?.setBackgroundResource(
            if (currIsFullLyric) R.drawable.b else R.drawable.D
        )

        if (notifySwitchButton) {
            binding?.fullLyricSwitch?.setChecked(currIsFullLyric)
        }
    }

    /**
     * The text colour follows currIsVoiceMusic and is set only while the context is valid.
     */
    private fun notifyMp3ButtonOfTypeChanged() {
        val color = if (currIsVoiceMusic) R.color.sdc else R.color.scg
        if (ContextUtils.isValid(context)) {
            binding?.mp3Btn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    color
                )
            )
        }
    }

    /**
     * Registration is tied to attach and detach, so audio-mixing events reach
     * receiveAudioMixingStateChangedEvent only while the view is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusManager.register(this)
    }

    /**
     * Sends clicks to the listener by view id; several ids lead to the same listener call and
     * differ only in the tracking event they record.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.shk -> {
                // 我要唱歌
                listener?.onSingRequested()
            }

            R.id.Gs -> {
                setKTVVolumeViewVisibility(View.VISIBLE)
                SensorsTracker.trackEvent("小队直播间", "调音")
            }

            R.id.us -> {
                listener?.onSingRequested()
            }

            R.id.vs -> {
                listener?.onSingRequested()
                SensorsTracker.trackEvent("小队直播间", "我要唱歌")
            }

            R.id.Cs -> {
                listener?.onSelectClicked()
            }

            R.id.Ds -> {
                listener?.onSelectClicked()
                SensorsTracker.trackEvent("小队直播间", "已点")
            }

            // With the empty view showing, the KTV is reinitialised at once; otherwise a
            // confirmation dialog comes first, and the tracking event is recorded in both cases.
            R.id.dZ -> {
                if (binding?.emptyView?.visibility == View.VISIBLE) {
                    initSyriVelKTV()
                } else {
                    showCloseKTVHintDialog()
                }
                SensorsTracker.trackEvent("小队直播间", "关闭")
            }

            R.id.OI -> {
                setKTVVolumeViewVisibility(View.GONE)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusManager.unregister(this)
    }

    /**
     * Delivered on the main thread. Acts only in KTV mode for a double-music program, on state
     * 710, when the RTC service reports at least two tracks and the event's index is below that
     * count. An event not caused by the user plays track 1 while voice music is chosen, otherwise
     * the event's own index; the result is true only when selectAudioTrack returns 0. Example: two
     * tracks, index 0, userSwitchTrack false and currIsVoiceMusic true select track 1.
     * switchKtvMusicType also calls this directly with userSwitchTrack true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAudioMixingStateChangedEvent(event: AudioMixingStateChangedEvent): Boolean {
        val state = event.state
        val errorCode = event.errorCode
        LogUtils2.d(TAG, "audio_mixing -> receiveAudioMixingStateChangedEvent :: " +
               "state = $state, errorCode = $errorCode, currMode = ${syriVel?.mode}")

        var result = false

        syriVel?.run {
            if (checkMode(SyriVel.KTV_MODE)) {
                val isDoubleMusic = ktv?.program?.is_double_music

                LogUtils2.d(TAG, "audio_mixing -> receiveAudioMixingStateChangedEvent :: isDoubleMusic = $isDoubleMusic")

                if (isDoubleMusic == true) {
                    if (event.state == 710) {
                        // A missing RTC service counts as zero tracks, which fails the two-track
                        // check.
                        val audioTrackCount = agoraManager?.audioTrackCount ?: 0

                        LogUtils2.d(TAG, "audio_mixing -> receiveAudioMixingStateChangedEvent :: audioTrackCount = $audioTrackCount")

                        if (audioTrackCount >= 2
                            && event.audioTrackIndex < audioTrackCount
                        ) {
                            val audioTrackIndex = if (!event.userSwitchTrack && currIsVoiceMusic) {
                                1
                            } else {
                                event.audioTrackIndex
                            }
                            val audioTrackResult = agoraManager?.selectAudioTrack(audioTrackIndex)

                            LogUtils2.d(TAG, "audio_mixing -> receiveAudioMixingStateChangedEvent :: audioTrackIndex = $audioTrackIndex, audioTrackResult = $audioTrackResult")
                            result = audioTrackResult == 0
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Sets the lyric manager's stream id to 0; nothing happens before a lyric manager exists.
     */
    fun resetStreamId() {
        lyricManager?.streamId = 0
    }

    /**
     * The rank effect follows the window's visibility.
     */
    fun setKTVWindowVisibility(visibility: Int) {
        binding?.ktvWindow?.visibility = visibility
        binding?.rankSvga?.visibility = visibility
    }

    fun setLyricPosition(position: Int) {
        LogUtils2.d(TAG, "setLyricPosition :: position = $position")
        lyricManager?.setPosition(position)
    }

    fun setOnClickViewListener(listener: KTVViewListener) {
        this.listener = listener
    }

    /**
     * An offline notice for a member who is the singer and is in the live member list restarts the
     * countdown from 0, with the first run after 1000 ms, and stops the ready timer. An online
     * notice cancels the countdown only when it names the tracked member, and starts the ready
     * timer again while the ready view shows for that singer; an offline notice for anyone else is
     * ignored.
     */
    fun setSingerOfflineTimer(memberId: String?, offline: Boolean) {
        val isSinger = syriVel?.isSingerById(memberId) ?: false
        val isLiveMember = syriVel?.getSTLiveMemberWithId(memberId) != null

        LogUtils2.d(
            TAG,
            "setSingerOfflineTimer :: offline = $offline" + ", memberId = $memberId" + ", currOfflineSingerId = $currOfflineSingerId" + ", isSinger = $isSinger" + ", isLiveMember = $isLiveMember"
        )

        if (offline && isSinger && isLiveMember) {
            // Removing the runnable first keeps only one countdown, so a repeated offline notice
            // restarts it instead of doubling it.
            mHandler?.removeCallbacks(SINGER_OFFLINE_RUNNABLE)

            if (mHandler == null) {
                mHandler = Handler()
            }

            currOfflineSingerMillis = 0
            mHandler!!.postDelayed(SINGER_OFFLINE_RUNNABLE, 1000)
            currOfflineSingerId = memberId
            // Resets the ready countdown and the finished flag, so an offline singer does not
            // start singing from the ready timer.
            stopReadyTimer()
        } else if (!offline && currOfflineSingerId == memberId) {
            mHandler?.removeCallbacks(SINGER_OFFLINE_RUNNABLE)
            currOfflineSingerId = null
            if (binding?.readyView?.visibility == View.VISIBLE && syriVel?.isSingerById(memberId) == true) {
                mHandler?.removeCallbacks(READY_TIMER_RUNNABLE)
                mHandler?.post(READY_TIMER_RUNNABLE)
            }
        }
    }

    /**
     * Main update entry, called with the team's latest state. It stores the team and the RTC
     * service and creates the lyric manager once. In KTV mode it chooses the empty or singing view
     * from the program id, shows the leader button for leaders and sub-leaders, updates the
     * selected count, and shows the rank effect of the program's member when one is found (else
     * stops it). Any other mode runs clean(true) and hides the panel.
     */
    fun setView(syriVel: SyriVel?, agoraManager: IRtcService?) {
        this.syriVel = syriVel
        this.agoraManager = agoraManager

        if (lyricManager == null && agoraManager != null) {
            lyricManager = LyricManager(agoraManager)
        }

        initView()

        LogUtils2.d(TAG, "setView :: syriVel = $syriVel")
        if (syriVel != null && syriVel.checkMode(SyriVel.KTV_MODE)) {
            // Clients that are not the singer get their recording volume back to 100 and reverb
            // turned off, so settings from an earlier turn at singing do not carry over.
            if (!syriVel.isSingerById(currentMember?.id)) {
                agoraManager?.adjustRecordingSignalVolume(100)
                agoraManager?.setLocalVoiceReverbPreset(GroupSoundEffects.AUDIO_REVERB_OFF.key)
            }

            val ktv = syriVel.ktv
            val program = ktv?.program
            val programId = program?.id

            if (StringUtils.isEmpty(programId)) {
                setKTVEmptyView(View.VISIBLE)
                setKTVSingingViewVisibility(syriVel, View.GONE)
                setBackgroundImage(null, true)
            } else {
                setKTVEmptyView(View.GONE)
                setKTVSingingViewVisibility(syriVel, View.VISIBLE)
            }
            if (syriVel.checkRole(SyriVel.LEADER) || syriVel.checkRole(SyriVel.SUB_LEADER)) {
                binding?.leaderBtn?.visibility = View.VISIBLE
            } else {
                binding?.leaderBtn?.visibility = View.GONE
            }

            val selectedCount = syriVel.ktv?.selected_count ?: 0
            notifyKTVSelectedCount(selectedCount)

            // Music is stopped only when the panel goes from hidden to shown, so mixing left over
            // from before KTV mode is ended; setVisibility also tells the listener.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                stopMusic()
            }

            val applyMemberID = syriVel.ktv?.program?.member?.id

            val rank = getApplySingerRank(applyMemberID)
            if (rank != null) {
                showKtvRankSvga(rank)
            } else {
                hideKtvRankSvga()
            }
        } else {
            clean(true)
            visibility = View.GONE
        }
    }

    /**
     * An empty url shows the default drawable. Otherwise a cached jpg is loaded from disk, or,
     * when none exists, the url is loaded with the default drawable as placeholder. goneVideo also
     * hides the background video.
     */
    private fun setBackgroundImage(backgroundUrl: String?, goneVideo: Boolean) {
        LogUtils2.d(TAG, "setBackgroundImage :: url = " + backgroundUrl + ", goneVideo = " + goneVideo)
        if (StringUtils.isEmpty(backgroundUrl)) {
            binding?.backgroundImage?.setImageResource(R.drawable.t)
        } else {
            checkFileExists(
                backgroundUrl,
                DownloadUtil.picturePath,
                null,
                DownloadUtil.getFileTypeJpgName()
            )?.apply {
                ImageLoader.getInstance().loadFile(context, binding?.backgroundImage, this)
            } ?: let {
                ImageLoader.getInstance().load(
                    context,
                    binding?.backgroundImage,
                    backgroundUrl,
                    R.drawable.t
                )
            }
        }

        if (goneVideo) {
            setBackgroundVideo(null, View.GONE)
        }
    }

    /**
     * Showing needs both VISIBLE and a non-empty url: the program's background image is set first,
     * with goneVideo false so the video is not hidden again, then the cached mp4 path with a file
     * scheme prefix is played, or the remote url when nothing is cached. Any other call hides and
     * destroys the video player.
     */
    private fun setBackgroundVideo(videoUrl: String?, visibility: Int) {
        LogUtils2.d(TAG, "setBackgroundVideo :: url = $videoUrl, visibility = $visibility")

        if (visibility == View.VISIBLE && !StringUtils.isEmpty(videoUrl)) {
            val ktv = syriVel?.ktv
            val program = ktv?.program
            setBackgroundImage(program?.background, false)
            binding?.backgroundVideo?.visibility = View.VISIBLE
            var backgroundVideoUrl: String? = videoUrl
            val videoFile = checkFileExists(
                videoUrl,
                DownloadUtil.videoPath,
                null,
                DownloadUtil.getFileTypeMp4Name()
            )

            if (videoFile != null) {
                LogUtils2.d(TAG, "setBackgroundVideo :: videoFile exists，so use catch video!")
                backgroundVideoUrl = "file:///" + videoFile.absolutePath
            } else {
                LogUtils2.d(TAG, "setBackgroundVideo :: videoFile not exists，so use url!")
            }
            LogUtils2.d(TAG, "setBackgroundVideo :: videoPath = $backgroundVideoUrl")
            binding?.backgroundVideo?.setView(backgroundVideoUrl, 0)
        } else {
            binding?.backgroundVideo?.visibility = View.GONE
            binding?.backgroundVideo?.destroy()
        }
    }

    /**
     * Showing the empty view also resets the title to the default string; hiding it leaves the
     * title as it is.
     */
    private fun setKTVEmptyView(visibility: Int) {
        if (visibility == View.VISIBLE) {
            setKTVTitle(context.getString(R.string.sij))
        }
        binding?.emptyView?.visibility = visibility
    }

    /**
     * Hiding stops the lyric manager, drops the cached lyrics and hides the button and background.
     * Showing drops the cache before showLyric, so the current program's files are parsed again,
     * then shows the background only if lyrics were found. The lyric button shows only when the
     * mp3 button is hidden and the user is not the singer.
     */
    private fun setKTVLyricView(visibility: Int) {
        LogUtils2.d(TAG, "setKTVLyricView :: visibility = $visibility")
        if (visibility != View.VISIBLE) {
            hideLyric()
            lyricsInfo = null
            binding?.lyricBtn?.visibility = View.GONE
            binding?.lyricBg?.visibility = View.GONE
        } else {
            notifyLyricButtonOfTypeChanged(true)
            lyricsInfo = null
            showLyric()
            lyricsInfo?.run {
                val isSinger = syriVel?.isSingerById(currentMember?.id)

                if (binding?.mp3Btn?.visibility != View.VISIBLE && isSinger != true) {
                    binding?.lyricBtn?.visibility = View.VISIBLE
                }
                binding?.lyricBg?.visibility = View.VISIBLE
            } ?: let {
                binding?.lyricBtn?.visibility = View.GONE
                binding?.lyricBg?.visibility = View.GONE
            }
        }
    }

    /**
     * readyOrSinging 0 means singing, any other value the ready state. Singing looks up the
     * program's cached files; a singer lacking both audio files, or both lyric files, cuts the
     * song with type 2 instead. Otherwise it shows lyrics and the video and, for the singer only,
     * starts the chosen file. The ready state hides the mp3 button and lyrics, shows the ready
     * view, background and title, and stops music. Both paths end by resetting the ready timer.
     */
    private fun setKTVSingingOrReady(program: KTVProgram?, readyOrSinging: Int) {
        LogUtils2.d(TAG, "setKTVSingingOrReady :: program = $program\n, type = $readyOrSinging")
        if (readyOrSinging == 0) {
            binding?.readyView?.visibility = View.GONE
            // 设置歌名
            setKTVTitle(context.getString(R.string.sir, program?.name ?: ""))
            val singerById = syriVel?.isSingerById(currentMember?.id)
            LogUtils2.d(TAG, "setKTVSingingOrReady :: isMeSinger = $singerById")
            val musicFile = checkFileExists(
                program?.music,
                DownloadUtil.musicPath,
                program?.musicId,
                DownloadUtil.getFileTypeByUrl(program?.music, DownloadUtil.getFileTypeMp3Name())
            )
            val voiceMusicFile = checkFileExists(
                program?.voice_music,
                DownloadUtil.voiceMusicPath,
                program?.musicId,
                DownloadUtil.getFileTypeByUrl(
                    program?.voice_music,
                    DownloadUtil.getFileTypeMp3Name()
                )
            )
            val lyricFile = checkFileExists(
                program?.lyric, DownloadUtil.lrcPath,
                program?.musicId, DownloadUtil.getFileTypeLrcName()
            )
            val wordLyricFile = checkFileExists(
                program?.word_lyric,
                DownloadUtil.wordLrcPath,
                program?.musicId,
                DownloadUtil.getFileTypeZrcName()
            )

            // Example: music present, voice music missing, LRC missing and ZRC present means one
            // audio file and one lyric file exist, so the song plays.
            if (singerById == true && (((musicFile == null && voiceMusicFile == null)) || (lyricFile == null && wordLyricFile == null))) {
                LogUtils2.d(TAG, "setKTVSingingOrReady :: mp3 not exists，or lyric not exists，so cut next song!")
                cutSongWithKTV(2, "ready_nofile_cut")
                ToastUtil.show(R.string.skf)
            } else {
                setKTVLyricView(View.VISIBLE)
                setBackgroundVideo(program?.video, View.VISIBLE)

                if (singerById == true) {
                    var startPos = 0
                    // With only one audio file, that file plays and the mp3 button is hidden. With
                    // both, the button shows; voice mode plays the voice file, but for a
                    // double-music program it plays the music file and leaves the track choice to
                    // the audio-track event.
                    val fileAbsolutePath: String = if (musicFile == null) {
                        binding?.mp3Btn?.visibility = View.GONE
                        voiceMusicFile!!.absolutePath
                    } else if (voiceMusicFile == null) {
                        binding?.mp3Btn?.visibility = View.GONE
                        musicFile.absolutePath
                    } else if (currIsVoiceMusic) {
                        binding?.mp3Btn?.visibility = View.VISIBLE
                        binding?.lyricBtn?.visibility = View.GONE
                        val isDoubleMusic = program?.is_double_music
                        if (isDoubleMusic == true)
                            musicFile.absolutePath
                        else
                            voiceMusicFile.absolutePath
                    } else {
                        binding?.mp3Btn?.visibility = View.VISIBLE
                        binding?.lyricBtn?.visibility = View.GONE
                        musicFile.absolutePath
                    }

                    LogUtils2.d(TAG, "setKTVSingingOrReady :: absolutePath = $fileAbsolutePath")
                    // A saved resume point is stored as JSON in preferences; it is used only when
                    // its program_id matches this program and its position is above 0, and it is
                    // cleared after that single use.
                    val offlineMixingPositionStr =
                        PreferenceUtils.getString(context, "group_offline_mixing_position")
                    LogUtils2.d(
                        TAG,
                        "setKTVSingingOrReady :: offlineMixingPositionStr = $offlineMixingPositionStr"
                    )

                    if (!StringUtils.isEmpty(offlineMixingPositionStr)) {
                        val mixingPosition = JsonUtils.fromJson(
                            offlineMixingPositionStr,
                            STOfflineMixingPosition::class.java
                        )
                        if (mixingPosition != null && mixingPosition.program_id == program?.id
                            && mixingPosition.position > 0
                        ) {
                            startPos = mixingPosition.position
                            PreferenceUtils.putString(context, "group_offline_mixing_position", "")
                        }
                    }
                    startMusic(fileAbsolutePath, startPos)
                }
            }
        } else {
            binding?.mp3Btn?.visibility = View.GONE
            setKTVLyricView(View.GONE)
            binding?.readyView?.visibility = View.VISIBLE
            setBackgroundImage(program?.background, true)
            setKTVTitle(context.getString(R.string.sio, program?.name ?: ""))
            // 设置准备歌手
            var readySinger: String
            val isMeSinger = syriVel?.isSingerById(currentMember?.id) ?: false
            if (isMeSinger) {
                readySinger = "\t请准备"
            } else {
                binding?.readyText?.text = context.getString(R.string.sim)
                readySinger = "\t正在演唱"
            }
            binding?.nickText?.text = context.getString(
                R.string.sil, program?.member?.nickname ?: "歌手",
                readySinger
            )
            stopMusic()
        }
        // Runs on both paths, so the countdown is back at 5 and the finished flag cleared whenever
        // this method finishes.
        stopReadyTimer()
    }

    /**
     * For a new program id, or the first call after clean: shows the ready state, restarts the
     * countdown with no delay, builds the download list, clears the cache when needed, starts the
     * downloads and checks whether the program's member is online. Every call updates the avatar
     * and stores the id, so the same program does not restart anything.
     */
    private fun setKTVSingingView(syriVel: SyriVel) {
        val ktv = syriVel.ktv
        val program = ktv?.program
        val currProgramId = program?.id
        LogUtils2.d(TAG, "setKTVSingingView :: beforeProgramId = $beforeProgramId, currProgramId = $currProgramId")

        if (StringUtils.isEmpty(beforeProgramId) || beforeProgramId != currProgramId) {
            // 设置歌曲状态，进行准备
            setKTVSingingOrReady(program, 1)
            stopReadyTimer()

            if (mHandler == null) {
                mHandler = Handler()
            }

            // A zero delay shows the first countdown value right away; stopReadyTimer has just put
            // it back to 5.
            mHandler!!.postDelayed(READY_TIMER_RUNNABLE, 0)

            // Entries get consecutive keys in a fixed order: music and voice music for the singer
            // only, then lyric, word lyric, video and background. Example: a listener with only a
            // lyric and a background gets {0: lyric, 1: background}. The background is always
            // last, so its index is not incremented.
            val urls = HashMap<Int, HashMap<String, String>>()
            var index = 0

            if (syriVel.isSingerById(currentMember?.id) && !StringUtils.isEmpty(program?.music)) {
                val urlMap = HashMap<String, String>()
                urlMap[program!!.music!!] = DownloadUtil.musicPath
                urls[index++] = urlMap
            }
            if (syriVel.isSingerById(currentMember?.id) && !StringUtils.isEmpty(program?.voice_music)) {
                val urlMap = HashMap<String, String>()
                urlMap[program!!.voice_music!!] = DownloadUtil.voiceMusicPath
                urls[index++] = urlMap
            }
            if (!StringUtils.isEmpty(program?.lyric)) {
                val urlMap = HashMap<String, String>()
                urlMap[program!!.lyric!!] = DownloadUtil.lrcPath
                urls[index++] = urlMap
            }
            if (!StringUtils.isEmpty(program?.word_lyric)) {
                val urlMap = HashMap<String, String>()
                urlMap[program!!.word_lyric!!] = DownloadUtil.wordLrcPath
                urls[index++] = urlMap
            }
            if (!StringUtils.isEmpty(program?.video)) {
                val urlMap = HashMap<String, String>()
                urlMap[program!!.video!!] = DownloadUtil.videoPath
                urls[index++] = urlMap
            }
            if (!StringUtils.isEmpty(program?.background)) {
                val urlMap = HashMap<String, String>()
                urlMap[program!!.background!!] = DownloadUtil.picturePath
                urls[index] = urlMap
            }

            // Called with the download folder and this byte threshold before the new downloads
            // begin.
            DownloadUtil.clearCacheIfNeeded(
                context,
                DownloadUtil.zendaBexPath,
                419430400L
            )
            currentDownloadMap = urls
            downloadFile(urls, 0)
            // The program's member may already be offline when the program arrives; this check can
            // start the offline countdown.
            checkSingerOnline(program?.member?.id)
        }

        val url = program?.member?.avatar_url

        if (StringUtils.isEmpty(url)) {
            binding?.avatarImage?.setImageResource(R.drawable.db)
        } else {
            ImageLoader.getInstance().loadAvatar(context, binding?.avatarImage, url, R.drawable.db)
        }

        beforeProgramId = currProgramId
    }

    /**
     * For VISIBLE with a program id: leaders, sub-leaders and the singer get the singer panel,
     * where only the singer's button is clickable and everyone else gets the leader panel. The
     * singing view slides in when it was hidden. A singer who is not in the live member list stops
     * and cuts the song. Any other case hides the volume panel, slides the singing panel out or
     * hides it directly, and stops the video and music.
     */
    private fun setKTVSingingViewVisibility(syriVel: SyriVel?, visibility: Int) {
        LogUtils2.d(TAG, "setKTVSingingViewVisibility :: syriVel = $syriVel, visibility = $visibility")
        if (visibility == View.VISIBLE
            && !StringUtils.isEmpty(syriVel?.ktv?.program?.id)
        ) {
            val isLeader = syriVel!!.checkRole(SyriVel.LEADER)
            val isSubLeader = syriVel.checkRole(SyriVel.SUB_LEADER)
            val isMeSinger = syriVel.isSingerById(currentMember?.id)
            LogUtils2.d(
                TAG,
                "setKTVSingingViewVisibility :: isLeader = $isLeader, isSubLeader = $isSubLeader, isMeSinger = $isMeSinger"
            )

            if (isLeader || isSubLeader || isMeSinger) {
                binding?.leaderPanel?.visibility = View.GONE
                binding?.singerPanel?.visibility = View.VISIBLE

                if (isMeSinger) {
                    binding?.singerIcon?.setImageResource(R.drawable.q)
                    binding?.singerTitle?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.scg
                        )
                    )
                    binding?.singerBtn?.isClickable = true
                } else {
                    binding?.singerIcon?.setImageResource(R.drawable.r)
                    binding?.singerTitle?.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.saq
                        )
                    )
                    binding?.singerBtn?.isClickable = false
                }
            } else {
                binding?.singerPanel?.visibility = View.GONE
                binding?.leaderPanel?.visibility = View.VISIBLE
            }

            if (binding?.singingView?.visibility != View.VISIBLE) {
                if (binding?.singingView != null) {
                    binding?.singingView?.visibility = View.VISIBLE
                    // The panel starts offset downward by its own height and moves back to its
                    // place within 200 ms.
                    startTranslateAnimation(
                        binding?.singingPanel!!,
                        0f,
                        0f,
                        binding?.singingPanel?.height?.toFloat() ?: 0f,
                        0f,
                        null
                    )
                }
            }

            // The current user is the singer but not in the live member list, so this client stops
            // everything and asks for a cut with type 2.
            if (isMeSinger && syriVel.getSTLiveMemberWithId(currentMember?.id) == null) {
                stopSinging()
                cutSongWithKTV(2, "offline_me_cut")
            } else {
                setKTVSingingView(syriVel)
            }
        } else {
            setKTVVolumeViewVisibility(View.GONE)

            if (binding?.singingView?.visibility == View.VISIBLE && (binding?.singerPanel?.visibility == View.VISIBLE || binding?.leaderPanel?.visibility == View.VISIBLE)) {
                val toYDelta = binding?.singingPanel?.height?.toFloat() ?: 0f
                // The singing view is hidden only at the end of the slide and only if the empty
                // view is still shown, so a program that arrives during the animation keeps the
                // view.
                binding?.singingPanel?.let {
                    startTranslateAnimation(
                        it,
                        0f,
                        0f,
                        0f,
                        toYDelta,
                        object : AnimationStatusListener {
                            override fun onStatusChanged(status: Int) {
                                if (status == AnimationStatusListener.end()) {
                                    if (binding?.emptyView?.visibility == View.VISIBLE) {
                                        binding?.singingView?.visibility = View.GONE
                                        setKTVLyricView(View.GONE)
                                    }
                                }
                            }
                        }
                    )
                }
                setBackgroundVideo(null, View.GONE)
                stopMusic()
            } else {
                binding?.singingView?.visibility = View.GONE
                setKTVLyricView(View.GONE)
                setBackgroundVideo(null, View.GONE)
                stopMusic()
            }
        }
    }

    /**
     * An empty title falls back to the same default string used by the empty view.
     */
    private fun setKTVTitle(title: String?) {
        var title = title
        LogUtils2.d(TAG, "setKTVTitle :: title = $title")
        if (StringUtils.isEmpty(title)) {
            title = context.getString(R.string.sij)
        }
        binding?.titleText?.text = title
    }

    /**
     * Showing makes the panel visible and slides it up from its own height to 0. Hiding slides it
     * down by its height and sets it GONE when the animation ends. A hide request while the panel
     * is already hidden returns without animating.
     */
    private fun setKTVVolumeViewVisibility(visibility: Int) {
        LogUtils2.d(TAG, "setKTVVolumeViewVisibility :: visibility = $visibility")
        val fromDelta: Float
        val toDelta: Float
        if (visibility != View.VISIBLE) {
            toDelta = binding?.volumeView?.height?.toFloat() ?: 0f

            if (binding?.volumeView?.visibility != View.VISIBLE) {
                LogUtils2.d(TAG, "setKTVVolumeViewVisibility :: current volume is GONE，so return!")
                return
            }
            fromDelta = 0f
        } else {
            fromDelta = binding?.volumeView?.height?.toFloat() ?: 0f
            binding?.volumeView?.visibility = View.VISIBLE
            toDelta = 0f
        }
        LogUtils2.d(TAG, "setKTVVolumeViewVisibility :: fromYDelta = $fromDelta, toYDelta = $toDelta")
        binding?.volumeView?.let {
            startTranslateAnimation(
                it, 0f, 0f, fromDelta, toDelta,
                object : AnimationStatusListener {
                    override fun onStatusChanged(status: Int) {
                        // 收起动画结束后隐藏调音面板
                        if (status == AnimationStatusListener.end() && visibility != View.VISIBLE) {
                            binding?.volumeView?.visibility = View.GONE
                        }
                    }
                }
            )
        }
    }

    /**
     * The dialog is built once; its confirm reinitialises the KTV and cancel does nothing. The
     * content is set after show on every call.
     */
    private fun showCloseKTVHintDialog() {
        if (closeKTVHintDialog == null) {
            closeKTVHintDialog = CustomNoTitleDialog(
                context, CustomNoTitleDialog.getThemeRes(),
                object : CustomNoTitleDialog.DialogListener {
                    override fun onConfirm() {
                        initSyriVelKTV()
                    }

                    override fun onCancel() {
                    }
                })
        }
        closeKTVHintDialog!!.show()
        closeKTVHintDialog!!.setContent(R.string.sgw)
    }

    /**
     * Confirm asks for a cut with type 1. The message is rebuilt on each show from the program's
     * current member nickname, falling back to 用户, and from the song name, which is wrapped in 《》
     * only when it is not empty.
     */
    fun showCutSongHintDialog() {
        if (cutSongHintDialog == null) {
            cutSongHintDialog = CustomNoTitleDialog(
                context, CustomNoTitleDialog.getThemeRes(), object : CustomNoTitleDialog.DialogListener {
                    override fun onConfirm() {
                        cutSongWithKTV(1, "leader_cut")
                    }

                    override fun onCancel() {
                    }
                })
        }
        cutSongHintDialog!!.show()

        val userName = syriVel?.ktv?.program?.member?.nickname ?: "用户"
        var songName = syriVel?.ktv?.program?.name ?: ""
        if (!StringUtils.isEmpty(songName)) {
            songName = "《$songName》"
        }
        cutSongHintDialog!!.setContent(
            context.getString(R.string.sgy, userName, songName)
        )
        cutSongHintDialog!!.setPositiveText(R.string.sgx)
        cutSongHintDialog!!.setPositiveColor(R.color.sac)
    }

    /**
     * Plays the rank's effect only when the rank has an effect name and GiftSession has a local
     * file for it; otherwise nothing shows.
     */
    private fun showKtvRankSvga(ktvRank: Int) {
        val ktvSvga = SyriVelRankManager.findKtvRank(ktvRank)?.ktvSvga

        if (!ktvSvga.isNullOrEmpty()) {
            val svgaPath = GiftSession.getLocalPath(ktvSvga)
            if (StringUtils.isEmpty(svgaPath)) return

            binding?.rankSvga?.setmLoops(-1)
            binding?.rankSvga?.showEffectWithPath(svgaPath, null, null, null)
        }
    }

    /**
     * Both calls fill lyricsInfo through the cache rule, so word lyrics are used when their file
     * exists and LRC only otherwise. Full mode uses the full lyric view; otherwise the singer gets
     * the word view for ZRC lyrics and everyone else the normal view. The chosen view is bound and
     * shown with the singer flag, even when lyricsInfo is null.
     */
    fun showLyric() {
        getLyricsInfoWithType(LyricsInfo.ZRC_TYPE)
        getLyricsInfoWithType(LyricsInfo.LRC_TYPE)

        val lyricView = if (currIsFullLyric) {
            binding?.normalLyricView?.visibility = View.GONE
            binding?.zrcLyricView?.visibility = View.GONE
            binding?.fullLyricView?.visibility = View.VISIBLE
            binding?.fullLyricTail?.visibility = View.VISIBLE
            binding?.fullLyricView
        } else {
            binding?.fullLyricView?.visibility = View.GONE
            binding?.fullLyricTail?.visibility = View.GONE
            val isSinger = syriVel?.isSingerById(currentMember?.id)
            if (isSinger == true && lyricsInfo?.lyricsType == LyricsInfo.ZRC_TYPE) {
                binding?.normalLyricView?.visibility = View.GONE
                binding?.zrcLyricView?.visibility = View.VISIBLE
                binding?.zrcLyricView
            } else {
                binding?.zrcLyricView?.visibility = View.GONE
                binding?.normalLyricView?.visibility = View.VISIBLE
                binding?.normalLyricView
            }
        }
        binding?.lyricContainer?.visibility = View.VISIBLE
        lyricManager?.bind(lyricView)
        lyricManager?.show(lyricsInfo, syriVel?.isSingerById(currentMember?.id) ?: false)
    }

    /**
     * Volumes and reverb are applied again right after playMusic, so the seek-bar and preset
     * choices hold for the new song.
     */
    private fun startMusic(path: String, startPos: Int = 0) {
        agoraManager?.playMusic(path, startPos)
        agoraManager?.adjustRecordingSignalVolume(speakVolume)
        agoraManager?.adjustAudioMixingVolume(audioMixingVolume)
        agoraManager?.setLocalVoiceReverbPreset(currSoundEffect.key)
        currentAudioMixingStatus = AUDIO_MIXING_PLAYED
    }

    /**
     * Runs a 200 ms translate animation on view after clearing any running one, and reports start
     * and end to listener with the AnimationStatusListener codes; repeats are not reported.
     */
    private fun startTranslateAnimation(
        view: View, fromXDelta: Float, toXDelta: Float, fromYDelta: Float, toYDelta: Float,
        listener: AnimationStatusListener?,
    ) {
        LogUtils2.d(
            TAG,
            "startTranslateAnimation :: fromXDelta = " + fromXDelta + ", toXDelta = " + toXDelta + ", fromYDelta = " + fromYDelta + ", toYDelta = " + toYDelta
        )
        val animation: Animation = TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta)
        animation.duration = 200
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                listener?.onStatusChanged(AnimationStatusListener.start())
            }

            override fun onAnimationEnd(animation: Animation?) {
                listener?.onStatusChanged(AnimationStatusListener.end())
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.clearAnimation()
        view.startAnimation(animation)
    }

    private fun stopMusic() {
        agoraManager?.stopMusic()
        currentAudioMixingStatus = AUDIO_MIXING_STOPPED
    }

    /**
     * Removes pending countdown runs and puts the counter back to 5 and the finished flag to
     * false, ready for the next program.
     */
    private fun stopReadyTimer() {
        LogUtils2.d(TAG, "stopReadyTimer ::")
        mHandler?.removeCallbacks(READY_TIMER_RUNNABLE)
        readyTimerMillis = 5
        downloadFinished = false
    }

    /**
     * Hides video, lyrics and the ready view, stops music and resets the ready timer.
     */
    private fun stopSinging() {
        LogUtils2.d(TAG, "stopSinging ::")
        setBackgroundVideo(null, View.GONE)
        setKTVLyricView(View.GONE)
        binding?.readyView?.visibility = View.GONE
        stopMusic()
        stopReadyTimer()
    }

    /**
     * Switches between the music track and the voice track. A double-music program first tries a
     * track switch through a made-up state-710 event marked as user-caused. Otherwise, or if that
     * fails, the other cached file is played from the current mixing position. The result is true
     * on success; on failure a toast is shown and the caller restores its flag.
     */
    fun switchKtvMusicType(toVoiceMusic: Boolean): Boolean {
        val ktv = syriVel?.ktv
        val program = ktv?.program
        var music = program?.music
        var musicPath: String = DownloadUtil.musicPath

        LogUtils2.d(TAG, "audio_mixing -> switchKtvMusicType :: is_double_music = ${program?.is_double_music}")

        var audioTrackIndex = 0
        if (toVoiceMusic) {
            music = program?.voice_music
            musicPath = DownloadUtil.voiceMusicPath
            // Track 1 is the voice track and track 0 the music track, matching the automatic
            // choice in receiveAudioMixingStateChangedEvent.
            audioTrackIndex = 1
        }

        var result = false

        if (program?.is_double_music == true && receiveAudioMixingStateChangedEvent(
                AudioMixingStateChangedEvent(
                    710,
                    audioTrackIndex = audioTrackIndex,
                    userSwitchTrack = true
                )
            )
        ) {
            result = true
            currentAudioMixingStatus = AUDIO_MIXING_PLAYED
        } else if (!StringUtils.isEmpty(music)) {
            val musicFile = checkFileExists(
                music,
                musicPath,
                program?.musicId,
                DownloadUtil.getFileTypeByUrl(music, DownloadUtil.getFileTypeMp3Name())
            )
            var mixingPosition = 0

            // Without a cached file nothing is switched and the result stays false.
            if (musicFile != null) { // 本地文件转换
                if (agoraManager != null) {
                    mixingPosition = agoraManager!!.audioMixingCurrentPosition.toInt()
                }
                LogUtils2.d(TAG, "audio_mixing -> switchKtvMusicType :: mixingPosition = $mixingPosition")
                agoraManager?.switchMusicType(musicFile.absolutePath, mixingPosition)
                result = true
                currentAudioMixingStatus = AUDIO_MIXING_PLAYED
            }
        }

        if (!result) {
            ToastUtil.show(if (toVoiceMusic) R.string.ske else R.string.skc)
        }

        return result
    }

    /**
     * Runs once per second from a zero-delay first post. Example: starting at 5, runs show 5, 4,
     * 3, 2 and 1 to the singer and a fixed text to others, counting down to 0. From 0 on, if the
     * downloads are not finished, it shows the fixed text and repeats at 0, −1 … −9; when the
     * downloads are finished, or on the run at −10, it starts singing, at most ten seconds late.
     */
    private val READY_TIMER_RUNNABLE: Runnable = object : Runnable {
        override fun run() {
            LogUtils2.d(TAG, "setKTVReadyTimer :: " + "downloadFinished = " + downloadFinished + ", readyTimerMillis = " + readyTimerMillis)

            if (readyTimerMillis <= 0) {
                // The wait below zero is bounded, so missing downloads cannot hold the ready state
                // forever; setKTVSingingOrReady then handles the missing files.
                if (!downloadFinished && readyTimerMillis > -10) {
                    binding?.readyText?.setText(R.string.sim)
                    mHandler?.postDelayed(this, 1000)
                } else {
                    setKTVSingingOrReady(syriVel?.ktv?.program, 0)
                }
            } else {
                var singerInfo = context.getString(R.string.sim)
                syriVel?.apply {
                    if (isSingerById(currentMember?.id)) {
                        singerInfo =
                            context.getString(R.string.sin, readyTimerMillis)
                    }
                }

                binding?.readyText?.setText(singerInfo)
                mHandler?.postDelayed(this, 1000)
            }

            // Decrements after every run, including the run that starts singing and posts nothing
            // more.
            readyTimerMillis--
        }
    }

    /**
     * Counts one run per second until OFFLINE_SINGER_WAIT_MILLIS, then stops reposting and acts
     * once. If the tracked member is still the singer and in the live member list, it searches the
     * listener's live members for the current user. Only a client whose user is not the offline
     * singer sends a type 2 cut: either on mic and not offline, or not on mic.
     */
    private val SINGER_OFFLINE_RUNNABLE: Runnable = object : Runnable {
        override fun run() {
            currOfflineSingerMillis++
            LogUtils2.d(TAG, "SINGER_OFFLINE_RUNNABLE -> run :: " +
                      "currOfflineSingerMillis = $currOfflineSingerMillis"
            )

            if (currOfflineSingerMillis >= OFFLINE_SINGER_WAIT_MILLIS) {
                val isSinger = syriVel?.isSingerById(currOfflineSingerId) ?: false
                val isLiveMember = syriVel?.getSTLiveMemberWithId(currOfflineSingerId) != null

                LogUtils2.d(TAG, "SINGER_OFFLINE_RUNNABLE -> run :: isSinger = $isSinger, isLiveMember = $isLiveMember")

                if (isSinger && isLiveMember) {
                    // A null or empty member list from the listener skips the search, so no cut is
                    // sent from this client.
                    listener?.getLiveMembers()?.takeIf {
                        it.isNotEmpty()
                    }?.forEach { liveMember ->
                        val memberId = liveMember.member?.id
                        val isMicActivated =
                            syriVel?.getSTLiveMemberWithId(memberId) != null

                        LogUtils2.d(TAG, "SINGER_OFFLINE_RUNNABLE -> run :: memberId = $memberId, inLiving = $isMicActivated")

                        // 由当前用户（非离线歌手）负责切歌
                        if (isMicActivated && !liveMember.offline && currentMember?.id == memberId
                            && currOfflineSingerId != memberId) {
                            cutSongWithKTV(2, "offline_other_cut")
                            // Returning ends the run after one cut request, so this client sends
                            // at most one.
                            return
                        }

                        if (!isMicActivated && currentMember?.id == memberId
                            && currOfflineSingerId != memberId) {
                            cutSongWithKTV(2, "offline_other_cut")
                            return
                        }
                    }
                }
            } else {
                mHandler?.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Negative counts are shown as 0 in both count labels.
     */
    fun notifyKTVSelectedCount(count: Int) {
        LogUtils2.d(TAG, "notifyKTVSelectedCount :: view = $view, count = $count")
        val selectedCount = if (count < 0) 0 else count
        val text = context.getString(R.string.sip, selectedCount)
        binding?.selectedCountText?.text = text
        binding?.selectedCountText2?.text = text
    }

    /**
     * Stops music without checking the mode.
     */
    fun clean() {
        clean(false)
    }

    /**
     * Resets the panel for a new state: the empty view when the layout exists and is visible,
     * default volumes, music flag and lyric mode, and no cached lyrics or last program id, so the
     * next program starts fresh. Music and audio settings are reset unless stopWithCheck is set in
     * music mode with mixing already stopped. Finally it stops the rank effect and drops every
     * pending timer along with the handler.
     */
    fun clean(stopWithCheck: Boolean) {
        LogUtils2.d(TAG, "clean :: stopWithCheck = $stopWithCheck")

        if (view != null && visibility == View.VISIBLE) {
            setKTVEmptyView(View.VISIBLE)
            setKTVSingingViewVisibility(syriVel, View.GONE)
            setBackgroundImage(null, true)
        }

        beforeProgramId = null
        currentDownloadMap = null
        speakVolume = 100
        audioMixingVolume = 50
        currIsVoiceMusic = false
        // The button colour is reset even when the layout is hidden.
        notifyMp3ButtonOfTypeChanged()
        currIsFullLyric = false
        lyricsInfo = null
        var needStopMusic = true

        // 音乐模式下且混音已停止时，无需再停止音乐
        if (stopWithCheck && syriVel?.checkMode(SyriVel.MUSIC_MODE) == true &&
            currentAudioMixingStatus == AUDIO_MIXING_STOPPED) {
            needStopMusic = false
        }

        LogUtils2.d(TAG, "clean :: needStopMusic = $needStopMusic")

        if (needStopMusic) {
            stopMusic()
            agoraManager?.adjustRecordingSignalVolume(speakVolume)
            agoraManager?.adjustAudioMixingVolume(audioMixingVolume)
            binding?.speakSeekBar?.progress = speakVolume
            binding?.mixingSeekBar?.progress = audioMixingVolume
            soundEffectsAdapter?.select(GroupSoundEffects.AUDIO_REVERB_OFF)
            currSoundEffect = GroupSoundEffects.AUDIO_REVERB_OFF
            agoraManager?.setLocalVoiceReverbPreset(currSoundEffect.key)
        }

        hideKtvRankSvga()
        // Removes the ready and offline runnables together; setting the handler to null makes
        // later posts go through the recreate check.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * Callbacks to the owner. getLiveMembers feeds the offline check, onVisibilityChanged comes
     * from every setVisibility call, and onCutSongStart arrives before a cut request and again
     * with its result.
     */
    interface KTVViewListener {
        fun onVisibilityChanged(visibility: Int)

        fun getLiveMembers(): List<STLiveMember>?

        fun onSingRequested()

        fun onKtvRefreshed(syriVel: SyriVel?)

        fun onSongCut(syriVel: SyriVel?)

        fun onCutSongStart()

        fun onSelectClicked()
    }

    /**
     * Reports animation start as 0 and end as 1 through start() and end(), the values
     * startTranslateAnimation passes.
     */
    interface AnimationStatusListener {
        fun onStatusChanged(status: Int)

        companion object {
            private const val START = 0
            private const val END = 1

            fun end(): Int = END

            fun start(): Int = START
        }
    }

    /**
     * Tells the listener about every visibility change, including those made inside setView and
     * clean.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        listener?.onVisibilityChanged(visibility)
    }

    companion object {
        private val TAG: String = LiveGroupKTVView::class.java.getSimpleName()
        /**
         * Playback states stored in currentAudioMixingStatus.
         */
        private const val AUDIO_MIXING_PLAYED = 1
        private const val AUDIO_MIXING_STOPPED = 2
    }
}
