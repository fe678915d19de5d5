/*
 * The final karaoke score of a song: total score, each singer's score by RTC uid, and the number of
 * lines sung. Sent once by the main singer through the RTC event handlers.
 */
package rtc.score

data class ScoreResult(
    val songId: Long,
    val totalScore: Int,
    val scoreByUid: Map<Int, Int>,
    val totalLines: Int
)
