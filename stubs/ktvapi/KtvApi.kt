/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): the karaoke calls on a room's RTC channel.
 */
package ktvapi

import io.agora.mediaplayer.IMediaPlayer

interface KtvApi {
    fun init()

    fun release()

    fun registerEventHandler(handler: KtvApiEventHandler)

    fun unregisterEventHandler(handler: KtvApiEventHandler)

    fun registerCallback(callback: KtvCallback)

    fun getRole(): KtvRole

    fun switchRole(role: KtvRole, listener: RoleSwitchListener?)

    /** The music player. */
    fun getMediaPlayer(): IMediaPlayer

    fun loadMusic(musicPath: String, songCode: Long, state: SongLoadState)

    fun startPlayback(musicPath: String, songCode: Long, startPos: Long)

    fun pause()

    fun resume()

    fun setLocalMute(mute: Boolean)

    fun setIsPresenter(isPresenter: Boolean)

    fun setSingEnable(enable: Boolean)

    fun setSpeakerPitch(pitch: Float)

    fun updateScore(songCode: Long, totalScore: Int, lineIndex: Int)

    fun updateLineScore(songCode: Long, lineScore: Int, lineIndex: Int)
}
