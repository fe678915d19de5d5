/*
 * Whether the app runs under a market's review: a home swipe card then leaves the member's
 * education out of its tags.
 */
package No

import com.daltavia.utils.VestAppUtils

object ConfigHelper {

    fun isEnabled(): Boolean = VestAppUtils.instance.isInReview()
}
