/*
 * Handles "/schema/my_wallet": opens the member's wallet (MyWalletActivity) from the top activity,
 * as a wallet link in a message does. Reads no query names.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.wallet.MyWalletActivity
import scheme.SchemeHandler

class MyWalletSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        activity.startActivity(Intent(activity, MyWalletActivity::class.java))
    }
}
