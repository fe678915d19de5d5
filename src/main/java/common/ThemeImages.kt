/*
 * Backgrounds of the moment comment rows: the plain row and the row highlighted when the page
 * opens at its comment.
 */
package common

import me.daltavia.R

object ThemeImages {
    @JvmField val color_F7F7F7 = R.color.color_F7F7F7
    @JvmField val comment_bg_highlight = R.color.comment_bg_highlight
}
