/*
 * Ignores the URI and passes the top activity, with null as the second argument, to
 * JumpUtils.gotoBuyVip.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.route.JumpUtils
import scheme.SchemeHandler

class RechargeSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        JumpUtils.gotoBuyVip(ActivityStateChecker.getTopActivity(), null)
    }
}
