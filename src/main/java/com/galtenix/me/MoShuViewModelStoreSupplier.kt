/*
 * Supplies the ViewModelStore of a lazily resolved owner, which is resolved when invoke first
 * reads it.
 */
package com.galtenix.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MoShuViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
