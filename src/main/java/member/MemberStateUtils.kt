/*
 * The state of a member as analytics report it: "self" for the signed-in member, else "other",
 * "unknown" without an id.
 */
package member

import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember

object MemberStateUtils {
    @JvmStatic
    fun getUserState(context: Context?, memberId: String?): String = when {
        memberId.isNullOrEmpty() -> "unknown"
        context != null && ExtCurrentMember.mine(context).id == memberId -> "self"
        else -> "other"
    }
}
