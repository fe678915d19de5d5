/*
 * Route parameters of FamilyUploadAvatarActivity: the family's id ("family_id") and its current
 * avatar ("avatar"), each a String set when given.
 */
package com.daltavia.ui.live.family_manage

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class FamilyUploadAvatarActivityInjection : InjectionBase<FamilyUploadAvatarActivity>() {
    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        val it = target as? FamilyUploadAvatarActivity ?: return
        string(injector, it, "family_id")?.let { v -> it.familyId = v }
        string(injector, it, "avatar")?.let { v -> it.avatar = v }
    }

    private fun string(injector: Injector, target: FamilyUploadAvatarActivity, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
