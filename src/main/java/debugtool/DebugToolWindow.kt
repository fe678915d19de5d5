/*
 * A debug label over each resumed activity that names the activity's class. It is attached once per
 * activity.
 */
package debugtool

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

object DebugToolWindow {

    private const val TAG = "debug_tool_window"

    @JvmStatic
    fun attach(activity: Activity) {
        // Nothing is added when the activity has no window or its decor view is not a ViewGroup.
        val root = activity.window?.decorView as? ViewGroup ?: return
        // The tag lookup stops repeated calls for the same activity from stacking labels, so the
        // first label stays.
        if (root.findViewWithTag<TextView>(TAG) != null) return
        val label = TextView(activity).apply {
            tag = TAG
            text = activity.javaClass.simpleName
            setTextColor(Color.WHITE)
            // The colour is ARGB: black at alpha 0x99, about 60% opaque, so the content shows
            // through.
            setBackgroundColor(0x99000000.toInt())
        }
        root.addView(
            label,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
            )
        )
    }
}
