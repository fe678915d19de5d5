/*
 * The view ids of the match room's KTV presenter tool (its panel entry and its songs button),
 * under the name the tool imports.
 */
package resources

import me.daltavia.R

object ToastUtil {
    val ktvViewId: Int = R.id.ktv_tool
    val songsViewId: Int = R.id.ktv_tool_songs
}
