/*
 * The single-team (fan team) level medal: the badge pictures of each level (tag, and tag_dark for
 * members no longer in the top teams) and the pill drawn behind the medal's text.
 */
package com.obrovan.core.liveroom.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.obrovan.core.liveroom.ui.chat.bean.SingleTeamLevel

object SingleTeamMedalUtil {

    class Medal(val level: Int, var tag: String? = null, var tag_dark: String? = null)

    /** Badge pictures by level, as the team's configuration gives them. */
    val medals = HashMap<Int, Medal>()

    fun getMedal(level: Int): Medal = medals[level] ?: Medal(level)

    /** The pill colours: lit, then greyed out. */
    fun getDefaultRes(): IntArray = intArrayOf(Color.parseColor("#FF7A45"), Color.parseColor("#E5E5E5"))

    /** A fully rounded pill in the lit colour, or the grey one when the level is greyed out. */
    fun getDrawable(level: SingleTeamLevel, colors: IntArray): Drawable = GradientDrawable().apply {
        setColor(if (level.isGray()) colors[1] else colors[0])
        cornerRadius = 1000f
    }
}
