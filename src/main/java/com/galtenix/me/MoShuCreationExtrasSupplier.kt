/*
 * Picks the CreationExtras for building a view model. It uses the explicit producer's result
 * first, then the owner's default extras if the owner offers a default factory, and otherwise
 * CreationExtras.Empty. A producer that returns null falls through to the owner, just as if there
 * were no producer.
 */
package com.galtenix.me

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MoShuCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
