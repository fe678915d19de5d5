/*
 * Remembers the id of the account created or signed in on this device ("recorded_user_id"), so
 * that reports sent before the member data loads can name it.
 */
package account

import android.content.Context
import com.daltavia.utils.PreferenceUtils

class UserIdRecorder private constructor() {

    fun setUserId(context: Context?, userId: String?) {
        PreferenceUtils.putString(context, KEY, userId ?: "")
        PreferenceUtils.apply()
    }

    fun getUserId(context: Context?): String = PreferenceUtils.getString(context, KEY) ?: ""

    companion object {
        private const val KEY = "recorded_user_id"
        private val instance = UserIdRecorder()

        @JvmStatic
        fun getInstance(context: Context?): UserIdRecorder = instance
    }
}
