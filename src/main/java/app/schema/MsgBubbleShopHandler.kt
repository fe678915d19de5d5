/*
 * Starts the bubble shop screen from the current top activity and reads no query parameters. If
 * there is no top activity, nothing starts.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import com.daltavia.ui.me.MsgBubbleShopActivity

/**
 * 消息气泡商店页面处理器
 */
class MsgBubbleShopHandler : SchemeHandler {

    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity()
        activity?.let {
            val intent = Intent(it, MsgBubbleShopActivity::class.java)
            it.startActivity(intent)
        }
    }
}
