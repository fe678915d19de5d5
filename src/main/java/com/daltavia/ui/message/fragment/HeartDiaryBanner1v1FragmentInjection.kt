/*
 * Binding for HeartDiaryBanner1v1Fragment: inject asks the injector for "target_id" and "scene_id"
 * as strings and assigns each non-null result to targetId or sceneId. A missing value leaves that
 * property unchanged.
 */
package com.daltavia.ui.message.fragment

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import inject.Inject
import com.google.gson.reflect.TypeToken

@Inject
class HeartDiaryBanner1v1FragmentInjection : InjectionBase<HeartDiaryBanner1v1Fragment>() {

    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // The safe cast gives null for any other target type; the lookups below still run, but
        // their assignments are skipped.
        val bindingTarget = target as? HeartDiaryBanner1v1Fragment


        injector.getVariable(this, bindingTarget, "target_id", object : TypeToken<String>() {

        }.type, String::class, InjectionSource.AUTO)?.let {

            bindingTarget?.targetId = it as String
        }

        injector.getVariable(this, bindingTarget, "scene_id", object : TypeToken<String>() {

        }.type, String::class, InjectionSource.AUTO)?.let {

            bindingTarget?.sceneId = it as String
        }

    }
}
