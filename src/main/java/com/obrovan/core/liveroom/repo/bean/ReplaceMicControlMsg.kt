/*
 * Control message replacing the mic look of member memberId after a challenge gift: the gift type picks
 * the gold mic icons, medal_suit the medal suit.
 */
package com.obrovan.core.liveroom.repo.bean

data class ReplaceMicControlMsg(
    val memberId: String = "",
    val challengeGiftType: String = "",
    val medal_suit: String? = null,
) : AbsControlMsg("replace_mic")
