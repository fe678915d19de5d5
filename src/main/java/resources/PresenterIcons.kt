/*
 * The icons of the match room's KTV presenter tool: its panel entry and its small songs button.
 */
package resources

import me.daltavia.R

object PresenterIcons {
    val ktvIcon: Int = R.drawable.ic_presenter_tool_ktv
    val songsIcon: Int = R.drawable.ic_presenter_tool_ktv_songs
}
