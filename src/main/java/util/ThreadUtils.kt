/*
 * Runs blocks off the calling thread, on one shared pool of background threads.
 */
package util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private val pool: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun runAsync(block: () -> Unit) {
        pool.execute(block)
    }
}
