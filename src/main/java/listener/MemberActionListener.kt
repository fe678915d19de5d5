/*
 * A family member list that the member actions (the more menu) read: the rows it shows, members
 * and section headers.
 */
package listener

interface MemberActionListener {
    fun getMembers(): List<Any>
}
