/*
 * Final chorus result with line count, total score and per-member scores by integer key.
 */
package ktv

data class KtvFinalChorusScore(val songCode: String?, val totalLine: Int, val totalScore: Int, val memberScoreMap: Map<Int, Int>)
