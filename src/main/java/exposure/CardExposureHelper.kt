/*
 * Exposure of a member card's avatar area: when the card's like button shows, an element
 * exposure of it is reported (analytics.tracking.EventTracker), once per bind of the member.
 */
package exposure

import android.view.View
import analytics.tracking.EventTracker
import com.daltavia.model.config.V3Configuration

object CardExposureHelper {

    @JvmStatic
    fun trackAvatarExposure(config: V3Configuration?, likeButton: View?, memberId: String?) {
        if (likeButton?.visibility != View.VISIBLE || memberId.isNullOrEmpty()) return
        EventTracker.trackElementExposure("喜欢按钮")
    }
}
