/*
 * Reads a String under the key "safe_guide_from_page" from the injector and assigns it to
 * SafetyGuideActivity.pageFrom. The type token comes from SafetyGuideActivityPageFromType. Nothing
 * is assigned if the target is another type or if the injector yields null.
 */
package com.daltavia.ui.login

import annotation.Inject
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class SafetyGuideActivityInjection : InjectionBase<SafetyGuideActivity>() {
	override val type: InjectionType
		get() = InjectionType.ACTIVITY

	override fun inject(target: Any, injector: Injector) {
		val activity: SafetyGuideActivity? = if (target is SafetyGuideActivity) target else null
		val type = SafetyGuideActivityPageFromType().getType()
		val variable = injector.getVariable(this, activity, "safe_guide_from_page", type, String::class, InjectionSource.AUTO) as String?
		if (variable != null && activity != null) {
			activity.pageFrom = variable
		}
	}
}
