/*
 * Resolves LoginViewModel when invoked, combining the owner's ViewModelStore, creation extras and
 * the fragment's Koin scope. The owner producer is called again on every invoke. Extras fall back
 * to the fragment's default creation extras when no producer is given or it returns null.
 */
package com.galtenix.login.guide

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.login2.LoginViewModel

class LazyViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: (() -> Any?)?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val owner= ownerProducer.invoke().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()
        // parametersProducer is forwarded as a function without being invoked here.
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(
            LoginViewModel::class, owner, null, extras, qualifier, scope, parametersProducer as (() -> ParametersHolder)?)
    }
}
