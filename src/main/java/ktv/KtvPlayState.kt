/*
 * Wraps a play state as a plain integer code.
 */
package ktv

data class KtvPlayState(val playState: Int)
