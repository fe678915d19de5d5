/*
 * The icons of the PK room's laughter tool: its panel button and its small icon.
 */
package pkres

import me.daltavia.R

object PkToolIcons {
    val laughterBar: Int = R.drawable.pk_tool_laughter
    val laughterBadge: Int = R.drawable.pk_tool_laughter
}
