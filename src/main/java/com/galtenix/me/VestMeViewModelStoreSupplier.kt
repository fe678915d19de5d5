/*
 * Each call reads the lazy owner, which resolves it on first use, and returns that owner's store.
 */
package com.galtenix.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model store of the lazily resolved owner.
class VestMeViewModelStoreSupplier(val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
