/*
 * The drawables of the KTV screens: one icon per reverb preset, the highlight of the chosen preset,
 * the score grade badges and the play mode button.
 */
package com.daltavia.feature.live.familyroom.ktv

import me.daltavia.R

object NumberUtils {
    @JvmField val ORIGINAL = R.drawable.ktv_reverb_original
    @JvmField val POP = R.drawable.ktv_reverb_pop
    @JvmField val KTV = R.drawable.ktv_reverb_ktv
    @JvmField val CONCERT = R.drawable.ktv_reverb_concert
    @JvmField val STUDIO = R.drawable.ktv_reverb_studio
    @JvmField val reverbSelectedBackground = R.drawable.ktv_reverb_selected_bg
    @JvmField val gradeS = R.drawable.ktv_grade_s
    @JvmField val gradeA = R.drawable.ktv_grade_a
    @JvmField val gradeB = R.drawable.ktv_grade_b
    @JvmField val gradeC = R.drawable.ktv_grade_c
    /** The play mode button: original vocals or accompaniment. */
    @JvmField val originalModeIcon = R.drawable.ktv_mode_original
    @JvmField val accompanimentModeIcon = R.drawable.ktv_mode_accompaniment
}
