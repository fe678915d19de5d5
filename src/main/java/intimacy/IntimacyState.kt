/*
 * Intimacy shown between a guest and the host or another guest in a match room: the pair's score, the
 * score the pair needs, and whether the value may (still) be shown.
 */
package intimacy

data class IntimacyState(
    val score: Int = 0,
    val totalScore: Int = 0,
    val canShow: Boolean = true,
)
