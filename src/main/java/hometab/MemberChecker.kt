/*
 * Whether a member may not use member-only features (such as quick moment posting): a member
 * without an id, i.e. not logged in, is restricted.
 */
package hometab

import com.obrovan.data.account.bean.BaseMemberBean

object MemberChecker {
    @JvmStatic
    fun isRestricted(member: BaseMemberBean?): Boolean = member == null || member.id.isNullOrEmpty()
}
