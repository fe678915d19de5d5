/*
 * Resolves a CardCountViewModel through Koin each time it is invoked, so it can serve as a
 * deferred view-model producer for a fragment. The store owner, extras and parameter lambdas are
 * held unevaluated and only run inside invoke. The instance therefore lives in whatever store the
 * owner producer returns at that moment.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import cardcount.CardCountViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class CardCountViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val storeOwner = storeOwnerProducer()
        val store = storeOwner.viewModelStore
        // A null extras producer falls back to the fragment's default creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scopeProvider = fragment.getKoinScope()
        return resolveViewModel(
            CardCountViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scopeProvider,
            parameters = parametersProducer
        )
    }
}
