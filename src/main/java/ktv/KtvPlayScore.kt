/*
 * The total score tied to a song identified by a numeric code.
 */
package ktv

data class KtvPlayScore(val songCode: Long, val totalScore: Int)
