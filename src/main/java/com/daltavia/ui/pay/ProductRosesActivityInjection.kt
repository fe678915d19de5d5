/*
 * Copies the "action_from" string found by the Injector into ProductRosesActivity.actionFrom as an
 * activity-type injection.
 */
package com.daltavia.ui.pay

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import inject.Inject
import com.google.gson.reflect.TypeToken

@Inject
internal class ProductRosesActivityInjection : InjectionBase<ProductRosesActivity>() {

    override val type: InjectionType
        get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        // A target of any other type becomes null; getVariable still runs, but nothing is
        // assigned.
        val casted = target as? ProductRosesActivity
        val actionFromType = object : TypeToken<String>() {}.type
        injector.getVariable<String>(
            this,
            casted,
            "action_from",
            actionFromType,
            String::class,
            InjectionSource.AUTO
        )?.let {
            casted?.setActionFrom(it)
        }
    }
}
