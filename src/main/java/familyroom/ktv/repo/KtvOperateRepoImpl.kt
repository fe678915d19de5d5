/*
 * Implements KtvRoomService by splitting work between two backends. Room and song operations are
 * suspend calls on KtvApi: each awaits its response and maps the payload into model types, and a
 * missing response becomes null, false or an empty list. Playback, microphone, volume and effect
 * calls go straight through to RtcController, and the state properties near the end hand back its
 * streams unchanged. initPlayingSong uses the song's member list to choose the local RTC role.
 * submitChorusScore turns the final chorus result into letter levels before posting it.
 */
package familyroom.ktv.repo

import kotlinx.coroutines.flow.Flow
import android.text.TextUtils
import audio.SoundEffect
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.feature.live.familyroom.ktv.KtvLog
import com.daltavia.feature.live.familyroom.ktv.bean.KtvChorusScore
import com.daltavia.feature.live.familyroom.ktv.bean.MemberScore
import com.daltavia.feature.live.familyroom.ktv.bean.PlayingSong
import com.daltavia.feature.live.familyroom.ktv.bean.SelectedSong
import ktv.AudioRouteState
import ktv.KtvFinalChorusScore
import ktv.KtvPlayPitch
import ktv.KtvPlayPosition
import ktv.KtvPlayScore
import ktv.KtvPlayState
import ktv.KtvPreloadLyric
import ktv.KtvPreloadPercent
import song.KtvSong2
import song.OrderedSong
import model.OrderedSongMapper
import app.ktv.model.SelectedSong2
import model.SelectedSongMapper
import song.SongPlayInfo
import model.SongPlayInfoMapper
import rtc.support.ClientRole2
import app.rtc3.RtcController
import app.ktv.api.KtvApi
import json.JsonUtils
import utils.RoomConfig

/**
 * @Description: 操作功能
 */
