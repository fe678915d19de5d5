/*
 * A rule break the server reported for a member's video: the notice text, how long the picture
 * stays covered (milliseconds), the cover image and, if the member's avatar is to be shown, its url.
 */
package rtcmodel

data class BreakTheRule(
    val msg: String?,
    val banPeriod: Long,
    val banImg: String?,
    val avatarUrl: String?
)
