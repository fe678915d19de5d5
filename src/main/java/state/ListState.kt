/*
 * Mutable holder for a list screen's items, pending items, selection, and refresh and paging
 * flags.
 */
package state

class ListState {
    var selectedItems: List<String>? = null
    var items: List<String> = emptyList()
    var pendingItems: List<String> = emptyList()
    var refreshing: Boolean = false
    var enabled: Boolean = true
    var hasMore: Boolean = false
}
