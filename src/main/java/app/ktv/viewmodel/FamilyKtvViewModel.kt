/*
 * Backs the family-room KTV screen: each UI call starts a coroutine on viewModelScope's main
 * dispatcher that forwards to KtvRoomService, saves an audio setting for the current account, or
 * emits a result. State reaches the UI through private MutableStateFlow and MutableSharedFlow
 * fields, which getters hand out as read-only flows. The ten collector jobs started in init each
 * receive this same instance. Settings are keyed by account token plus a suffix, so each setter
 * pairs with a fetch method that reads the same key. Fetch and request results go to shared flows
 * with no replay, so a screen must be collecting before it calls them.
 */
package app.ktv.viewmodel

import account.AccountHelper
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.ReverbMode
import song.KtvSong2
import song.OrderedSong
import app.ktv.model.ReverbConfig
import bean.SelectedSummary
import song.SongPlayInfo
import event.ChorusMemberChange
import event.FinishScoreInfo
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.feature.live.familyroom.ktv.NumberUtils
import com.daltavia.feature.live.familyroom.ktv.bean.KtvPlayAction
import com.daltavia.feature.live.familyroom.ktv.bean.Member
import im.ImDataSource
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ktv.AudioRouteState
import ktv.KtvFinalChorusScore
import ktv.KtvPlayPitch
import ktv.KtvPlayPosition
import ktv.KtvPlayScore
import ktv.KtvPlayState
import ktv.KtvPreloadLyric
import ktv.KtvPreloadPercent
import familyroom.ktv.repo.KtvRoomService
import rtc.support.ClientRole2
import screen.ScreenUtils
import storage.StorageManager

/**
 * Every room, chorus and playback command below goes through operateRepo.
 */
