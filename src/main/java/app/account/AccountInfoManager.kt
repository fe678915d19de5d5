/*
 * Keeps the signed-in account's profile as the server sent it (its text form), for the screens
 * that show it before the member data is loaded again.
 */
package app.account

import com.daltavia.utils.PreferenceUtils

object AccountInfoManager {
    private const val KEY_USER_INFO = "account_user_info"

    @JvmStatic
    fun saveUserInfo(info: String?) {
        PreferenceUtils.putString(KEY_USER_INFO, info ?: "")
        PreferenceUtils.apply()
    }
}
