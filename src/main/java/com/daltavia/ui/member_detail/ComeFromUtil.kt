/*
 * Where the member detail was opened from (its detail_from value).
 */
package com.daltavia.ui.member_detail

object ComeFromUtil {
    /** True when the detail was opened from a live or room page (detail_from naming a live or a room). */
    @JvmStatic
    fun isLivePage(comeFrom: String?): Boolean =
        comeFrom != null && (comeFrom.contains("live") || comeFrom.contains("room"))
}
