/*
 * Declares a suspending entry into a challenge team that reports the ChallengeDetail through an
 * optional callback.
 */
package app.live.challenge

import com.daltavia.ui.live.group.model.ChallengeDetail

interface ChallengeTeamApi {
    suspend fun enterChallengeTeam(
        roomId: String?,
        roomType: String?,
        onSuccess: ((ChallengeDetail) -> Unit)?
    )
}
