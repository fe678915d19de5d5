/*
 * Tracks a tap on a share-style entry: the entry's title and the page (dialog) it was tapped from.
 */
package share

import org.json.JSONObject
import zj.SensorsTracker

object ShareTracker {
    @JvmStatic
    fun trackShareClick(title: String?, dialogFrom: String? = null) {
        SensorsTracker.trackJson("share_click", JSONObject().put("title", title).put("dialog_from", dialogFrom))
    }
}
