/*
 * The member's rose balance as the live room reads it when a mic invite arrives.
 */
package app.live.repo

import kotlinx.coroutines.flow.StateFlow

interface WalletRepo {
    fun balance(): StateFlow<Int>

    /** The balance as the room's system invite reads it. */
    val balanceState: StateFlow<Int>
        get() = balance()
}
