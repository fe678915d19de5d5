/*
 * The final chorus score of a song (KTV_FINISH_SCORE message).
 */
package event

data class FinishScoreInfo(val songCode: String?, val score: Int, val ktvPlayId: Int)
