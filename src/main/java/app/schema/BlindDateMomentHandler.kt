/*
 * Opens the blind date moment screen from the current top activity. It reads nothing from the uri,
 * and if there is no top activity nothing starts.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import com.daltavia.ui.home.BlindDateMomentActivity

class BlindDateMomentHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        activity?.let {
            val intent = android.content.Intent(it, BlindDateMomentActivity::class.java)
            it.startActivity(intent)
        }
    }


}
