/*
 * Storage keys that the message screens write under the member's id.
 */
package prefs

import account.AccountHelper

object PrefKeys {
    /** Whether the member is in the chat-avatar test of the message guide tip. */
    @JvmStatic
    fun testChatAvatarKey(): String = "is_test_chat_avatar_" + (AccountHelper.getAccountService().getAccountId() ?: "")
}
