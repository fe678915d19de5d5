/*
 * Log tag of the calling code: the simple name of the class that called getTag().
 */
package com.daltavia.utils

object LogTagUtils {
    @JvmStatic
    fun getTag(): String {
        val caller = Throwable().stackTrace.getOrNull(1) ?: return "LogTagUtils"
        return caller.className.substringAfterLast('.').substringBefore('$')
    }
}
