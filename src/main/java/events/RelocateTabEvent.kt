/*
 * Asks the main screen's tab pages to show one inner tab: tabName names the bottom tab the event
 * is for, subTabName the inner page key ("home_square", "find_love", "party", ...). A list page that
 * holds its own tab row is asked for its tab by position instead (-1 when the names are used).
 */
package events

class RelocateTabEvent @JvmOverloads constructor(
    val tabName: String,
    val subTabName: String,
    val extra: String = ""
) {
    var position: Int = -1
        private set

    /** The sender (the bottom tab name, e.g. "live_love") and the inner tab's category, as party pages read them. */
    val source: String get() = tabName
    val category: String get() = subTabName
    val tabCategory: String get() = subTabName

    constructor(position: Int) : this("", "") {
        this.position = position
    }
}
