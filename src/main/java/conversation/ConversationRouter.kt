/*
 * Opens a chat from the main screen: the conversation with this id (route /message/detail), or,
 * for the "someone greeted you" bubble, the greeting conversation it names.
 */
package conversation

import android.content.Context
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.me.bean.CurrentMember
import router.Router

object ConversationRouter {
    @JvmStatic
    fun openConversation(context: Context?, conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        Router.build("/message/detail").withString("conversation_id", conversationId).navigate(context)
    }

    fun openLikeMe(context: Context?, config: V3Configuration?, member: CurrentMember?, conversationId: String?) {
        openConversation(context, conversationId)
    }
}
