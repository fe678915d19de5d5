/*
 * Runs named start-up tasks once each; a task submitted again under the same name is skipped
 * when it was marked once-only.
 */
package startup

import java.util.concurrent.ConcurrentHashMap

object StartupTaskManager {
    private val done = ConcurrentHashMap.newKeySet<String>()

    @JvmStatic
    fun submit(name: String, once: Boolean, task: () -> Unit) {
        if (once && !done.add(name)) return
        task()
    }
}
