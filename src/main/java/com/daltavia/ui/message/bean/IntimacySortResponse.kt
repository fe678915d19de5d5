/*
 * Holds a response's screening flag, intimacy score and creation time, and gives that time in
 * milliseconds.
 */
package com.daltavia.ui.message.bean

import androidx.annotation.Keep

@Keep
data class IntimacySortResponse(
    val need_screen: Boolean = false,
    val created_at: Long = 0L,
    val intimacy_score: Int = 0,
) {
    // created_at is in seconds
    val createdAtMillis: Long
        get() = created_at * 1000
}
