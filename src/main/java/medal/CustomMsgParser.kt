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

    /**
     * The blind-box operation line after the viewer's own lucky box (sent by myId) while the
     * setting's operation is open (operating_open 1) and the time of day lies in one of its
     * [start, end] "HH:mm" ranges (no ranges: all day); null otherwise.
     */
    fun parseLuckyBoxMsg(msg: LuckyBoxChatRoomMsg, myId: String, setting: com.daltavia.model.config.V3Configuration.NewBlindBoxSetting?): AbsChatRoomMsg? {
        if (setting?.operating_open != 1 || setting.operating_content.isNullOrEmpty() || msg.id != myId) return null
        val now = java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(java.util.Date())
        val ranges = setting.operating_time
        if (!ranges.isNullOrEmpty() && ranges.none { it.size >= 2 && now >= it[0] && now <= it[1] }) return null
        return com.obrovan.core.liveroom.repo.bean.TextBtnChatRoomMsg().apply {
            contentMap = mapOf((setting.operating_content ?: "") to "#FED88F")
        }
    }
}
