/*
 * Checks a member the gift panel was pointed at: a gift can go to another member, never to the
 * signed-in member themselves (nor to no member).
 */
package member

import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember

object MemberCheck {
    fun check(memberId: String): Boolean =
        memberId.isNotEmpty() && memberId != ExtCurrentMember.mine(AppContextHolder.get()).id
}
