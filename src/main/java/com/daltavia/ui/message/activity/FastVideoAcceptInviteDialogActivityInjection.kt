/*
 * Route parameters of FastVideoAcceptInviteDialogActivity: the inviting member ("target_id"), its
 * "nickname" and "avatar", each a String set when given.
 */
package com.daltavia.ui.message.activity

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class FastVideoAcceptInviteDialogActivityInjection : InjectionBase<FastVideoAcceptInviteDialogActivity>() {
    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        // Any target that is not this activity is ignored, and nothing is set on it.
        val it = target as? FastVideoAcceptInviteDialogActivity ?: return
        // A key that is missing yields null, so the field keeps its current value instead of being
        // cleared.
        string(injector, it, "target_id")?.let { v -> it.targetId = v }
        string(injector, it, "nickname")?.let { v -> it.nickname = v }
        string(injector, it, "avatar")?.let { v -> it.avatar = v }
    }

    /**
     * Reads one route value by key as a String, letting the injector pick the source (AUTO).
     */
    private fun string(injector: Injector, target: FastVideoAcceptInviteDialogActivity, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
