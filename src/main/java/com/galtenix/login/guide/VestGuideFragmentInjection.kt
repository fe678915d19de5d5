/*
 * Fragment-type injection that reads the no_block_exit variable and copies it into
 * VestGuideFragment.noBlockExit.
 */
package com.galtenix.login.guide

import Cb.InjectionType
import i.Inject
import Lb.InjectionBase
import Mb.Injector
import Sb.InjectionSource

@Inject
class VestGuideFragmentInjection : InjectionBase<VestGuideFragment?>() {
    override fun getType(): InjectionType {
        return InjectionType.FRAGMENT
    }

    override fun inject(target: Any, injector: Injector) {
        val vestGuideFragment = target as? VestGuideFragment
        // A target that is not a VestGuideFragment, or a null variable, leaves noBlockExit
        // unchanged, and a non-Boolean value fails the cast.
        val variableValue =
            injector.getVariable(this, vestGuideFragment, "no_block_exit", BooleanTypeToken().type, Boolean::class, InjectionSource.AUTO) as Boolean?
        variableValue?.let { vestGuideFragment?.noBlockExit = it }
    }
}
