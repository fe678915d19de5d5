/*
 * An attraction effect to play in a room: when (category), for which member, and their rank.
 * com.daltavia.model.ext.attractionGift makes the effect's gift from it.
 */
package com.daltavia.ui.live.audio.seven.bean

import com.daltavia.ui.me.bean.V2Member

class AttractionEffectBean(val category: AttractionCategory, val member: V2Member?, val attraction: AttractionBean) {
    companion object {
        /** [text] cut to [max] characters with "..." after it when longer; null gives "". */
        @JvmStatic
        fun limitStringLen(text: String?, max: Int): String {
            val value = text.orEmpty()
            return if (value.length > max) value.substring(0, max) + "..." else value
        }
    }
}
