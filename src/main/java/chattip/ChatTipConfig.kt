/*
 * The stored switch of the chat guide tip, one key per member.
 */
package chattip

import account.AccountHelper

object ChatTipConfig {
    @JvmStatic
    fun getChatTipKey(): String = "chat_tip_" + (AccountHelper.getAccountService().getAccountId() ?: "")
}