class FamilyKtvViewModel(
    internal val operateRepo: KtvRoomService,
    internal val imDataSource: ImDataSource
) : ViewModel() {
    internal val tag: String = FamilyKtvViewModel::class.java.simpleName
    /**
     * Read synchronously through .value by getCurrentSongId, getCurrentSongName and startPlaySong.
     * It starts as null, so those return null or empty values until it is set.
     */
    private val currentSong = MutableStateFlow<KtvSong2?>(null)
    /**
     * Shared flows created with no replay or buffer: emit waits until every active collector has
     * received the value, and the value is dropped if nobody is collecting.
     */
    internal val songId = MutableSharedFlow<String>()
    internal val avatarBitmaps = MutableSharedFlow<List<Bitmap>?>()

    //原创/伴唱
    internal val playAction = MutableSharedFlow<KtvPlayAction>()

    //合唱成员
    private val chorusMembers = MutableSharedFlow<List<Member>?>()

    internal val nextSong = MutableSharedFlow<KtvPreloadLyric>()

    internal val chorusScoreState = MutableSharedFlow<KtvPlayPosition>()

    internal val scoreResult = MutableSharedFlow<KtvPlayPitch>()

    internal val chorusScore = MutableSharedFlow<KtvFinalChorusScore>()

    //角色
    internal val role = MutableStateFlow<ClientRole2>(ClientRole2.Audience)
    internal val chorusFlag = MutableSharedFlow<Boolean>()

    internal val presenterFlag = MutableSharedFlow<Boolean>()

    //合唱歌曲播放状态
    internal val presenterPlayState = MutableSharedFlow<KtvPlayState>()

    internal val selectedCount = MutableSharedFlow<KtvPlayScore>()

    internal val settings = MutableSharedFlow<ChorusMemberChange>()

    internal val songSelectedList = MutableSharedFlow<FinishScoreInfo>()
    private val songQueue = MutableSharedFlow<SongPlayInfo?>()

    internal val playerState = MutableSharedFlow<AudioRouteState>()

    internal val playState = MutableSharedFlow<KtvPreloadPercent>()


    private val selectedSummary = MutableSharedFlow<SelectedSummary>()

    //耳返
    private val inEarEnabled = MutableSharedFlow<Boolean>()
    private val inEarVolume = MutableSharedFlow<Int>()
    private val accompanyVolume = MutableSharedFlow<Int>()
    private val preset = MutableSharedFlow<ReverbConfig>()
    /**
     * A StateFlow starting at null. A result equal to the value it already holds does not notify
     * collectors again.
     */
    private val joinResult = MutableStateFlow<OrderedSong?>(null)
    private val playingSong = MutableSharedFlow<KtvSong2?>()

    /**
     * One parent coroutine on Main launches each collector as a child, so they run at the same
     * time and are all cancelled together when viewModelScope is cancelled. They start during
     * construction, before any UI call.
     */
    init {

        viewModelScope.launch(Dispatchers.Main) {
            //初始化操作
            launch { globalMsgCollectJob(this@FamilyKtvViewModel) }
            launch { lyricFlowCollectJob(this@FamilyKtvViewModel) }
            launch { lyricLoadCollectJob(this@FamilyKtvViewModel) }
            launch { playPositionCollectJob(this@FamilyKtvViewModel) }
            launch { scoreCollectJob(this@FamilyKtvViewModel) }
            launch { stateCollectJob(this@FamilyKtvViewModel) }
            launch { pitchCollectJob(this@FamilyKtvViewModel) }
            launch { with(KtvStateCollector(this@FamilyKtvViewModel)) { collectState() } }
            launch { with(KtvEventCollector(this@FamilyKtvViewModel)) { collectEvents() } }
            launch { forwardEventCollectJob(this@FamilyKtvViewModel) }

        }
    }


    /**
     * Fire-and-forget like the other request methods: the caller gets no result or error, and the
     * repository call runs after this returns.
     */
    fun setIsPresenter(
        isPresenter: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.setIsPresenter(isPresenter = isPresenter)
        }
    }

    /**
     * Applies the mode first, then stores its code under the account-scoped reverb key that
     * fetchAudioEffect reads. If applyEffect throws, the code is never stored.
     */
    fun setAudioEffect(preset: ReverbConfig) {

        viewModelScope.launch(Dispatchers.Main) {

            operateRepo.applyEffect(preset.reverbType)

            StorageManager.getSecondaryStore().putString(
                AccountHelper.getAccountToken() + "_ktv_reverb_config", preset.reverbType.code
            )
        }

    }

    fun fetchAudioEffect() {

        viewModelScope.launch(Dispatchers.Main) {

            // When nothing is stored for this account, the string "KTV" is used instead.
            val mode = StorageManager.getSecondaryStore().getString(
                AccountHelper.getAccountToken() + "_ktv_reverb_config", "KTV"
            )

            // Each known code builds a config from the matching NumberUtils value, always with
            // enabled false. An unknown code falls through to the KTV config. Example: a stored
            // STUDIO code gives ReverbConfig(false, NumberUtils.STUDIO, STUDIO), and a missing key
            // ends at the KTV config whether "KTV" matches a code or reaches else.
            when (mode) {

                ReverbMode.ORIGIN.code -> ReverbConfig(
                    enabled = false,
                    NumberUtils.ORIGINAL,
                    ReverbMode.ORIGIN
                )

                ReverbMode.POP.code -> ReverbConfig(enabled = false, NumberUtils.POP, ReverbMode.POP)

                ReverbMode.KTV.code -> ReverbConfig(
                    enabled = false,
                    NumberUtils.KTV,
                    ReverbMode.KTV
                )

                ReverbMode.CONCERT.code -> ReverbConfig(
                    enabled = false,
                    NumberUtils.CONCERT,
                    ReverbMode.CONCERT
                )

                ReverbMode.STUDIO.code -> ReverbConfig(
                    enabled = false,
                    NumberUtils.STUDIO,
                    ReverbMode.STUDIO
                )


                else -> ReverbConfig(enabled = false, NumberUtils.KTV, ReverbMode.KTV)


            }.let { preset.emit(it) }


        }

    }

    /**
     * originalMode goes straight to setAccompany. Unlike the volume and in-ear settings, it is not
     * saved.
     */
    fun setKtvPlayerMode(
        originalMode: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.setAccompany(originalMode)
        }
    }

    /**
     * Saves percent as given, with no range check, under the accompany-volume key that
     * fetchAccompanyVolume reads back (30 when unset).
     */
    fun setKtvAccompanyVolume(percent: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.setVoiceVolume(percent)
            StorageManager.getSecondaryStore()
                .putInt(AccountHelper.getAccountToken() + "_ktv_accompany_volume", percent)
        }
    }

    /**
     * Saves the flag under the in-ear key that fetchInEarMonitorState reads back (false when
     * unset).
     */
    fun setKtvInEarMonitorEnable(
        enable: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.setMicEnabled(enable)
            StorageManager.getSecondaryStore()
                .putBoolean(AccountHelper.getAccountToken() + "_ktv_in_ear_enable", enable)
        }
    }

    /**
     * Saves percent under the in-ear volume key that fetchInEarMonitorVolume reads back (100 when
     * unset).
     */
    fun setKtvInEarMonitorVolume(
        percent: Int
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.setMusicVolume(percent)
            StorageManager.getSecondaryStore()
                .putInt(AccountHelper.getAccountToken() + "_ktv_in_ear_volume", percent)

        }
    }


    fun pausePlaySong() {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.reset()
        }
    }

    fun resumePlaySong() {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.resumePlay()
        }
    }

    /**
     * Passes the nullable ids and score through unchanged, then publishes the returned
     * SongPlayInfo on songQueue, which callers read through getSongQueue.
     */
    fun requestKtvChorusScore(
        roomId: String?, currentMemberId: String?, chorusMemberId: String?, songId: String?, score: Int?
    ) {

        viewModelScope.launch(Dispatchers.Main) {
            val playingInfo =
                operateRepo.fetchPlayInfo(roomId, currentMemberId, chorusMemberId, songId, score)

            songQueue.emit(playingInfo)
        }
    }

    /**
     * An account that never toggled in-ear monitoring reads as disabled. The value is lost unless
     * getInEarEnabled is being collected.
     */
    fun fetchInEarMonitorState() {
        viewModelScope.launch(Dispatchers.Main) {
            val state = StorageManager.getSecondaryStore()
                .getBoolean(AccountHelper.getAccountToken() + "_ktv_in_ear_enable", false)
            inEarEnabled.emit(state)
        }
    }

    /**
     * Defaults to 100 for an account with no saved value.
     */
    fun fetchInEarMonitorVolume() {
        viewModelScope.launch(Dispatchers.Main) {
            val volume = StorageManager.getSecondaryStore()
                .getInt(AccountHelper.getAccountToken() + "_ktv_in_ear_volume", 100)
            inEarVolume.emit(volume)
        }

    }

    /**
     * Defaults to 30 for an account with no saved value.
     */
    fun fetchAccompanyVolume() {
        viewModelScope.launch(Dispatchers.Main) {
            val volume = StorageManager.getSecondaryStore()
                .getInt(AccountHelper.getAccountToken() + "_ktv_accompany_volume", 30)
            accompanyVolume.emit(volume)
        }

    }

    /**
     * control goes through as an integer with no check here.
     */
    fun requestKtvControl(
        roomId: String?, currentMemberId: String?, chorusMemberId: String?, control: Int
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.sendControlAction(roomId, currentMemberId, chorusMemberId, control)
        }
    }

    /**
     * Emits nothing, so no flow in this class reports when the call completes.
     */
    fun requestKtvExitChorus(
        roomId: String?, currentMemberId: String?, chorusMemberId: String?, songId: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.removeSong(roomId, currentMemberId, chorusMemberId, songId)
        }
    }

    /**
     * Publishes the service's answer on the joinResult StateFlow rather than returning it.
     */
    fun requestKtvJoinChorus(
        roomId: String?, currentMemberId: String?, chorusMemberId: String?, songId: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val joinedSongInfo =
                operateRepo.orderSong(roomId, currentMemberId, chorusMemberId, songId)
            joinResult.emit(joinedSongInfo)

        }
    }

    /**
     * Unlike the other methods, this runs in the caller's coroutine and returns the bitmap (null
     * when it fails to load) directly. It asks ImageLoader for an image 16dp square, converted to pixels with
     * ScreenUtils.dpToPx.
     */
    suspend fun loadAvatarBitmap(avatarUrl: String?): Bitmap? {

        return ImageLoader.loadBitmap(
            AppContextHolder.getContext(),
            avatarUrl,
            ScreenUtils.dpToPx(16),
            ScreenUtils.dpToPx(16),
            true
        )


    }

    /**
     * The song may be null, and it is emitted as null to collectors of getPlayingSongState.
     */
    fun requestKtvPlayingSong(
        roomId: String?, roomMode: String?, liveId: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {

            val song = operateRepo.getCurrentSong(roomId, roomMode, liveId)
            playingSong.emit(song)
        }
    }

    /**
     * Emits nothing back; the score object is handed to the service as is.
     */
    fun requestKtvChorusScoreUpload(
        roomId: String?,
        memberId: String?,
        presenterId: String?,
        finalChorusScore: KtvFinalChorusScore
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.submitChorusScore(
                roomId, memberId, presenterId, finalChorusScore
            )
        }
    }

    /**
     * count is the size of the list the service returns. The first song field comes from the first
     * entry and the second from the second; a field is null when its entry is missing.
     */
    fun requestSongSelectedListCount(
        roomId: String?, memberId: String?, chorusId: String?, page: Int, pageSize: Int
    ) {
        viewModelScope.launch(Dispatchers.Main) {

            val selectedSongList =
                operateRepo.listSongs(roomId, memberId, chorusId, page, pageSize)

            val firstSong = selectedSongList.getOrNull(0)
            val secondSong = selectedSongList.getOrNull(1)
            selectedSummary.emit(
                SelectedSummary(
                    count = selectedSongList.size,
                    firstSong?.songCode ?: null,
                    secondSong?.songName ?: null
                )
            )
        }
    }


    fun requestPlayNextSong(
        roomId: String?, memberId: String?, chorusId: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {

            operateRepo.checkPlayPermission(roomId, memberId, chorusId)

        }
    }


    /**
     * The arguments go to the service in order: chorusMemberId as roomMode, memberId as liveId,
     * songName as the play action and actionValue as its value.
     */
    fun requestSyncPresenterPlayState(
        roomId: String?,
        chorusMemberId: String?,
        memberId: String?,
        songId: String?,
        songName: String?,
        actionValue: String
    ) {

        viewModelScope.launch(Dispatchers.Main) {

            operateRepo.sendPlayAction(
                roomId = roomId,
                roomMode = chorusMemberId,
                liveId = memberId,
                songCode = songId,
                playAction = songName,
                actionValue = actionValue,
            )

        }
    }


    /**
     * With a null song, the members emitted are null, the name is empty and the mode falls back to
     * "original". The play_mode action is emitted only after the member list has been delivered.
     */
    fun requestRefreshChorusMembers(roomId: String?, currentMemberId: String?, songid: String?) {

        viewModelScope.launch(Dispatchers.Main) {

            val song = operateRepo.getCurrentSong(roomId, currentMemberId, songid)
            chorusMembers.emit(song?.members)

            val sName = song?.songName ?: ""
            val playMode = song?.playMode ?: "original"
            playAction.emit(KtvPlayAction(sName, "play_mode", playMode))
        }
    }


    /**
     * ChorusAvatarLoader is built inside the coroutine and given this view model along with the
     * member list and chorus flag.
     */
    fun updateChorusState(
        isInChorus: Boolean, account: String, chorusInfos: List<Member>?
    ) {
        viewModelScope.launch(Dispatchers.Main) {

            with(ChorusAvatarLoader(isInChorus, chorusInfos, this@FamilyKtvViewModel, account)) { load() }

        }
    }

    fun joinKtvChorus(
        isPresenter: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.notifyPresenter(isPresenter)
        }
    }

    fun leaveKtvChorus(
        isPresenter: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.updatePresenterState(isPresenter)
        }
    }


    /**
     * The song id and name are read from currentSong when the coroutine runs, not when this is
     * called. With no current song, both are passed as empty strings.
     */
    fun startPlaySong(
        playingKtvSong: KtvSong2, currentMemberId: String, presenterId: String
    ) {

        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.initPlayingSong(
                getCurrentSongId() ?: "",
                getCurrentSongName() ?: "",
                playingKtvSong,
                currentMemberId,
                presenterId
            )
        }
    }

    fun stopPlaySong() {
        viewModelScope.launch(Dispatchers.Main) {
            operateRepo.stopPlayback()
        }
    }


    /**
     * Null whenever currentSong holds null.
     */
    fun getCurrentSongId() = getCurrentSongState().value?.songId

    fun getCurrentSongName() = getCurrentSongState().value?.songName

    /**
     * Only calls super. The launched coroutines stop because viewModelScope is cancelled when the
     * view model is cleared.
     */
    override fun onCleared() {

        super.onCleared()
    }

    /**
     * The getters below hand out read-only flow types, so screens can collect but not emit.
     */
    fun getCurrentSongState(): StateFlow<KtvSong2?> = currentSong

    fun getPlayAction(): Flow<KtvPlayAction> = playAction


    fun getChorusMembers(): Flow<List<Member>?> = chorusMembers


    fun getScoreResult(): Flow<KtvPlayPitch> = scoreResult

    fun getChorusScoreState(): Flow<KtvPlayPosition> = chorusScoreState

    /**
     * Widens the type to nullable, but role starts as Audience, so a collector gets a non-null
     * value at once.
     */
    fun getRoleState(): StateFlow<ClientRole2?> = role

    fun getSelectedCount(): Flow<KtvPlayScore?> = selectedCount

    fun getPresenterPlayState(): Flow<KtvPlayState> = presenterPlayState

    fun getPlayingSongState(): SharedFlow<KtvSong2?> = playingSong

    fun getNextSongState(): Flow<KtvPreloadLyric> = nextSong

    fun getPlayStateFlow(): Flow<KtvPreloadPercent> = playState

    fun getPresetState(): Flow<ReverbConfig> = preset

    fun getSongSelectedList(): Flow<FinishScoreInfo> = songSelectedList

    fun getSongIdState(): Flow<String> = songId

    /** The same flows under the names the KTV page's collectors read (JVM names apart from the getters above). */
    @get:JvmName("playingSongFlow") val playingSongState: SharedFlow<KtvSong2?> get() = playingSong
    @get:JvmName("songIdFlow") val songIdState: Flow<String> get() = songId
    @get:JvmName("preloadPercentFlow") val playStateFlow: Flow<KtvPreloadPercent> get() = playState
    @get:JvmName("roleFlow") val roleState: StateFlow<ClientRole2> get() = role

    fun getPresenterFlag(): Flow<Boolean> = presenterFlag
    fun getSelectedSummary(): Flow<SelectedSummary?> = selectedSummary
    fun getPlayerState(): Flow<AudioRouteState> = playerState
    fun getAvatarBitmaps(): Flow<List<Bitmap>?> = avatarBitmaps

    fun getSettings(): Flow<ChorusMemberChange?> = settings

    fun getSongQueue(): Flow<SongPlayInfo?> = songQueue
    fun getChorusFlag(): Flow<Boolean?> = chorusFlag

    /**
     * Returns the mutable type, so a caller can emit into chorusScore as well as collect from it.
     */
    fun getChorusScore(): MutableSharedFlow<KtvFinalChorusScore> = chorusScore

    fun getInEarEnabled(): Flow<Boolean?> = inEarEnabled
    fun getInEarVolume(): Flow<Int> = inEarVolume

    /**
     * Like the in-ear getters, this gives only the values emitted while it is being collected; the
     * saved value comes from fetchAccompanyVolume.
     */
    fun getAccompanyVolume(): Flow<Int> = accompanyVolume

}
