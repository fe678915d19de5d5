/*
 * Turns a room's gift custom message into its chat row: blind-box gifts become lucky-box rows,
 * other gifts gift rows; a message without a gift gives none.
 */
package medal

import com.obrovan.core.liveroom.repo.bean.AbsChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.GiftChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.LuckyBoxChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg

object CustomMsgParser {

    /** memberNo, chatMsgModel and myId describe the viewer and the room; the row itself is the same for all. */
    fun parse(msg: CustomMsg?, memberNo: Int?, chatMsgModel: ChatMsgModel?, myId: String?): AbsChatRoomMsg? {
        val gift = msg?.gift ?: return null
        val row = if (msg.msgType?.name?.contains("BLIND_GIFT") == true) LuckyBoxChatRoomMsg() else GiftChatRoomMsg()
        row.gift = gift
        row.blind_gift = msg.blind_gift
        row.content = msg.content
        return row
    }
}
