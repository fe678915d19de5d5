/*
 * Converts an Agora media player state into a plain integer status code through one stateless
 * when-mapping, so callers can pass player status on as numbers.
 */
package rtc.support

import io.agora.mediaplayer.Constants

/**
 * 播放器状态映射
 */
object PlayerStateMapper {

    /**
     * Only 1, 2, 3, 4, 5, 7 and 100 are ever returned: any state not listed, and null, fall back
     * to 1.
     */
    fun toPlayerStateCode(state: Constants.MediaPlayerState?): Int {
        return when (state) {
            Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED -> 2 // 播放器已准备好
            Constants.MediaPlayerState.PLAYER_STATE_PLAYING -> 3 // 播放中
            Constants.MediaPlayerState.PLAYER_STATE_PAUSED -> 4 // 暂停
            Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED -> 5 // 结束
            Constants.MediaPlayerState.PLAYER_STATE_STOPPED -> 7 // 已停止
            Constants.MediaPlayerState.PLAYER_STATE_FAILED -> 100 // 错误
            else -> 1 // 其余状态（含 null）
        }
    }
}
