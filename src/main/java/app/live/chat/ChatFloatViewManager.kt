/*
 * The floating window of a call that went on while the member chats elsewhere: the call screen
 * hands its view over; destroy takes it off the window manager.
 */
package app.live.chat

import android.content.Context
import android.view.View
import android.view.WindowManager

object ChatFloatViewManager {
    private var floatView: View? = null

    @JvmStatic
    fun attach(view: View) {
        floatView = view
    }

    @JvmStatic
    fun destroy() {
        val view = floatView ?: return
        floatView = null
        if (view.isAttachedToWindow) {
            (view.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.removeViewImmediate(view)
        }
    }
}
