/*
 * Source of the signed-in member as a room member, as the live-room container reads it.
 */
package app.live.repo

import ktv.Member2

interface MemberInfoSource {

    /** The source that holds the member; a source is its own holder unless it says otherwise. */
    fun getInstance(): MemberInfoSource = this

    fun getCurrentMember(): Member2

    /** The member as the room chat list reads it: getUserState().getMember().getId() / getMemberNo(). */
    fun getUserState(): UserState = UserState(getCurrentMember())

    class UserState(private val member: Member2) {
        fun getMember(): Member = Member(member)

        class Member(private val member: Member2) {
            fun getId(): String = member.id

            fun getMemberNo(): Int = member.memberId
        }
    }
}
