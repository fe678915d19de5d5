/*
 * Shows a moment poster's live badge: the room's short description (or "直播中") while the
 * poster is live, nothing otherwise.
 */
package Mj

import android.view.View
import android.widget.TextView
import com.daltavia.ui.me.bean.LiveStatus

object LiveStatusBinder {
    @JvmStatic
    fun bind(liveStatus: LiveStatus?, view: TextView?) {
        view ?: return
        if (liveStatus?.is_live == true) {
            view.text = liveStatus.simple_desc?.takeIf { it.isNotEmpty() } ?: "直播中"
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
