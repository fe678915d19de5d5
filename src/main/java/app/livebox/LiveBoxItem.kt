/*
 * One entry of a room's bottom box menu: its icon, its label and its type, which tells the tap
 * handler what the entry does (0 share, 2 KTV, 8 settle the angel, 9 angel already settled).
 * Label and type change in place when an entry's state changes.
 */
package app.livebox

class LiveBoxItem(
    val icon: Int?,
    var name: String?,
    var type: Int,
)
