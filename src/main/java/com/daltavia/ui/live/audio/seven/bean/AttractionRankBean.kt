/*
 * A member's attraction rank in a room, as the room's special-effect message numbers it (1 to 3);
 * any other number is no rank.
 */
package com.daltavia.ui.live.audio.seven.bean

enum class AttractionRankBean(val num: Int) {
    NONE(0), FIRST(1), SECOND(2), THIRD(3);

    companion object {
        @JvmStatic
        fun numToEnum(num: Int): AttractionRankBean = values().firstOrNull { it.num == num } ?: NONE
    }
}
