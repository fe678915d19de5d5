/*
 * Runs blocks off the calling thread on the app's shared pool (com.daltavia.utils.ThreadUtils2),
 * under the name the feature files call it by.
 */
package util

import com.daltavia.utils.ThreadUtils2

object ThreadUtils {
    @JvmStatic
    fun runAsync(block: () -> Unit) = ThreadUtils2.executeWork(block)
}
