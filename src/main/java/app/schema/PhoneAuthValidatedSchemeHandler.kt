/*
 * Opens PhoneAuthActivity from the top activity and passes on the current member's phone when it
 * has one.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.PhoneAuthActivity
import util.StringUtils
import scheme.SchemeHandler

class PhoneAuthValidatedSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        startPhoneAuth()
    }

    private fun startPhoneAuth() {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        val intent = Intent(activity, PhoneAuthActivity::class.java)
        val currentMember = ExtCurrentMember.mine(activity)
        // The "validated_phone" extra is added only when the phone is non-empty.
        if (!StringUtils.isEmpty(currentMember.phone)) {
            intent.putExtra(
                "validated_phone", currentMember.phone
            )
        }
        // If there is no top activity, nothing starts.
        activity?.startActivity(intent)
    }
}
