/*
 * Opens NobleVipActivity with the extra "nobel_vip_room" set to true, then logs the banner click
 * action and its position.
 */
package app.schema

import zj.ActionLogger
import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import com.daltavia.ui.me.NobleVipActivity
import scheme.SchemeHandler

class NobleVipSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        activity?.startActivity(
            Intent(
                activity, NobleVipActivity::class.java
            ).putExtra("nobel_vip_room", true)
        )

        // Logging runs even when there was no top activity and nothing was opened.
        ActionLogger.logAction(
            ActionLogger.ActionKey.VIDEO_AUDIO_BANNER_CLICK.value
        )
        ActionLogger.logPosition(
            ActionLogger.ActionPosition.NOBLE_VIP_BANNER
        )
    }
}
