/*
 * Set while a small team's dismissal still has to be told to the member (once, as a toast).
 */
package state

object GroupDismissState {
    @Volatile
    private var pending = false

    @JvmStatic
    fun isPending(): Boolean = pending

    @JvmStatic
    fun setPending(pending: Boolean) {
        this.pending = pending
    }
}
