/*
 * The members the live gift panel currently sends to (selectedMemberListUpdate replaces them); the
 * panel sends each gift to the first of them.
 */
package gift2

import com.daltavia.ui.me.bean.Member

object MemberHolder {
    val members = ArrayList<Member>()
}
