/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): scores from other singers, the music player's position and state, role changes.
 */
package ktvapi

import io.agora.mediaplayer.Constants

interface KtvApiEventHandler {
    fun onRemoteScoreEvent(uid: Int, songCode: Long, lineScore: Int, lineIndex: Int)

    fun onRemoteTotalScoreEvent(uid: Int, songCode: Long, totalScore: Int)

    fun onMusicPlayerPositionChanged(position: Long, timestampMs: Long)

    fun onMusicPlayerStateChanged(state: Constants.MediaPlayerState, error: Constants.MediaPlayerError, isLocal: Boolean)

    fun onRoleChanged(oldRole: KtvRole, newRole: KtvRole)
}
