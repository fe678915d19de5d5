/*
 * The live-video page of the find-love tab. The room list cards report the recommend type of the
 * tab they were opened from: the category lists and the recommend types at the same index come
 * from the find-love tabs the server sent (FindTabCache); the secondary (party) group has no tab
 * cache in this build, so it is empty.
 */
package com.daltavia.ui.home

import androidx.fragment.app.Fragment
import findtab.FindTabCache

class LiveVideoFragment : Fragment() {
    companion object {
        /** Categories of the find-love tabs, in tab order. */
        val TYPES_A: ArrayList<String> get() = ArrayList(FindTabCache.getTabs().orEmpty().map { it.category ?: "" })
        /** The tab names reported as recommend type, at the same index as TYPES_A. */
        val NAMES_A: ArrayList<String> get() = ArrayList(FindTabCache.getTabs().orEmpty().map { it.name ?: "" })
        val TYPES_B: ArrayList<String> get() = ArrayList()
        val NAMES_B: ArrayList<String> get() = ArrayList()

        @JvmStatic fun getPrimaryCategories(): ArrayList<String> = TYPES_A
        @JvmStatic fun getPrimaryRecommendTypes(): ArrayList<String> = NAMES_A
        @JvmStatic fun getSecondaryCategories(): ArrayList<String> = TYPES_B
        @JvmStatic fun getSecondaryRecommendTypes(): ArrayList<String> = NAMES_B
    }
}
