/*
 * The services other modules offer the friends' screens: the conversation service is the
 * conversation list's refresher (it reloads the list's first page).
 */
package module

import com.daltavia.ui.message.ConversationRefresher

object ModuleManager {
    @JvmStatic
    fun getConversationService(): ConversationRefresher? = ConversationRefresher.getInstance()
}
