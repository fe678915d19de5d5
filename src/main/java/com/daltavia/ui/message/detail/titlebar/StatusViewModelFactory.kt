/*
 * Resolves StatusViewModel through Koin when invoked, serving as a () -> StatusViewModel. The
 * owner, extras and parameter providers are called fresh on every invocation, not cached.
 */
package com.daltavia.ui.message.detail.titlebar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltavia.ui.message.detail.othermember.status.StatusViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class StatusViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : Function0<StatusViewModel> {
    override fun invoke(): StatusViewModel {
        // The owner decides sharing: an activity store shares the instance across its fragments, a
        // fragment store does not.
        val store = ownerProvider().viewModelStore
        // A null extras provider falls back to the fragment's defaults.
        val creationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            StatusViewModel::class,
            store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProvider
        )
    }
}
