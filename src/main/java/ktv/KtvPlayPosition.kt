/*
 * Pairs the current playback position with the total duration, both as longs.
 */
package ktv

data class KtvPlayPosition(
    val currentPosition: Long,
    val totalDuration: Long
)
