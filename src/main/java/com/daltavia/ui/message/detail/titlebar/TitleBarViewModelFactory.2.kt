/*
 * Resolves the TitleBarViewModel through Koin on each invoke, so it can serve as a lazy producer
 * for that model. The store owner, extras and parameter lambdas run only inside invoke. The model
 * is looked up in the owner's store with the optional qualifier and the fragment's Koin scope.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TitleBarViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val storeOwner = storeOwnerProducer()
        val store = storeOwner.viewModelStore
        // If no extras producer was given, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scopeProvider = fragment.getKoinScope()
        return resolveViewModel(
            TitleBarViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scopeProvider,
            parameters = parametersProducer
        )
    }
}
