/*
 * The family room's KTV page (route /live/live_ktv). Its room comes in the arguments (room_id,
 * live_id, mode, the presenter's id and whether accompaniment may be switched). Once the page has
 * its room it is Ready, and the collectors follow FamilyKtvViewModel: the playing song (song, next
 * song, play state and mode on the page, the song started through the view model's KTV repository
 * and its RTC), a changed next-song code (the playing song asked again), the download percent and
 * the preloaded lyric (its first line shown). The presenter's tap on the play status pauses or
 * resumes the song and tells the room (play_state). Requests name the room as room_id, mode and live_id.
 */
package com.daltavia.feature.live.familyroom.ktv

import account.AccountHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ktv.viewmodel.FamilyKtvViewModel
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ktv.KtvPreloadLyric
import ktv.KtvPreloadState
import ktvdata.ConfigManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import song.KtvSong2
import java.io.File

class FamilyKtvFragment : Fragment() {

    val TAG: String = "FamilyKtvFragment"

    val mViewModel: FamilyKtvViewModel by viewModel()

    /** The page's room as the collectors read it. */
    val liveRoomViewModel = KtvRoom()

    lateinit var mBinding: FamilyKtvBinding

    /** OPEN once a song of the room plays. */
    var mKtvState: ConfigManager = ConfigManager.CLOSE
    var mPlayerState: PlayerState = PlayerState.IDLE
    /** The song playing in the room, as last asked. */
    var mPlayingKtvSong: KtvSong2? = null
    /** 0 original vocals, 1 accompaniment. */
    var mPlayerMode = 0

    enum class PlayerState { IDLE, PLAYING, PAUSED, STOPPED }

    inner class KtvRoom {
        var liveRoom: LiveRoom? = null
            internal set
        val roomStateFlow = MutableStateFlow<KtvPreloadState>(KtvPreloadState.Progress)

        /** Whether the signed-in member presents the room. */
        val isRoomOwner: Boolean
            get() = presenterId.isNotEmpty() && presenterId == AccountHelper.accountId

        val isAccompanimentEnabled: Boolean
            get() = arguments?.getBoolean(ARG_ACCOMPANIMENT, false) == true

        /** The presenter the page was opened with, else (its host mic was not known yet) the family room's host now. */
        val presenterId: String
            get() = arguments?.getString(ARG_PRESENTER_ID).orEmpty().ifEmpty {
                (parentFragment as? com.daltavia.feature.live.familyroom.FamilyRoomFragment)?.liveRoomViewModel?.presenter()?.id.orEmpty()
            }
    }

