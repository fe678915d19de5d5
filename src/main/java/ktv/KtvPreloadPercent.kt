/*
 * Preload progress for one song code, given as an integer percent.
 */
package ktv

data class KtvPreloadPercent(val songCode: Long, val percent: Int)
