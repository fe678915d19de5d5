/*
 * Which incoming chat messages a screen leaves out of its unread dot: the member's own messages
 * (sent from this account on another screen or device).
 */
package msgfilter

import app.account.AccountInfoManager
import com.obrovan.data.message.db.table.MessageEntity

object MessageFilter {
    @JvmStatic
    fun isIgnored(message: MessageEntity?): Boolean {
        val mine = AccountInfoManager.getMemberId()
        return message == null || (mine != null && message.member_id == mine)
    }
}
