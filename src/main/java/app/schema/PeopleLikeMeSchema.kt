/*
 * Handles "/schema/people_like_me": opens the list of the members who liked me
 * (SayHiCardListActivity, the page the like-me entries of the conversation list open) from the
 * top activity. It reads no query parameter.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.message.SayHiCardListActivity
import scheme.SchemeHandler

class PeopleLikeMeSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        activity.startActivity(Intent(activity, SayHiCardListActivity::class.java))
    }
}
