/*
 * Banner pages of the VIP cashier by type: BANNER_MAP gives the page type to open first for the
 * entry a caller names (its own type for the known ones: 0 visitors ... 10 chat ticket, 11 video card).
 */
package com.daltavia.model.config

object NewBannerType {
    const val VISITOR = 0
    const val LIKED_ME = 1
    const val SUPER_EXPOSURE = 2
    const val CHAT_TICKET = 10
    const val VIDEO_CARD = 11

    @JvmField
    val BANNER_MAP: Map<Int, Int> = (0..11).associateWith { it }
}
