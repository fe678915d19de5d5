/*
 * Checks a user's invisible privilege in two ways. One is asynchronous: a wealth-subscription
 * request whose expiry string is compared with the current time. The other is synchronous: the
 * user's location_id is looked up in a remote config list of province ids. WealthSubscribeCallback
 * reads the shared dateFormat to parse that expiry.
 */
package app.visibility

import android.content.Context
import app.api.ApiResultHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.V3ConfigUtil
import java.text.SimpleDateFormat

/**
 * InvisibleHelper.kt
 *
 * Helper functions for invisible status management (隐身管理).
 */
object InvisibleHelper {

    /**
     * Pattern yyyy-MM-dd HH:mm:ss, a single instance shared by every caller.
     */
    @JvmStatic
    var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Check if the current user has active invisible privilege via wealth subscribe API.
     */
    fun fetchInvisibleStatus(context: Context, callback: (Boolean) -> Unit) {
        val appealService = ApiResultHandler.getAppealService()
        val wealthCall = appealService.getWealthSubscribe()
        // The caller's callback is wrapped in a WealthSubscribeCallback, which computes the
        // boolean once the response arrives.
        wealthCall.enqueue(WealthSubscribeCallback(context, callback))
    }

    /**
     * Check if a user's province is in the invisible privilege province list.
     */
    fun isInvisibleInProvince(context: Context?, mMember: CurrentMember?): Boolean {
        // Uses the stored own member when no member is passed in.
        val currentMember = mMember ?: ExtCurrentMember.mine(context)
        val cityId = currentMember.location_id

        var isLimit = false
        // The result is null when the config or user_invisible is missing or the switch isn't
        // true, and a null list gives false.
        val provinceIds = V3ConfigUtil
            .getV3ModuleConfig(context)
            ?.user_invisible
            ?.takeIf { it.getSwitch() == true }
            ?.getProvince_id()
        // For example, location_id 11 against the list [11, 31] returns true.
        if (provinceIds?.contains(cityId) == true) {
            isLimit = true
        }
        return isLimit
    }
}
