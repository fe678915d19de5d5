/*
 * Wraps one AccountService to expose the current account id and token, and reports logged in only
 * when both the id and the token are non-empty.
 */
package account

import accountcore.AccountService
import util.StringUtils
import logger.Logger2

object AccountHelper {
    val TAG = AccountHelper::class.java.simpleName
    val accountService = AccountService()
    val accountSdk = Logger2.getLogger("core-account")

    val accountId: String
        get() = accountService.id
    val accountToken: String
        get() = accountService.token

    /** Callers also read the token under this name. */
    val accessToken: String
        get() = accountToken

    @JvmName("accountTokenOf")
    fun getAccountToken(): String = accountToken

    @JvmName("accountServiceOf")
    fun getAccountService(): AccountService = accountService

    val isLoggedIn: Boolean
        get() = !StringUtils.isEmpty(accountId) && !StringUtils.isEmpty(accountToken)

    /** The RTC uid of a member: the member id's digits (0 when it has none). */
    @JvmStatic
    fun getUidFromMemberId(memberId: String?): Int = mc.RoomConfig.decode(memberId, "member_id")?.toIntOrNull() ?: 0
}
