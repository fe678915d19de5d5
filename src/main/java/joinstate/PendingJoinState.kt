/*
 * Set while a small-team join is under way; cleared when it ends or fails.
 */
package joinstate

object PendingJoinState {
    @Volatile
    private var pending = false

    @JvmStatic
    fun isPending(): Boolean = pending

    @JvmStatic
    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
