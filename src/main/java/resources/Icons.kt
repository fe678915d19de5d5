/*
 * Icons of the match room's to-private tool: the panel item and the room's quick switch.
 */
package resources

import me.daltavia.R

object Icons {
    val iconPrivate: Int = R.drawable.ic_to_private
    val iconSwitch: Int = R.drawable.ic_switch_mode
}
