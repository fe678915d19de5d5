/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the content center behind IMusicContentCenterEx.create. Song codes, the cache checks and the
 * song-code table run for real; fetching songs, scoring and the song player need the vendor's
 * services and report failure (createMusicPlayer gives null).
 */
package io.agora.mccex

import io.agora.mccex.constants.LyricType
import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason
import io.agora.mccex.constants.ScoreHardLevel
import io.agora.mccex.constants.ServiceCode
import io.agora.rtc2.IAudioFrameObserver
import io.agora.rtc2.RtcEngine
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch

class MccExImpl(private val rtcEngine: RtcEngine) : IMusicContentCenterEx() {
    private val service = MccExService()
    private var audioFrameObserver: IAudioFrameObserver? = null

    override fun initialize(configuration: MusicContentCenterExConfiguration): Int {
        val context = configuration.context ?: return ServiceCode.INVALID_ARGUMENT.code
        service.vendorConfigure = configuration.vendorConfigure
        service.eventHandler = configuration.eventHandler
        service.scoreEventHandler = configuration.scoreEventHandler
        CachePaths.cacheDir = File(context.cacheDir, "mccex").apply { mkdirs() }
        configuration.vendorConfigure?.let { CachePaths.tokenExpireSeconds = it.urlTokenExpireTime }
        DatabaseHolder.context = context.applicationContext ?: context
        service.initialized = true
        CachePaths.scope.launch { service.loadSongCodesFromDb() }
        return ServiceCode.SUCCESS.code
    }

    override fun doDestroy() {
        service.initialized = false
        service.eventHandler = null
        service.scoreEventHandler = null
        audioFrameObserver = null
    }

    override fun renewToken(newToken: String): Int = ServiceCode.SUCCESS.code

    override fun preload(songCode: Long): String {
        val requestId = UUID.randomUUID().toString()
        service.startPreload(SongCodeStore.find(songCode), requestId, 0, 0)
        return requestId
    }

    override fun isPreloaded(songCode: Long): Int = MccExBase.checkPreloaded(songCode)

    /**
     * Always reports START_SCORE_STATE_FAIL with STATE_REASON_VENDOR_UNAVAILABLE to the event
     * handler and returns ERROR_GENERAL, where the real extension starts scoring the song.
     */
    override fun startScore(songCode: Long): Int {
        service.eventHandler?.onStartScoreResult(
            songCode, MccExState.START_SCORE_STATE_FAIL, MccExStateReason.STATE_REASON_VENDOR_UNAVAILABLE
        )
        return ServiceCode.ERROR_GENERAL.code
    }

    override fun getInternalSongCode(songId: String, jsonOption: String?): Long =
        MccExBase.resolveInternalSongCode(songId, jsonOption)

    override fun getLyric(songCode: Long, lyricType: LyricType): String? =
        CachePaths.lyricFilePath(songCode).takeIf { File(it).isFile }

    override fun getPitch(songCode: Long): String? = CachePaths.pitchFilePath(songCode).takeIf { File(it).isFile }

    override fun pauseScore(): Int = ServiceCode.ERROR_GENERAL.code

    override fun resumeScore(): Int = ServiceCode.ERROR_GENERAL.code

    override fun stopScore(): Int = ServiceCode.SUCCESS.code

    override fun setScoreLevel(level: ScoreHardLevel): Int = ServiceCode.ERROR_GENERAL.code

    override fun registerEventHandler(eventHandler: IMusicContentCenterExEventHandler): Int {
        service.eventHandler = eventHandler
        return ServiceCode.SUCCESS.code
    }

    override fun unregisterEventHandler(): Int {
        service.eventHandler = null
        return ServiceCode.SUCCESS.code
    }

    override fun registerScoreEventHandler(scoreEventHandler: IMusicContentCenterExScoreEventHandler): Int {
        service.scoreEventHandler = scoreEventHandler
        return ServiceCode.SUCCESS.code
    }

    override fun unregisterScoreEventHandler(): Int {
        service.scoreEventHandler = null
        return ServiceCode.SUCCESS.code
    }

    override fun registerAudioFrameObserver(audioFrameObserver: IAudioFrameObserver?): Int {
        this.audioFrameObserver = audioFrameObserver
        return ServiceCode.SUCCESS.code
    }

    override fun unregisterAudioFrameObserver(): Int {
        audioFrameObserver = null
        return ServiceCode.SUCCESS.code
    }

    /**
     * Always gives null here, where the real extension returns a music player for its songs, so
     * callers never get a player from this stub.
     */
    override fun createMusicPlayer(): IMusicPlayer? = null

    override fun destroyMusicPlayer(player: IMusicPlayer): Int = ServiceCode.SUCCESS.code
}
