/*
 * Pending call invitations of this login; released with the main screen.
 */
package callinvite

import java.util.concurrent.CopyOnWriteArrayList

object CallInviteManager {
    private val pending = CopyOnWriteArrayList<String>()

    @JvmStatic
    fun add(inviteId: String) {
        pending.add(inviteId)
    }

    @JvmStatic
    fun pendingCount(): Int = pending.size

    @JvmStatic
    fun release() {
        pending.clear()
    }
}
