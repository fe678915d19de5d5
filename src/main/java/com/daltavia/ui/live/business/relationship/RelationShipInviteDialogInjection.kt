/*
 * Route parameters of RelationShipInviteDialog: the member invited ("target_id") and their name
 * ("nickname"), each a String set when given.
 */
package com.daltavia.ui.live.business.relationship

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class RelationShipInviteDialogInjection : InjectionBase<RelationShipInviteDialog>() {
    /**
     * Tells the injector the target is a fragment.
     */
    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        // Any target other than RelationShipInviteDialog is ignored.
        val it = target as? RelationShipInviteDialog ?: return
        // A key that is absent leaves the field unchanged, because let is skipped on null.
        string(injector, it, "target_id")?.let { v -> it.targetId = v }
        string(injector, it, "nickname")?.let { v -> it.nickname = v }
    }

    /**
     * Reads the route variable as a String through a Gson TypeToken, with source AUTO, and returns
     * null when it is not given.
     */
    private fun string(injector: Injector, target: RelationShipInviteDialog, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
