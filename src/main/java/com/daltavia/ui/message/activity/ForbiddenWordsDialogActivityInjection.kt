/*
 * Route parameters of ForbiddenWordsDialogActivity: the sender ("target_id"), the message
 * ("msg_id") and the warning text ("content"), each a String set when given.
 */
package com.daltavia.ui.message.activity

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class ForbiddenWordsDialogActivityInjection : InjectionBase<ForbiddenWordsDialogActivity>() {
    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        val it = target as? ForbiddenWordsDialogActivity ?: return
        string(injector, it, "target_id")?.let { v -> it.targetId = v }
        string(injector, it, "msg_id")?.let { v -> it.msgId = v }
        string(injector, it, "content")?.let { v -> it.content = v }
    }

    private fun string(injector: Injector, target: ForbiddenWordsDialogActivity, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
