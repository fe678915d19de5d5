/*
 * Route parameter of WelvoMexDetailActivity: whether youth mode is on as the opener knows it
 * ("is_youth_open", a Boolean), set when given.
 */
package com.daltavia.ui.teen_mode

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class WelvoMexDetailActivityInjection : InjectionBase<WelvoMexDetailActivity>() {
    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        val it = target as? WelvoMexDetailActivity ?: return
        injector.getVariable(this, it, "is_youth_open", object : TypeToken<Boolean>() {}.type, Boolean::class, InjectionSource.AUTO)
            ?.let { v -> it.isYouthOpen = v }
    }
}
