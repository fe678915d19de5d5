/*
 * Whether a member id is the signed-in member's own.
 */
package account

import com.daltavia.model.ext.ExtCurrentMember

object MemberIdUtils {
    @JvmStatic
    fun isCurrentMember(memberId: String?): Boolean =
        !memberId.isNullOrEmpty() && memberId == ExtCurrentMember.mine(null).id
}
