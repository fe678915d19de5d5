/*
 * A pitch sample for one uid, tagged with playback progress in milliseconds.
 */
package ktv

data class KtvPlayPitch(val uid: Int, val speakerPitch: Float, val progressInMs: Int)
