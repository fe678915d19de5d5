/*
 * Base of the nearby grid's member rows: an entry that is live (live_status not 0) goes to the
 * live-status delegate, every other entry to the online one. statusStrings labels live_status
 * 1 to 3, and getTintList colours the status icon by that label.
 */
package app.conversation.ui

import android.content.res.ColorStateList
import android.graphics.Color
import com.daltavia.ui.message.bean.NearbyBean

abstract class NearbyBaseDelegate {
    val statusStrings = arrayOf("", "直播中", "相亲中", "PK中")

    /** Whether this delegate draws the entry; the live-status delegate takes the live ones. */
    open fun isForItem(data: NearbyBean): Boolean = data.live_status == 0

    fun getTintList(status: String?): ColorStateList = ColorStateList.valueOf(
        when (status) {
            statusStrings[1] -> Color.parseColor("#FF4081")
            statusStrings[2] -> Color.parseColor("#FF9800")
            statusStrings[3] -> Color.parseColor("#7C4DFF")
            else -> Color.GRAY
        }
    )
}
