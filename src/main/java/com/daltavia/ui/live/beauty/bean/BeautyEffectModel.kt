/*
 * One entry of the beauty effect list: its title (and, for the beauty on/off toggle, the title it
 * swaps to), its kind, and the icons shown when it is not and when it is selected.
 */
package com.daltavia.ui.live.beauty.bean

data class BeautyEffectModel(
    var title: String? = null,
    var second_title: String? = null,
    val type: Int = 0,
    val normal_resId: Int? = null,
    val checked_resId: Int? = null
) {
    companion object {
        private const val TYPE_BEAUTY = 1

        /** The kind of the beauty on/off toggle entry. */
        @JvmStatic
        fun beautyType(): Int = TYPE_BEAUTY
    }
}