class KtvOperateRepoImpl(
    private val api: KtvApi,
    private val rtcDataSource: RtcController
) : KtvRoomService {

    override suspend fun getCurrentSong(
        roomId: String?,
        roomMode: String?,
        liveId: String?
    ): KtvSong2? {
        // If there is no response, or it carries no data, the method returns null. The log line
        // below records the call either way.
        val response = api.getCurrentKtv(roomId, roomMode, liveId).await()
        KtvLog.getLogger().v(
            "KtvOperateRepoImpl",
            "requestKtvPlayingSong :: roomId = ${roomId}, roomMode = ${roomMode}, liveId = ${liveId}, " +
                    "result = ${response?.code()}/${response?.message()}, data = ${JsonUtils.JsonConverter.toJson(response?.data())}"
        )
        val result: PlayingSong? = response?.data()
        return result?.let { SelectedSongMapper.toKtvSong2(it) }
    }

    override suspend fun listSongs(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        page: Int,
        pageSize: Int
    ): List<SelectedSong2> {
        val response = api.getSelectedList(roomId, roomMode, liveId, page, pageSize).await()
        // A null response or null data becomes an empty list, so callers never receive null. map
        // keeps the server's order.
        val selected: List<SelectedSong> = response?.data() ?: ArrayList()
        return selected.map { SelectedSongMapper.toSelectedSong2(it) }
    }

    override suspend fun orderSong(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        songCode: String?
    ): OrderedSong? {
        val response = api.joinChorus(roomId, roomMode, liveId, songCode).await()
        return response?.data()?.let { OrderedSongMapper.toOrderedSong(it) }
    }

    override suspend fun removeSong(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        songCode: String?
    ): Boolean {
        val response = api.exitChorus(roomId, roomMode, liveId, songCode).await()
        // Returns true only when a response exists and reports success. A null response counts as
        // failure.
        return response?.isSuccess() == true
    }

    override suspend fun fetchPlayInfo(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        songCode: String?,
        ktvPlayId: Int?
    ): SongPlayInfo? {
        val response = api.getScore(roomId, roomMode, liveId, songCode, ktvPlayId).await()
        return response?.data()?.let { item ->
            SongPlayInfoMapper.toSongPlayInfo(item)
        }
    }

    override suspend fun sendControlAction(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        controlAction: Int
    ): Boolean {
        val response =
            api.initKtv(roomId, roomMode, liveId, controlAction).await()
        return response?.isSuccess() == true
    }


    override fun applyEffect(effect: SoundEffect) {
        rtcDataSource.addEffect(effect)
    }

    override fun updatePresenterState(isPresenter: Boolean) {
        rtcDataSource.setPresenterState(isPresenter)
    }

    override fun initPlayingSong(
        ktvInitToken: String,
        ktvInitUid: String,
        playingKtvSong: KtvSong2,
        currentMemberId: String,
        presenterId: String
    ) {
        // A missing or non-numeric songId becomes 0. A missing or non-numeric user id from
        // RoomConfig, looked up under presenterId, also becomes 0.
        val songId = playingKtvSong.songId?.toLongOrNull() ?: 0L
        val mUserId =
            RoomConfig.get(presenterId, RoomConfig.keys.userId.value())?.toIntOrNull() ?: 0
        // The branches are checked in order, so a presenter counts as LeadSinger even if they also
        // appear in members. For example, presenter "7" who is not in members ["3","5"] is
        // LeadSinger, member "5" is CoSinger, and "9" is Audience.
        val accompanyRole: ClientRole2 = when {
            presenterId == currentMemberId -> {
                ClientRole2.LeadSinger
            }

            playingKtvSong.members.map { it.id }.contains(currentMemberId) -> {
                ClientRole2.CoSinger
            }

            else -> {
                ClientRole2.Audience
            }
        }
        // isSongUser is true only when the current member is in members. A presenter who is not in
        // the list is LeadSinger but has isSongUser false.
        val isSongUser = playingKtvSong.members.firstOrNull { it.id == currentMemberId } != null
        KtvLog.getLogger().v(
            "KtvOperateRepoImpl",
            "startPlayKtvSong :: mId = ${currentMemberId}, chorus = ${playingKtvSong.members.joinToString { it.id ?: "" }}"
        )
        rtcDataSource.startKtvSing(
            ktvInitUid, ktvInitToken, songId, mUserId, accompanyRole, isSongUser
        )
    }

    override fun setMicEnabled(enable: Boolean) {
        rtcDataSource.enableAudio(enable)
    }

    override fun setAccompany(isAccompany: Boolean) {
        rtcDataSource.setAccompany(isAccompany)
    }

    override fun setVoiceVolume(volume: Int) {
        rtcDataSource.setPlayoutVolume(volume)
    }

    override fun setIsPresenter(isPresenter: Boolean) {
        rtcDataSource.setIsPresenter(isPresenter)
    }

    override fun setMusicVolume(volume: Int) {
        rtcDataSource.setVolume(volume)
    }

    override suspend fun checkPlayPermission(
        roomId: String?,
        roomMode: String?,
        liveId: String?
    ): Boolean {
        val response = api.cutSong(roomId, roomMode, liveId).await(showErrorToast = false)
        // A toast is shown on failure, on a null response, or whenever the server sends a
        // non-empty message, even alongside success. The awaited call itself is told not to show
        // its own error toast, so at most this one appears.
        if (response == null || !response.isSuccess() || !TextUtils.isEmpty(response.message())) {
            ToastUtil.show(response?.message())
        }
        return response?.isSuccess() == true
    }

    override fun release() {
        rtcDataSource.release()
    }

    override fun pauseSong() {
        rtcDataSource.pauseAll()
    }

    /** The controller's pauseAll resumes the song (RtcDataSourceImpl: the service's resumeSong). */
    override fun resumePlay() {
        rtcDataSource.pauseAll()
    }

    override fun notifyPresenter(isPresenter: Boolean) {
        rtcDataSource.updatePresenter(isPresenter)
    }


    override suspend fun sendPlayAction(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        songCode: String?,
        playAction: String?,
        actionValue: String?
    ) {
        // The call is sent and awaited; nothing is returned, so callers get no success signal.
        api.manageState(roomId, roomMode, liveId, songCode, playAction, actionValue).await()
    }

    override fun stopPlayback() {
        rtcDataSource.reset()
    }

    override suspend fun submitChorusScore(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        finalChorusScore: KtvFinalChorusScore
    ) {
        val members: ArrayList<MemberScore> = ArrayList<MemberScore>()
        var totalMemberScore = 0
        // Each member's level uses the ratio of their score to totalLine × 100. For example, 850
        // over 10 lines gives 850 / 1000 = 0.85, which is level "a".
        for (entry in finalChorusScore.memberScoreMap.entries) {
            totalMemberScore += entry.value
            val scoreLevel = getScoreLevel(
                (entry.value * 1.0f) / (finalChorusScore.totalLine * 100)
            )
            val memberScore = MemberScore(
                entry.key.toString(),
                entry.value,
                scoreLevel
            )
            members.add(memberScore)
        }
        // Both branches yield the sum of the member scores, because in the first branch the two
        // values are equal.
        val finalScore = if (totalMemberScore == finalChorusScore.totalScore) {
            finalChorusScore.totalScore
        } else {
            totalMemberScore
        }
        // The overall level divides totalScore by members × totalLine × 100. For example, 1700
        // with 2 members and 10 lines gives 1700 / 2000 = 0.85, which is "a". With no members or
        // zero lines the float divisor is zero: 0/0 gives NaN, which maps to "", and a positive
        // total gives Infinity, which maps to "s".
        val totalLevel = getScoreLevel(
            (finalChorusScore.totalScore * 1.0f) / (members.size * finalChorusScore.totalLine * 100)
        )
        // The ids are parsed to Int, and a non-numeric value becomes null. "end" is sent as a
        // fixed state string.
        val ktvChorusScore = KtvChorusScore(
            liveId?.toIntOrNull(),
            roomId?.toIntOrNull(),
            roomMode?.toIntOrNull(),
            finalChorusScore.songCode,
            finalScore,
            "end",
            members,
            totalLevel
        )
        api.finishScore(ktvChorusScore).await()
    }

    /**
     * The properties below return the controller's streams directly on every read. Nothing is
     * cached or transformed here.
     */
    override fun getPlayState(): Flow<KtvPlayState> = rtcDataSource.getRtcState()

    override fun getPreloadPercent(): Flow<KtvPreloadPercent> = rtcDataSource.getRoomInfo()

    override fun getPreloadLyric(): Flow<KtvPreloadLyric> = rtcDataSource.getNetworkState()

    override fun getClientRole(): Flow<ClientRole2> = rtcDataSource.getKtvRole()

    override fun getAudioRouteState(): Flow<AudioRouteState> = rtcDataSource.getAudioConfig()

    override fun getPlayScore(): Flow<KtvPlayScore> = rtcDataSource.getRtcMode()

    override fun getPlayPosition(): Flow<KtvPlayPosition> = rtcDataSource.getChannelInfo()


    override fun getPlayPitch(): Flow<KtvPlayPitch> = rtcDataSource.getMusicState()

    override fun getChorusScore(): Flow<KtvFinalChorusScore> = rtcDataSource.getSoundEffects()


    /**
     * Only stopAllEffects is called here. The full controller reset happens in stopPlayback.
     */
    override fun reset() {
        rtcDataSource.stopAllEffects()
    }

    /**
     * getScoreLevel is kept private to this class and is used only by submitChorusScore.
     */
    companion object {

        /** Maps a score ratio to its level letter, or "" below 0.6. */
        private fun getScoreLevel(number: Float): String {
            // The thresholds are lower-inclusive: 0.9 gives "s", 0.8999 gives "a" and 0.6 gives
            // "c". A ratio above 1 still gives "s". The upper-bound checks never change the
            // result, because the earlier branches already caught those values.
            return if (number >= 0.9f) {
                "s"
            } else if (number >= 0.8f && number < 0.9f) {
                "a"
            } else if (number >= 0.7f && number < 0.8f) {
                "b"
            } else if (number >= 0.6f && number < 0.7f) {
                "c"
            } else {
                ""
            }
        }

    }
}
