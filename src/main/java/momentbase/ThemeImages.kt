/*
 * Pictures of the moment lists' empty pages: a member without moments and an empty moment feed.
 */
package momentbase

import me.daltavia.R

object ThemeImages {
    @JvmField val EMPTY_MEMBER_ICON = R.drawable.ic_empty_view
    @JvmField val EMPTY_MOMENT_ICON = R.drawable.img_moment_placeholder
}
