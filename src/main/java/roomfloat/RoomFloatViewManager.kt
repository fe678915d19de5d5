/*
 * The floating window of a minimised room: the room screen hands its view over when it is
 * minimised; hide takes it off the window manager (leaving the room too when asked).
 */
package roomfloat

import android.view.View
import android.view.WindowManager

object RoomFloatViewManager {
    private var floatView: View? = null
    private var onLeave: (() -> Unit)? = null

    /** Called by the room screen with the view it added to [WindowManager] and how to leave the room. */
    @JvmStatic
    fun attach(view: View, leaveRoom: (() -> Unit)? = null) {
        floatView = view
        onLeave = leaveRoom
    }

    @JvmStatic
    fun isShowing(): Boolean = floatView?.isAttachedToWindow == true

    @JvmStatic
    fun hide(leaveRoom: Boolean) {
        val view = floatView ?: return
        floatView = null
        if (view.isAttachedToWindow) {
            (view.context.getSystemService(android.content.Context.WINDOW_SERVICE) as? WindowManager)?.removeViewImmediate(view)
        }
        if (leaveRoom) onLeave?.invoke()
        onLeave = null
    }
}
