/*
 * Resolves a BosomFriendViewModel through Koin on each invoke, so an instance can be passed
 * wherever a view-model producer is expected. The store owner, extras and parameter lambdas are
 * kept unevaluated and only run inside invoke. The fragment supplies the Koin scope and, when
 * needed, the default extras.
 */
package com.daltavia.ui.message.detail.titlebar

import bosomfriend.BosomFriendViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class FriendCardViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val storeOwner = storeOwnerProducer()
        val store = storeOwner.viewModelStore
        // With no extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scopeProvider = fragment.getKoinScope()
        return resolveViewModel(
            BosomFriendViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scopeProvider,
            parameters = parametersProducer
        )
    }
}
