/*
 * The current wall-clock time in milliseconds, under the names the app's modules use.
 */
package com.obrovan.core.common.utils

object TimeUtil {
    @JvmStatic fun now(): Long = System.currentTimeMillis()
    @JvmStatic fun currentTime(): Long = now()
    @JvmStatic fun getCurrentTime(): Long = now()
    @JvmStatic fun currentTimeMillis(): Long = now()
    @JvmStatic fun getTimeStamp(): Long = now()
}
