/*
 * The effect gift of an attraction effect: the member's entry banner (the member, whose nickname
 * carries the banner text) played with the rank's animation attraction_enter_<rank>.svga. No
 * member or no rank gives none.
 */
package com.daltavia.model.ext

import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.audio.seven.bean.AttractionEffectBean
import com.daltavia.ui.live.audio.seven.bean.AttractionRankBean

fun AttractionEffectBean.attractionGift(): Gift? {
    val member = member ?: return null
    if (attraction.rank == AttractionRankBean.NONE) return null
    return Gift().apply {
        this.member = member
        name = member.nickname
        customSvgaFilePath = "attraction_enter_${attraction.rank.num}.svga"
    }
}
