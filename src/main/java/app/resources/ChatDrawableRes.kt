/*
 * Drawable resources of the chat and live message pieces, under the names their callers use.
 */
package app.resources

import me.daltavia.R

object ChatDrawableRes {
    /** Badge of the single-team peach medal, lit and greyed out. */
    val peachColor = R.drawable.chat_medal_peach_color
    val peachGray = R.drawable.chat_medal_peach_gray
    /** Background of the rank medal. */
    val rankBg = R.drawable.chat_medal_rank_bg
}
