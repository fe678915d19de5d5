/*
 * Copies the "target_id" and "scene_id" values the Injector supplies into a
 * HeartDiaryBannerMessageFragment, as a fragment-type injection. Each key is fetched with its own
 * type token and the String class from the automatic source. A field is set only when the fetched
 * value is non-null.
 */
package com.daltavia.ui.message.fragment

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import inject.Inject
import com.google.gson.reflect.TypeToken

@Inject
class HeartDiaryBannerMessageFragmentInjection : InjectionBase<HeartDiaryBannerMessageFragment>() {
    override val type: InjectionType get() = InjectionType.FRAGMENT

    @Suppress("UNCHECKED_CAST")
    override fun inject(target: Any, injector: Injector) {
        // If target is not this fragment, fragmentTarget is null: both lookups still run, but
        // nothing is assigned.
        val fragmentTarget = target as? HeartDiaryBannerMessageFragment
        injector.getVariable<String>(
            this,
            fragmentTarget,
            "target_id",
            TargetIdTypeToken().type,
            String::class,
            InjectionSource.AUTO
        )?.let { value -> fragmentTarget?.targetId = value }
        injector.getVariable<String>(
            this,
            fragmentTarget,
            "scene_id",
            SceneIdTypeToken().type,
            String::class,
            InjectionSource.AUTO
        )?.let { value -> fragmentTarget?.sceneId = value }
    }

    private class TargetIdTypeToken : TypeToken<String>()

    private class SceneIdTypeToken : TypeToken<String>()
}
