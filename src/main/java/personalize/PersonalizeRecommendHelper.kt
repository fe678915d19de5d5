/*
 * Whether a member's recommendations may use their personal profile: only for a signed-in member
 * whose personalised-recommendation privacy switch (RecommendationSwitch) is on.
 */
package personalize

import com.daltavia.ui.me.bean.CurrentMember
import recommend.RecommendationSwitch

object PersonalizeRecommendHelper {
    @JvmStatic
    fun isEnabled(member: CurrentMember?): Boolean = !member?.id.isNullOrEmpty() && RecommendationSwitch.isEnabled()
}
