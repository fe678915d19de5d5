/*
 * Runs a block while holding a lock object.
 */
package platform

object PlatformTools {
    @JvmStatic
    fun <R> runSynchronized(lock: Any, block: () -> R): R = synchronized(lock) { block() }
}
