/*
 * A recommended gift of the gift panel: the gift, and whether it can't be sent to several members at once.
 */
package com.daltavia.ui.live.business.quadelio.repo.bean

import com.daltavia.ui.gift.bean.Gift

data class RecommondGift(
    val gift: Gift? = null,
    val unsupport_multi: Boolean = false,
)
