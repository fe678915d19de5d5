/*
 * The signed-in member as the room chat's medal builder reads it:
 * accountData().member().memberId() is the member's id.
 */
package data

import app.live.repo.CurrentMemberProvider
import app.live.repo.MemberInfoSource

class UserRepo(private val source: MemberInfoSource = CurrentMemberProvider()) {

    fun accountData(): AccountData = AccountData(source)

    class AccountData(private val source: MemberInfoSource) {
        fun member(): Member = Member(source.getCurrentMember().id)
    }

    class Member(private val id: String) {
        fun memberId(): String = id
    }
}
