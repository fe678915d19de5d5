/*
 * A running karaoke score: the total so far, sent after each scored line.
 */
package rtc.score

data class ScoreValue(val totalScore: Int)
