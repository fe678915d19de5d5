/*
 * The signed-in session's member id, kept in the preferences as soon as registration or login
 * returns it.
 */
package session

import android.content.Context
import com.daltavia.utils.PreferenceUtils

class UserSessionManager private constructor() {

    fun saveUserId(context: Context?, userId: String?) {
        PreferenceUtils.putString(context, KEY_USER_ID, userId ?: "")
    }

    companion object {
        private const val KEY_USER_ID = "session_user_id"
        private val instance = UserSessionManager()

        @JvmStatic
        fun getInstance(context: Context?): UserSessionManager = instance
    }
}
