/*
 * Opens the conversation named by the link's id, in half-screen or full form, through
 * MessageConverter. The link asks for half form with is_half=1, but half form is kept only while a
 * room screen is open; otherwise it falls back to full form.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import app.relation2.MessageConverter
import util.ContextUtils
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.BaseRoomActivity
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.love_video.MelveRenActivity
import live.gift.scene.LoggerProvider

class ConversationHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val conversationId = uri.getQueryParameter("id")
        var isHalf = "1" == uri.getQueryParameter("is_half")

        LoggerProvider.get().i("ISchemaHandler", "parseUri :: PATH_CONVERSATIONS : conversationId = $conversationId, intId = $conversationId")

        val activity = ActivityStateChecker.getTopActivity()
        // Half form needs a valid top activity, or the handler returns without opening anything.
        // It stays half only if a live MelveRenActivity reports inMelveRenRoom, or
        // isAnyActivityOpen returns true for the three room classes.
        if (isHalf) {
            val aClasses = arrayOf<Class<out android.app.Activity>>(BaseLiveRoomActivity::class.java, BaseRoomActivity::class.java, LiveGroupActivity::class.java)
            val melveRenActivity = ActivityStateChecker.findActivity(MelveRenActivity::class.java)
            val flag = melveRenActivity != null && !melveRenActivity.isFinishing && melveRenActivity.inMelveRenRoom()
            if (activity != null && ContextUtils.isValid(activity)) {
                if (!(flag || ActivityStateChecker.isAnyActivityOpen(activity, aClasses))) {
                    isHalf = false
                }
            } else {
                return
            }
        }
        // The last argument is true in half form and null in full form.
        MessageConverter.toConversation(activity, conversationId, isHalf, null, if (isHalf) true else null)
    }
}
