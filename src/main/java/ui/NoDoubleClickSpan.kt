/*
 * A clickable stretch of text (a link in a chat message) that ignores a second tap within the
 * interval (ms), so a quick double tap opens its page or sends its request only once.
 */
package ui

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View

abstract class NoDoubleClickSpan(private val interval: Long) : ClickableSpan() {
    private var lastClickTime = 0L

    abstract fun onNoDoubleClick(v: View)

    override fun onClick(widget: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onNoDoubleClick(widget)
        }
    }
}
