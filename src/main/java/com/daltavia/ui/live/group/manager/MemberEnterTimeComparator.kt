/*
 * Comparator that orders chat room members by enterTime, earliest first, through compareValues.
 */
package com.daltavia.ui.live.group.manager

import com.obrovan.core.im.common.bean.ImChatRoomMember

class MemberEnterTimeComparator : Comparator<ImChatRoomMember> {
    override fun compare(o1: ImChatRoomMember, o2: ImChatRoomMember): Int {
        return compareValues(o1.enterTime, o2.enterTime)
    }
}
