/*
 * The page scene that metrics are tagged with: the simple name of the activity in front.
 */
package com.obrovan.core.common.utils

class ActivityStack private constructor() {

    val scene: String?
        get() = AppContextHolder.currentActivity()?.javaClass?.simpleName

    companion object {
        @JvmStatic
        val instance = ActivityStack()
    }
}
