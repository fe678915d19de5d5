/*
 * Activity-stack helpers: the kick-out state, the stored flag that makes the launcher show the
 * "logged in elsewhere" screen (NimKickoutActivity) on its next resume.
 */
package activitystack

import android.content.Context
import com.daltavia.utils.PreferenceUtils

object ActivityUtils {
    /** Sets or clears the stored kick-out flag ("netease_im_kick_out") and commits it. */
    @JvmStatic
    fun setKickoutState(context: Context?, kickedOut: Boolean) {
        PreferenceUtils.putBoolean(context, "netease_im_kick_out", kickedOut)
        PreferenceUtils.commit()
    }
}
