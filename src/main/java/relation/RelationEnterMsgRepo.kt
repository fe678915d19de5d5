/*
 * The extra room chat line for a member entering who has a relation (close friend, guard ...) with
 * the viewer: the entering member's relations name the members they are bound to by member number.
 */
package relation

import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.EnterRoomChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg

class RelationEnterMsgRepo {

    /** The line "X, who has a relation with you, entered", or null when the viewer is not among msg's relations. */
    fun createEnterMsg(msg: EnterRoomChatRoomMsg, memberNo: String): AbsChatRoomMsg? {
        if (msg.isMe || memberNo.isEmpty() || msg.relations?.contains(memberNo) != true) return null
        return TextBtnChatRoomMsg().apply {
            id = msg.id
            nickname = msg.nickname
            avatarUrl = msg.avatarUrl
            contentMap = linkedMapOf((msg.nickname ?: "") to "#A4DFEB", " 与你有亲密关系，进入了直播间" to "#FFD88F")
        }
    }
}
