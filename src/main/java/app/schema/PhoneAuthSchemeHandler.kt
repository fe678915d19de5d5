/*
 * Opens PhoneAuthActivity from the top activity. The class is set and the activity started inside
 * let, so with no top activity nothing happens.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.login.PhoneAuthActivity
import scheme.SchemeHandler

class PhoneAuthSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val intent = Intent()
        val activity = ActivityStateChecker.getTopActivity()
        activity?.let {
            intent.setClass(it, PhoneAuthActivity::class.java)
            it.startActivity(intent)
        }
    }
}
