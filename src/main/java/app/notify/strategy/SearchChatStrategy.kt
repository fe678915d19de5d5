/*
 * Tap on a conversation intent push: asks the server for the chat with the member whose id the intent carries and opens it.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import app.api.ApiService
import app.network3.NetworkManager
import app.relation2.MessageConverter
import notify.dispatch.IntentType
import request.enqueue

class SearchChatStrategy(private val intentType: IntentType) : IntentTypeStrategy(intentType) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        if (!matchesIntentKey(intent)) return false
        val memberId = intent?.getStringExtra(intentType.key()) ?: return false
        NetworkManager.createService(ApiService::class.java)
            .searchChats(memberId).enqueue(false) {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        MessageConverter.openConversationHint(context, response.body()?.id)
                    }
                }
            }
        return true
    }
}
