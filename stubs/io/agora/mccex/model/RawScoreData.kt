/*
 * Stand-in for the Agora music-content-center extension's per-frame pitch data (the extension is
 * not served by any registry): the singer's pitch of one frame and the frame's song position (ms).
 */
package io.agora.mccex.model

data class RawScoreData(val speakerPitch: Float = 0f, val progressInMs: Int = 0, val pitchScore: Float = 0f) {
    /** The KTV API's order: progress, pitch, pitch score. */
    constructor(progressInMs: Int, speakerPitch: Float, pitchScore: Float) : this(speakerPitch, progressInMs, pitchScore)
}
