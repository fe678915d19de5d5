/*
 * Turns an untyped supplier into a ViewModelStoreOwner supplier by casting its result, and the
 * cast throws when the result is null or is not an owner.
 */
package com.galtenix.me

import androidx.lifecycle.ViewModelStoreOwner

class MoShuViewModelStoreOwnerProvider(
    private val provider: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
