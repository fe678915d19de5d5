/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the callbacks of initialize, preload, lyric and pitch lookups and score start.
 */
package io.agora.mccex

import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason

interface IMusicContentCenterExEventHandler {
    fun onInitializeResult(state: MccExState, reason: MccExStateReason)

    fun onPreLoadEvent(
        requestId: String,
        songCode: Long,
        percent: Int,
        lyricPath: String,
        pitchPath: String,
        musicPath: String,
        songOffsetBegin: Int,
        songOffsetEnd: Int,
        lyricOffset: Int,
        state: MccExState,
        reason: MccExStateReason
    )

    fun onLyricResult(
        requestId: String,
        songCode: Long,
        lyricPath: String,
        songOffsetBegin: Int,
        songOffsetEnd: Int,
        lyricOffset: Int,
        reason: MccExStateReason
    )

    fun onPitchResult(
        requestId: String,
        songCode: Long,
        pitchPath: String,
        songOffsetBegin: Int,
        songOffsetEnd: Int,
        reason: MccExStateReason
    )

    fun onStartScoreResult(songCode: Long, state: MccExState, reason: MccExStateReason)
}
