/*
 * Forwards each call to the wrapped owner function; nothing is cached here, so every invoke runs
 * it again.
 */
package com.galtenix.me

import androidx.lifecycle.ViewModelStoreOwner

internal class QianYuVestMeFragmentStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    public override fun invoke(): ViewModelStoreOwner {
        return provider()
    }
}
