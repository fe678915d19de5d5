/*
 * Whether the me tab may show its configurable menu: not while the app is in store review.
 */
package com.daltavia.utils

object MenuVisibilityUtil {
    @JvmStatic
    fun isMenuVisible(): Boolean = !VestAppUtils.isInReview()
}