    private val roomId: String? get() = liveRoomViewModel.liveRoom?.roomId?.toString()
    private val roomMode: String? get() = liveRoomViewModel.liveRoom?.mode?.toString()
    private val liveId: String? get() = liveRoomViewModel.liveRoom?.liveId?.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FamilyKtvBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (args != null && args.containsKey(ARG_ROOM_ID)) {
            liveRoomViewModel.liveRoom = LiveRoom().apply {
                roomId = args.getLong(ARG_ROOM_ID)
                liveId = args.getLong(ARG_LIVE_ID)
                mode = args.getInt(ARG_MODE)
            }
        }
        mBinding.ivPlayMode.setOnClickListener { switchPlayMode() }
        mBinding.tvPlayStatus.setOnClickListener { switchPlayState() }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { preloadStateCollectJob(scope) }
        scope.launch { songPercentCollectJob() }
        scope.launch { ktvPlayRoleCollectJob() }
        if (liveRoomViewModel.liveRoom != null) {
            liveRoomViewModel.roomStateFlow.value = KtvPreloadState.Ready
            requestPlayingSong("enter_room")
            requestSelectedListCount()
        }
    }

    /** Follows the preloaded lyric of each song. */
    suspend fun preloadCollectJob() {
        mViewModel.getNextSongState().collect(LyricCollector(this))
    }

    fun requestPlayingSong(reason: String) {
        LogUtils.getLogger().i(TAG, "requestPlayingSong :: reason = $reason")
        mViewModel.requestKtvPlayingSong(roomId, roomMode, liveId)
    }

    fun requestSelectedListCount() {
        mViewModel.requestSongSelectedListCount(roomId, roomMode, liveId, 1, SELECTED_PAGE_SIZE)
    }

    fun requestPlayNextSong(reason: String) {
        LogUtils.getLogger().i(TAG, "requestPlayNextSong :: reason = $reason")
        mViewModel.requestPlayNextSong(roomId, roomMode, liveId)
    }

    fun requestLeaveChorus(reason: String) {
        LogUtils.getLogger().i(TAG, "requestLeaveChorus :: reason = $reason")
        mViewModel.requestKtvExitChorus(roomId, roomMode, liveId, mPlayingKtvSong?.songId)
        mViewModel.leaveKtvChorus(liveRoomViewModel.isRoomOwner)
    }

    fun requestSyncPresenterPlayState(action: String, value: String) {
        mViewModel.requestSyncPresenterPlayState(roomId, roomMode, liveId, mPlayingKtvSong?.songId, action, value)
    }

    fun isCurrentMemberInChorus(): Boolean {
        val account = AccountHelper.accountId
        return mPlayingKtvSong?.members?.any { it.id == account } == true
    }

    /** Clears the last song's lyric and progress before the next one. */
    fun resetKtvPlay() {
        mPlayerState = PlayerState.IDLE
        mBinding.tvLyric.text = ""
        mBinding.tvPreloadPercent.text = ""
    }

    fun updatePlayingSongView(songName: String?, singerName: String?) {
        mBinding.tvSongName.text = if (singerName.isNullOrEmpty()) songName.orEmpty() else "${songName.orEmpty()} - $singerName"
    }

    fun updateNextPlaySongView(songName: String?, singerName: String?) {
        mBinding.tvNextSong.text = if (songName.isNullOrEmpty()) "" else "下一首：$songName" + if (singerName.isNullOrEmpty()) "" else " - $singerName"
    }

    fun updatePlayStatusView(isPlaying: Boolean, isOriginal: Boolean) {
        mBinding.tvPlayStatus.text = if (isPlaying) "演唱中" else "已暂停"
        mBinding.ivPlayMode.setImageResource(if (isOriginal) NumberUtils.originalModeIcon else NumberUtils.accompanimentModeIcon)
    }

    /** Starts the playing song through the view model's KTV repository (and the room's RTC). */
    fun startPlay() {
        val song = mPlayingKtvSong ?: return
        mPlayerState = PlayerState.PLAYING
        mViewModel.startPlaySong(song, AccountHelper.getAccountToken(), liveRoomViewModel.presenterId)
    }

    /** Shows the first line of the preloaded lyric file. */
    fun loadPlayingKtvSongLyric(lyric: KtvPreloadLyric) {
        val file = File(lyric.lyricPath)
        val firstLine = if (file.isFile) file.readLines().map { it.replace(Regex("\\[[^]]*]"), "").trim() }.firstOrNull { it.isNotEmpty() } else null
        mBinding.tvLyric.text = firstLine.orEmpty()
    }

    /** The presenter switches between original vocals and accompaniment. */
    private fun switchPlayMode() {
        if (!liveRoomViewModel.isRoomOwner || !liveRoomViewModel.isAccompanimentEnabled || mPlayingKtvSong == null) return
        mPlayerMode = if (mPlayerMode == 0) 1 else 0
        val accompaniment = mPlayerMode == 1
        mBinding.ivPlayMode.setImageResource(if (accompaniment) NumberUtils.accompanimentModeIcon else NumberUtils.originalModeIcon)
        mViewModel.setKtvPlayerMode(accompaniment)
        requestSyncPresenterPlayState("play_mode", if (accompaniment) "accompaniment" else "original")
    }

    /** The presenter pauses the playing song or resumes it, and tells the room its play state. */
    private fun switchPlayState() {
        if (!liveRoomViewModel.isRoomOwner || mPlayingKtvSong == null) return
        val resume = mPlayerState == PlayerState.PAUSED
        if (resume) mViewModel.resumePlaySong() else mViewModel.pausePlaySong()
        mPlayerState = if (resume) PlayerState.PLAYING else PlayerState.PAUSED
        mBinding.tvPlayStatus.text = if (resume) "演唱中" else "已暂停"
        requestSyncPresenterPlayState("play_state", if (resume) "playing" else "paused")
    }

    override fun onDestroyView() {
        if (mPlayerState == PlayerState.PLAYING || mPlayerState == PlayerState.PAUSED) mViewModel.stopPlaySong()
        mPlayerState = PlayerState.STOPPED
        super.onDestroyView()
    }

    companion object {
        const val ARG_ROOM_ID = "room_id"
        const val ARG_LIVE_ID = "live_id"
        const val ARG_MODE = "mode"
        const val ARG_PRESENTER_ID = "presenter_id"
        const val ARG_ACCOMPANIMENT = "accompaniment"
        private const val SELECTED_PAGE_SIZE = 20
    }
}
