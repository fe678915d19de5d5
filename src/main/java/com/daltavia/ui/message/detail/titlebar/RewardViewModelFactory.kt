/*
 * Resolves RewardViewModel through Koin when invoked, standing in as a () -> RewardViewModel. The
 * owner, extras and parameter providers are consulted anew on every call.
 */
package com.daltavia.ui.message.detail.titlebar

import reward.RewardViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class RewardViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : Function0<RewardViewModel> {
    override fun invoke(): RewardViewModel {
        // Instances are kept per store, so callers using the same owner get the same view model.
        val store = ownerProvider().viewModelStore
        // Missing extras provider means the fragment's default extras are used.
        val creationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            RewardViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProvider
        )
    }
}
