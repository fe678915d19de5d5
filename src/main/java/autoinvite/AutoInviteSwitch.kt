/*
 * Chooses between the two auto-invite services (the presenter's invite polls). The new one is on
 * when the "auto_invite_new" switch is set; start records which one runs.
 */
package autoinvite

object AutoInviteSwitch {
    @JvmStatic
    var useNew: Boolean = false

    @JvmStatic
    var running: String? = null
        private set

    @JvmStatic
    fun useNewService(): Boolean = useNew

    @JvmStatic
    fun startNewService() {
        running = "new"
    }

    @JvmStatic
    fun startOldService() {
        running = "old"
    }
}
