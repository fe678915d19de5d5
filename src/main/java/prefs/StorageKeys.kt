/*
 * Storage keys of the chat's greeting features, written under the member's id: the male quick
 * response (switched off, or the one chat it is shown in) and a payment made since.
 */
package prefs

import account.AccountHelper

object StorageKeys {
    private fun memberId(): String = AccountHelper.getAccountService().getAccountId() ?: ""

    @JvmStatic
    fun quickResponseDisabledKey(): String = "quick_response_disabled_" + memberId()

    @JvmStatic
    fun quickResponseChatIdKey(): String = "quick_response_chat_id_" + memberId()

    @JvmStatic
    fun paySuccessKey(): String = "pay_success_" + memberId()
}
