/*
 * Handles "/schema/enter_group?id=<small team id>": enters that small team's group room
 * (LiveGroupActivity) from the top activity; /schema/enter_group_detail opens its detail page
 * instead. A link without an id opens nothing.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.live.group.LiveGroupActivity
import scheme.SchemeHandler

class EnterGroupSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val teamId = uri.getQueryParameter("id")
        if (teamId.isNullOrEmpty()) return
        val activity = ActivityStateChecker.getTopActivity() ?: return
        LiveGroupActivity.show(activity, teamId)
    }
}
