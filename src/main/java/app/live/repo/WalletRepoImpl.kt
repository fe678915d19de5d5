/*
 * The member's rose balance as the signed-in profile stores it (field rose_count), read when the
 * live room asks.
 */
package app.live.repo

import app.account.AccountInfoManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WalletRepoImpl : WalletRepo {
    private val roses = MutableStateFlow(0)

    override fun balance(): StateFlow<Int> {
        roses.value = AccountInfoManager.getMemberInt("rose_count")
        return roses
    }
}
