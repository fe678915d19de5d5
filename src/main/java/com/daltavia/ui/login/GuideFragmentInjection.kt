/*
 * Reads a Boolean under the key "no_block_exit" from the injector and passes it to
 * GuideFragment.setNoBlockExit. The type token comes from GuideFragmentNoBlockExitType. Nothing is
 * set if the target is not a GuideFragment or if the injector yields null.
 */
package com.daltavia.ui.login

import injection.InjectionBase
import injector.Injector
import route.InjectionType
import annotation.Inject
import source.InjectionSource

@Inject
class GuideFragmentInjection : InjectionBase<GuideFragment>() {
	override val type: InjectionType
		get() = InjectionType.FRAGMENT

	override fun inject(target: Any, injector: Injector) {
		val fragment: GuideFragment? = if (target is GuideFragment) target else null
		val type = GuideFragmentNoBlockExitType().getType()
		val variable = injector.getVariable(this, fragment, "no_block_exit", type, Boolean::class, InjectionSource.AUTO) as Boolean?
		if (variable != null && fragment != null) {
			fragment.noBlockExit = variable
		}
	}
}
