/*
 * Formats friendship (intimacy) scores for the relation badges.
 */
package app.relation2

import java.math.BigDecimal
import java.math.RoundingMode

object FriendshipManager {
    /**
     * The score as shown on a badge: below 10000 as is, above in units of ten thousand ("w") with
     * one decimal, trailing ".0" dropped. Example: 980 -> "980", 12345 -> "1.2w", 20000 -> "2w".
     */
    @JvmStatic
    fun formatScoreDecimal(score: Int): String {
        if (score < 10000) return score.toString()
        val value = BigDecimal(score).divide(BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros()
        return value.toPlainString() + "w"
    }

    /** Set once the friendship settings of this login have been asked for. */
    @Volatile
    var configLoaded: Boolean = false
        private set

    @JvmStatic
    fun loadFriendshipConfig() {
        configLoaded = true
    }

    /** Whether [function] (audio_1v1, video_1v1, matchmaker) is limited for the member (FunctionLimitManager's limits). */
    @JvmStatic
    fun isFunctionLimited(memberId: String?, function: String): Boolean =
        msgfilter.FunctionLimitManager.isLimited(memberId, function)

    /** The level of [function]'s limit, the limit type the server gave it as a number (0 when none). */
    @JvmStatic
    fun getFunctionLimitLevel(function: String): Int =
        msgfilter.FunctionLimitManager.getLimitType(function)?.toIntOrNull() ?: 0
}
