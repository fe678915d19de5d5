/*
 * Opens BasicInfoActivity from the top activity with the Intent action "edit.member.basic". It
 * starts only when a top activity exists.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.me.BasicInfoActivity
import scheme.SchemeHandler

class BasicInfoEditSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        val intent = Intent(activity, BasicInfoActivity::class.java).apply {
            action = "edit.member.basic"
        }
        activity?.startActivity(intent)
    }
}
