/*
 * Which invite pop-ups are open now, by key ("LIVE_INVITE" while the room-invite pop-up lives): a
 * screen starts its key when it shows and stops it when it is destroyed; others ask isActive.
 */
package invite

class InviteStateTracker private constructor() {
    private val active = HashMap<String, Boolean>()

    /** Marks key as open; exclusive pop-ups pass true. */
    @Synchronized
    fun start(key: String, exclusive: Boolean) {
        active[key] = exclusive
    }

    @Synchronized
    fun stop(key: String) {
        active.remove(key)
    }

    @Synchronized
    fun isActive(key: String): Boolean = active.containsKey(key)

    companion object {
        @JvmStatic
        val instance = InviteStateTracker()
    }
}
