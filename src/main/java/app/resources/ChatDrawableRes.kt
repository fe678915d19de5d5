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
    /** Mic icons of a stage seat by sex (male for sex 0), open and muted. */
    val maleRes = R.drawable.stage_mic_male
    val maleMuteRes = R.drawable.stage_mic_male_mute
    val femaleRes = R.drawable.stage_mic_female
    val femaleMuteRes = R.drawable.stage_mic_female_mute
}
