/*
 * Remembers which live members the home list has shown, with the time each was shown (member id
 * to milliseconds), until the list is cleared; and tells which adapter positions a list's layout
 * manager shows now.
 */
package helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object LiveExposureManager {
    private val exposed = LinkedHashMap<String, Long>()

    /** Adds these live members (id to the time they were shown); a later time replaces an earlier one. */
    @JvmStatic
    @Synchronized
    fun record(liveIdStatuses: Map<String, Long>) {
        exposed.putAll(liveIdStatuses)
    }

    @JvmStatic
    @Synchronized
    fun getExposed(): Map<String, Long> = LinkedHashMap(exposed)

    @JvmStatic
    @Synchronized
    fun clear() {
        exposed.clear()
    }

    /** The positions from the first to the last one the manager shows; empty when none is shown. */
    @JvmStatic
    fun getVisiblePositions(manager: RecyclerView.LayoutManager?): List<Int> {
        val linear = manager as? LinearLayoutManager ?: return emptyList()
        val first = linear.findFirstVisibleItemPosition()
        val last = linear.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || last < first) return emptyList()
        return (first..last).toList()
    }
}
