/*
 * Handles "/schema/first_pay" (a first-pay banner's link): opens the first-pay page that the
 * product config's first_pay_v2 banner URL names, over the top activity. Reads no query names.
 */
package payschema

import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.pay.FirstPayBannerLauncher
import scheme.SchemeHandler

class FirstPaySchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        FirstPayBannerLauncher.launchBanner(activity)
    }
}
