/*
 * Keeps the registered ApplicationHooks in registration order. A hook object is held once, however
 * often it registers, so installing again on a new Application does not double its calls.
 */
package apphooks

import java.util.concurrent.CopyOnWriteArrayList

object AppHookRegistry {

    private val hooks = CopyOnWriteArrayList<ApplicationHooks>()

    @JvmStatic
    fun register(hook: ApplicationHooks) {
        hooks.addIfAbsent(hook)
    }

    @JvmStatic
    fun getHooks(): List<ApplicationHooks> = hooks
}
