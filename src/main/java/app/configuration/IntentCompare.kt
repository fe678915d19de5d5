/*
 * Tells whether two intents are the same launch: equal by Intent.filterEquals (action, data,
 * type, component, categories) and carrying the same extras.
 */
package app.configuration

import android.content.Intent

object IntentCompare {

    @JvmStatic
    fun isSame(first: Intent?, second: Intent?): Boolean {
        if (first == null || second == null) return false
        if (first === second) return true
        if (!first.filterEquals(second)) return false
        val a = first.extras
        val b = second.extras
        if (a == null || b == null) return a == b
        if (a.keySet() != b.keySet()) return false
        @Suppress("DEPRECATION")
        return a.keySet().all { a.get(it) == b.get(it) }
    }
}
