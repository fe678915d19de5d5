/*
 * Asks the main screen's tab pages to show one inner tab: tabName names the bottom tab the event
 * is for, subTabName the inner page key ("home_square", "find_love", "party", ...).
 */
package events

class RelocateTabEvent @JvmOverloads constructor(
    val tabName: String,
    val subTabName: String,
    val extra: String = ""
)
