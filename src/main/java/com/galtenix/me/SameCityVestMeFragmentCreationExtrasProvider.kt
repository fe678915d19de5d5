/*
 * Supplies CreationExtras for view model creation, preferring a given producer and otherwise using
 * the owner's defaults.
 */
package com.galtenix.me

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class SameCityVestMeFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    public override fun invoke(): CreationExtras {
        // Only a non-null producer returns early here.
        extrasProducer?.invoke()?.let { return it }
        // An owner without a default factory gets CreationExtras.Empty.
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
