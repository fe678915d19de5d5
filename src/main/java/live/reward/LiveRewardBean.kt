/*
 * Holds nullable challenge-entry fields; both checks are true only for the value 2, so null or any
 * other number reads as false.
 */
package live.reward

data class LiveRewardBean(
    val is_begin_challenge: Int? = null,
    val is_show_challenge_enter: Int? = null,
    val challenge_enter_h5_url: String? = null,
    val challenge_award_center: String? = null
) {

    val isChallengeBegun: Boolean
        get() = is_begin_challenge == 2

    val canShowChallengeEnter: Boolean
        get() = is_show_challenge_enter == 2
}
