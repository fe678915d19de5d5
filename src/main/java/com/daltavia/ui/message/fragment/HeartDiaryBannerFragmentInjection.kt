/*
 * Binding for HeartDiaryBannerFragment: inject looks up "pos_id" as an Int and assigns a non-null
 * result to posId. Otherwise posId keeps its default of 0.
 */
package com.daltavia.ui.message.fragment

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import inject.Inject
import com.google.gson.reflect.TypeToken

@Inject
class HeartDiaryBannerFragmentInjection : InjectionBase<HeartDiaryBannerFragment>() {

    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // If the target is not a HeartDiaryBannerFragment, the cast yields null and posId is left
        // unset.
        val bindingTarget = target as? HeartDiaryBannerFragment


        injector.getVariable(this, bindingTarget, "pos_id", object : TypeToken<Int>() {

        }.type, Int::class, InjectionSource.AUTO)?.let {

            bindingTarget?.posId = it as Int
        }

    }
}
