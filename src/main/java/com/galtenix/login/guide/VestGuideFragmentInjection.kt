/*
 * Fragment-type injection that reads the no_block_exit variable and copies it into
 * VestGuideFragment.noBlockExit.
 */
package com.galtenix.login.guide

import annotation.Inject
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class VestGuideFragmentInjection : InjectionBase<VestGuideFragment?>() {
    override val type: InjectionType
        get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val vestGuideFragment = target as? VestGuideFragment
        // A target that is not a VestGuideFragment, or a null variable, leaves noBlockExit
        // unchanged, and a non-Boolean value fails the cast.
        val variableValue =
            injector.getVariable(this, vestGuideFragment, "no_block_exit", BooleanTypeToken().type, Boolean::class, InjectionSource.AUTO) as Boolean?
        variableValue?.let { vestGuideFragment?.noBlockExit = it }
    }
}
