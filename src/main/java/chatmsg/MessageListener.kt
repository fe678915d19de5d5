/*
 * Taps on a room chat row (its avatar, bubble or picture) report the row's message id here.
 */
package chatmsg

interface MessageListener {
    fun onMessageClick(id: String)
}
