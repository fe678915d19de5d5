/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * the per-frame pitch and per-line score callbacks.
 */
package io.agora.mccex

import io.agora.mccex.model.LineScoreData
import io.agora.mccex.model.RawScoreData

interface IMusicContentCenterExScoreEventHandler {
    fun onPitch(songCode: Long, data: RawScoreData)

    fun onLineScore(songCode: Long, value: LineScoreData)
}
