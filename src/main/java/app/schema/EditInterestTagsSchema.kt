/*
 * Handles "/schema/edit_interest_tags": opens the member's interest-tag editor
 * (EditInterestTagsActivity) from the screen in front.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.me.tags.EditInterestTagsActivity
import scheme.SchemeHandler

class EditInterestTagsSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        activity.startActivity(Intent(activity, EditInterestTagsActivity::class.java))
    }
}
