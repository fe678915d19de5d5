/*
 * Route parameters of LiveVideoBottomInfoDialog: the member shown ("target_id") and their name
 * ("nickname"), each a String set when given.
 */
package com.daltavia.ui.live.video

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

/**
 * Fills LiveVideoBottomInfoDialog's route arguments as a fragment injection: inject reads
 * "target_id" and "nickname" as Strings and sets only the ones found.
 */
@Inject
class LiveVideoBottomInfoDialogInjection : InjectionBase<LiveVideoBottomInfoDialog>() {
    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // Any other target is ignored without error.
        val it = target as? LiveVideoBottomInfoDialog ?: return
        string(injector, it, "target_id")?.let { v -> it.targetId = v }
        string(injector, it, "nickname")?.let { v -> it.nickname = v }
    }

    /**
     * Looks up one key, typed as String, through the injector from the AUTO source.
     */
    private fun string(injector: Injector, target: LiveVideoBottomInfoDialog, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
