/*
 * The lazy resolver behind GuideFragment's `by viewModel()`: resolves the login view model from
 * the owner's view model store through Koin, with the given qualifier, extras and parameters.
 */
package com.daltavia.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.login2.LoginViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class GuideFragmentViewModelLazy(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val factoryProducer: ParametersDefinition?) : () -> ViewModel {
	@OptIn(KoinInternalApi::class)
	override fun invoke(): ViewModel {
		val viewModelStore = this.ownerProducer().viewModelStore
		// The extras producer is optional, and only when it is null are the fragment's default
		// creation extras used.
		val creationExtras: CreationExtras = this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras
		val scope: Scope = this.fragment.getKoinScope()
		return resolveViewModel(LoginViewModel::class, viewModelStore, null, creationExtras, this.qualifier, scope, this.factoryProducer)
	}
}
