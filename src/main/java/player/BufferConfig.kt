/*
 * Buffer settings of the effect player (from the v3 effect config): whether the player's load control
 * is tuned, and its buffer durations in milliseconds.
 */
package player

data class BufferConfig(
    val playerLoadControlEnable: Boolean = false,
    val minBufferMs: Int = 0,
    val maxBufferMs: Int = 0,
    val bufferForPlaybackMs: Int = 0,
    val bufferForPlaybackAfterRebufferMs: Int = 0,
)
