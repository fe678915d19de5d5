/*
 * Orders mic seats in ascending order of a rank. The local user ranks 0, other seats rank by their
 * positive status, and the rest rank Int.MIN_VALUE and sort first.
 */
package app.liveroom2

import ktv.MicSeat2

/**
 * 参与者比较器类，实现Comparator接口用于比较两个麦位对象
 * 该比较器根据是否为自己和麦位状态来确定排序顺序
 */
class ParticipantComparator : Comparator<MicSeat2> {
    /**
     * 按排序值升序比较两个麦位对象
     * 排序值规则：
     * 1. 自己（extra["isMe"] == true）为0
     * 2. 否则麦位状态大于0时取麦位状态
     * 3. 其余为Int.MIN_VALUE
     */
    override fun compare(first: MicSeat2, second: MicSeat2): Int {
        val isMe1 = first.extras?.get("isMe") == true
        val seat1Status = first.seatInfo.status
        val firstRank = if (isMe1) 0 else if (seat1Status > 0) seat1Status else Int.MIN_VALUE
        
        val isMe2 = second.extras?.get("isMe") == true
        val seat2Status = second.seatInfo.status
        val secondRank = if (isMe2) 0 else if (seat2Status > 0) seat2Status else Int.MIN_VALUE
        
        // For example, self (0) against status 2 gives a negative result, so self comes first,
        // while a seat with status 0 comes before self.
        return firstRank.compareTo(secondRank)
    }
}
