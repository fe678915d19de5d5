/*
 * Config helpers shared by the beans: JsonParser is the app's Gson instance for config/sign strings.
 */
package config

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.ui.message.util.CompleteInfo
import com.google.gson.Gson
import kotlinx.coroutines.launch

object ConfigManager {
    object JsonParser {
        private val gson = Gson()

        @JvmStatic
        fun toJson(value: Any?): String = gson.toJson(value)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
    }

    /**
     * Asks the server for the member's profile-fill entry (v3/member/profile_fill_status) and hands
     * it to [callback] on the main thread; null when the request fails.
     */
    @JvmStatic
    fun fetchCompleteInfo(activity: FragmentActivity, callback: (CompleteInfo?) -> Unit) {
        activity.lifecycleScope.launch {
            val reply = NetworkManager.createService(MessageChatApi::class.java).fetchProfileFillStatus().await(false)
            callback(if (reply?.isSuccess == true) reply.data else null)
        }
    }
}
