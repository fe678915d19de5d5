/*
 * The room PK (人气对抗) button's icons: the panel item's and the room's quick icon, the same
 * drawables as the PK room's PK tool shows.
 */
package icons

import me.daltavia.R

object RoomPkIcons {
    val LABEL_BUTTON_ICON: Int = R.drawable.sml
    val ICON_BUTTON_ICON: Int = R.drawable.smf
}
