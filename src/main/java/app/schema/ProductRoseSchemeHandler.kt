/*
 * Logs the call, then opens ProductRosesActivity from the top activity, ignoring the URI. The
 * start happens only when a top activity exists.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.pay.ProductRosesActivity
import live.gift.scene.LoggerProvider
import scheme.SchemeHandler

class ProductRoseSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        LoggerProvider.getLogger().i("ISchemaHandler", "ProductRoseHandler onHandle :: ")
        val activity = ActivityStateChecker.getTopActivity() ?: return
        val intent = Intent(activity, ProductRosesActivity::class.java)
        activity?.startActivity(intent)
    }
}
