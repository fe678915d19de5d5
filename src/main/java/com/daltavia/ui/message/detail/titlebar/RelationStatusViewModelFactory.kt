/*
 * Resolves RelationStatusViewModel through Koin when invoked, acting as a () ->
 * RelationStatusViewModel. Each call re-reads the owner, extras and parameter providers instead of
 * keeping earlier results.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import relation.RelationStatusViewModel

@OptIn(KoinInternalApi::class)
class RelationStatusViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : Function0<RelationStatusViewModel> {
    override fun invoke(): RelationStatusViewModel {
        val store = ownerProvider().viewModelStore
        // When no extras provider was given, the fragment's default creation extras fill in.
        val creationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The Koin scope always comes from the fragment, whichever store owner is supplied.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            RelationStatusViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProvider
        )
    }
}
