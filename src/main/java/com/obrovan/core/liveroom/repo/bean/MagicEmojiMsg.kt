/*
 * Control message playing the magic emoji svgaUrl on member memberId's seat.
 */
package com.obrovan.core.liveroom.repo.bean

data class MagicEmojiMsg(
    val memberId: String? = null,
    val svgaUrl: String? = null,
) : AbsControlMsg("magic_emoji")
