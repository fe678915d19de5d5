/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): creates the KTV API. The stand-in keeps the member's role, the loaded song and the
 * player's state, and tells its event handlers of role and player changes; no music plays and no
 * score reaches other members.
 */
package ktvapi

import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

object KtvApiFactory {
    @JvmStatic
    fun create(config: KtvEngineConfig): KtvApi? = StandInKtvApi(config)

    private class StandInKtvApi(val config: KtvEngineConfig) : KtvApi {
        private val handlers = CopyOnWriteArrayList<KtvApiEventHandler>()
        private var callback: KtvCallback? = null
        private var role = KtvRole.Audience
        private var songCode = 0L
        private var localMute = false
        private var presenter = false
        private var singEnable = false

        override fun init() {}

        override fun release() {
            handlers.clear()
            callback = null
        }

        override fun registerEventHandler(handler: KtvApiEventHandler) {
            handlers.addIfAbsent(handler)
        }

        override fun unregisterEventHandler(handler: KtvApiEventHandler) {
            handlers.remove(handler)
        }

        override fun registerCallback(callback: KtvCallback) {
            this.callback = callback
        }

        override fun getRole(): KtvRole = role

        override fun switchRole(role: KtvRole, listener: RoleSwitchListener?) {
            // Singing parts need a loaded song.
            if (role != KtvRole.Audience && songCode == 0L) {
                listener?.onSwitchFailure(SwitchFailReason.MUSIC_NOT_LOADED)
                return
            }
            val old = this.role
            this.role = role
            if (old != role) handlers.forEach { it.onRoleChanged(old, role) }
            listener?.onSwitchSuccess()
        }

        /** No media engine runs: every call on the player does nothing and answers zero, false or null. */
        private val player = Proxy.newProxyInstance(IMediaPlayer::class.java.classLoader, arrayOf(IMediaPlayer::class.java)) { _, method, _ ->
            when (method.returnType) {
                // Java's Proxy also sends equals, hashCode and toString through this handler, so
                // unlike a real player object this one is not equal even to itself, hashes to 0
                // and its toString gives null.
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                else -> null
            }
        } as IMediaPlayer

        override fun getMediaPlayer(): IMediaPlayer = player

        override fun loadMusic(musicPath: String, songCode: Long, state: SongLoadState) {
            state.state = if (musicPath.isEmpty()) LoadState.LOAD_FAILED else LoadState.LOADED
            if (state.state == LoadState.LOADED) this.songCode = songCode
        }

        override fun startPlayback(musicPath: String, songCode: Long, startPos: Long) {
            this.songCode = songCode
            playerState(Constants.MediaPlayerState.PLAYER_STATE_PLAYING)
        }

        override fun pause() = playerState(Constants.MediaPlayerState.PLAYER_STATE_PAUSED)

        override fun resume() = playerState(Constants.MediaPlayerState.PLAYER_STATE_PLAYING)

        private fun playerState(state: Constants.MediaPlayerState) {
            handlers.forEach { it.onMusicPlayerStateChanged(state, Constants.MediaPlayerError.PLAYER_ERROR_NONE, true) }
        }

        override fun setLocalMute(mute: Boolean) {
            localMute = mute
        }

        override fun setIsPresenter(isPresenter: Boolean) {
            presenter = isPresenter
        }

        override fun setSingEnable(enable: Boolean) {
            singEnable = enable
        }

        override fun setSpeakerPitch(pitch: Float) {}

        override fun updateScore(songCode: Long, totalScore: Int, lineIndex: Int) {}

        override fun updateLineScore(songCode: Long, lineScore: Int, lineIndex: Int) {}
    }
}
