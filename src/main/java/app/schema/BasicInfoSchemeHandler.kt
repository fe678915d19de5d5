/*
 * Opens BasicInfoActivity from the top activity. If there is none, the Intent is never built and
 * nothing starts.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.me.BasicInfoActivity
import scheme.SchemeHandler

class BasicInfoSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        activity?.startActivity(Intent(activity, BasicInfoActivity::class.java))
    }
}
