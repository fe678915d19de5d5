/*
 * Asks the conversation service to reload the conversation list, noting who asked.
 */
package service

import android.util.Log
import com.daltavia.ui.message.ConversationRefresher

fun ConversationRefresher.refresh(tag: String) {
    Log.i("ConversationService", "refresh :: from $tag")
    refresh()
}
