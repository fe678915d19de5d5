/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves the owner and
 * later calls reuse it.
 */
package com.galtenix.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class QianYuVestMeFragmentStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    public override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
