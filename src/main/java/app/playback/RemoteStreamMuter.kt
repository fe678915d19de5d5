/*
 * Turns one play/pause signal into muting or unmuting all remote audio and video streams through
 * an IRtcService. Audio is handled before video. Each call also records the requested state in the
 * matching flag.
 */
package app.playback

import com.daltavia.core.rtc.service.IRtcService

/**
 * A null service turns every call into a no-op apart from updating the two flags.
 */
class RemoteStreamMuter(private var agoraManager: IRtcService?) : PlaybackListener {
    /**
     * Null until setPlaying is first called; after that each flag holds the last requested value.
     */
    private var videoPlaying: Boolean? = null
    private var audioPlaying: Boolean? = null

    override fun setPlaying(play: Boolean) {
        setAudioPlaying(play)
        setVideoPlaying(play)
    }

    private fun setAudioPlaying(play: Boolean) {
        audioPlaying = play
        if (play) {
            agoraManager?.muteAllRemoteAudioStream(false)
        } else {
            agoraManager?.muteAllRemoteAudioStream(true)
        }
    }

    private fun setVideoPlaying(play: Boolean) {
        videoPlaying = play
        if (play) {
            agoraManager?.muteAllRemoteVideoStream(false)
        } else {
            agoraManager?.muteAllRemoteVideoStream(true)
        }
    }
}
