/*
 * Backgrounds of a choice row on the create-live-room screen.
 */
package resources

import me.daltavia.R

object RoomValueDrawables {
    /** The chosen row. */
    val bg_selected: Int get() = R.drawable.create_room_value_bg_selected
    /** Every other row. */
    val bg_normal: Int get() = R.drawable.create_room_value_bg_normal
}
