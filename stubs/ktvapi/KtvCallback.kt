/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): a song's chorus range, pitch and progress.
 */
package ktvapi

interface KtvCallback {
    fun onHighPartRange(highStartTime: Long, highEndTime: Long)

    fun onUpdatePitch(pitch: Float?, progress: Long, uid: Int)

    fun onUpdateProgress(progress: Long?)
}
