/*
 * App-state helpers of the main screen: the logged-in member id for reports, the market launch
 * report, the top activity, and clearing the stored login (id, token and member).
 */
package appstate

import android.app.Activity
import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.PreferenceUtils
import app.delegate.ActivityStateChecker

object ActivityUtils {
    @JvmStatic
    var memberId: String? = null

    @JvmStatic
    var marketInfoReported: Boolean = false
        private set

    @JvmStatic
    fun reportMarketInfo() {
        marketInfoReported = true
    }

    @JvmStatic
    fun getTopActivity(context: Context?): Activity? = ActivityStateChecker.getTopActivity()

    /** Forgets the login: the saved user id and token and the stored member. */
    @JvmStatic
    fun clearLogin(context: Context?, flag1: Boolean, flag2: Boolean, flag3: Boolean) {
        PreferenceUtils.putString("pre_local_user_id", "")
        PreferenceUtils.putString("pre_local_user_token", "")
        ExtCurrentMember.save(context, CurrentMember())
        memberId = null
    }
}
