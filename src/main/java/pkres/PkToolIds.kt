/*
 * The view ids of the PK room's laughter tool views, one for its panel button and one for its
 * small icon.
 */
package pkres

import me.daltavia.R

object PkToolIds {
    val laughterBar: Int = R.id.pk_tool_laughter_bar
    val laughterBadge: Int = R.id.pk_tool_laughter_badge
}
