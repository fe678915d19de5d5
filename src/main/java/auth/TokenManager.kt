/*
 * Game-center tokens per app and user, kept in the secondary store ("game_token_<app>_<user>");
 * empty when none was saved.
 */
package auth

import android.content.Context
import storage.StorageManager

class TokenManager private constructor() {
    fun getToken(appId: String, userId: String): String =
        StorageManager.getSecondaryStore().getString(key(appId, userId), "")

    fun saveToken(appId: String, userId: String, token: String) {
        StorageManager.getSecondaryStore().putString(key(appId, userId), token)
    }

    private fun key(appId: String, userId: String) = "game_token_${appId}_$userId"

    companion object {
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance(context: Context): TokenManager = instance
    }
}
