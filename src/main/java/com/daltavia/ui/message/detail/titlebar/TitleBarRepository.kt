/*
 * Calls the friendCards endpoint synchronously inside withContext and turns every failure into
 * null.
 */
package com.daltavia.ui.message.detail.titlebar

import kotlinx.coroutines.Dispatchers
import app.api.ApiService
import com.daltavia.ui.message.bean.v2.FriendCard
import kotlinx.coroutines.withContext
import app.network3.NetworkManager

class TitleBarRepository {
    suspend fun loadCardCount(): FriendCard? {
        return withContext(Dispatchers.IO) {
            var friendCard: FriendCard? = null
            var execute = try {
                NetworkManager.instance.createService(ApiService::class.java).friendCards.execute()
            } catch (e: Exception) {
                // Any exception during the request is swallowed and the result stays null.
                null
            }
            // Non-success responses also leave friendCard null, as does an empty body.
            if (execute != null && execute.isSuccessful) {
                friendCard = execute.body()
            }
            friendCard
        }
    }


}
