/*
 * View ids of the match room's to-private tool (its panel item and its quick switch).
 */
package resources

import me.daltavia.R

object ViewIds {
    val toPrivate: Int = R.id.to_private_tool
    val switchMode: Int = R.id.switch_mode_tool
}
