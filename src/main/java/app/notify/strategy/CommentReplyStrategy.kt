/*
 * Opens the comment-reply screen when a notification intent carries a message id; the id only
 * gates the jump and is never passed on to the activity.
 */
package app.notify.strategy

import android.content.Context
import android.content.Intent
import com.daltavia.ui.home.CommentReplyActivity
import notify.dispatch.NotifyEnum

internal class CommentReplyStrategy(
    notifyEnum: NotifyEnum,
    intentKey: String
) : BaseNotifyStrategy(notifyEnum, intentKey) {
    override suspend fun handleIntent(context: Context, intent: Intent?): Boolean {
        val messageId = intent?.getStringExtra("notification_msg_id")
        if (messageId != null) {
            context.startActivity(Intent(context, CommentReplyActivity::class.java))
            return true
        }
        return false
    }
}
