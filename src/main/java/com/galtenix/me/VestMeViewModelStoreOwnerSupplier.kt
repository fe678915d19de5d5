/*
 * Wraps a producer, so each invoke calls it again and returns whatever owner it yields at that
 * moment.
 */
package com.galtenix.me

import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner given by the owner producer.
class VestMeViewModelStoreOwnerSupplier(val supplier: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier()
    }
}
