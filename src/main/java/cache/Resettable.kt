/*
 * Runs the reset actions registered with it, in registration order.
 */
package cache

import java.util.concurrent.CopyOnWriteArrayList

class Resettable {
    private val actions = CopyOnWriteArrayList<() -> Unit>()

    fun add(action: () -> Unit) {
        actions.add(action)
    }

    fun reset() {
        actions.forEach { it() }
    }
}
