/*
 * Route parameters of FriendsFullAndUnlockDialog: the member to bind ("target_id"), the relation
 * type ("friend_type") and the room ("room_id"), each a String set when given.
 */
package com.daltavia.ui.live.base.dialog

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class FriendsFullAndUnlockDialogInjection : InjectionBase<FriendsFullAndUnlockDialog>() {
    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val it = target as? FriendsFullAndUnlockDialog ?: return
        string(injector, it, "target_id")?.let { v -> it.targetId = v }
        string(injector, it, "friend_type")?.let { v -> it.friendType = v }
        string(injector, it, "room_id")?.let { v -> it.roomId = v }
    }

    private fun string(injector: Injector, target: FriendsFullAndUnlockDialog, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
