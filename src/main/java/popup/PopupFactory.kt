/*
 * Builds a wrap-content PopupWindow from a layout; focusable decides whether it takes key events.
 */
package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

object PopupFactory {
    @JvmStatic
    fun create(context: Context, layoutRes: Int, focusable: Boolean): PopupWindow {
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        return PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
            isOutsideTouchable = true
        }
    }
}
