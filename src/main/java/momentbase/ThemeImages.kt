/*
 * Pictures of the moment lists' empty pages: a member without moments and an empty moment feed; and
 * the icon of the theme list's create-theme entry.
 */
package momentbase

import me.daltavia.R

object ThemeImages {
    @JvmField val EMPTY_MEMBER_ICON = R.drawable.ic_empty_view
    @JvmField val EMPTY_MOMENT_ICON = R.drawable.img_moment_placeholder
    @JvmField val createThemeIcon = R.drawable.moment_create_theme_icon
}
