/*
 * When invoked, this function object obtains an AliPayRepo view model for a fragment. It takes the
 * store from the owner producer and uses the given creation extras, or the fragment's defaults
 * when none are given. It derives a scope from the fragment and passes all of these, with the
 * qualifier and factory producer, to RC.s.sb.
 */
package com.daltavia.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import viewmodel.AliPayRepo

class GuideFragmentViewModelLazy(private val fragment: Fragment, private val qualifier: dD.s?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> M1.s)?, private val factoryProducer: Function0<*>?) : () -> ViewModel {
	override fun invoke(): ViewModel {
		val viewModelStore = this.ownerProducer().viewModelStore
		// The extras producer is optional, and only when it is null are the fragment's default
		// creation extras used.
		val creationExtras: M1.s = this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras
		val scope: fD.s = MC.s.s(this.fragment)
		// The parameters producer is handed over unchanged; the cast only satisfies the declared function type.
		@Suppress("UNCHECKED_CAST")
		return RC.s.sb(AliPayRepo::class, viewModelStore, null, creationExtras, this.qualifier, scope, this.factoryProducer as (() -> Nothing)?)
	}
}
