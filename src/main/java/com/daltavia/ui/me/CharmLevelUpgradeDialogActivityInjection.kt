/*
 * Binding for CharmLevelUpgradeDialogActivity: inject looks up "level" as an Int and "level_icon",
 * "title", "upgrade_desc" and "desc" as Strings, assigning each non-null result to its field.
 */
package com.daltavia.ui.me

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import annotation.Inject
import com.google.gson.reflect.TypeToken

@Inject
class CharmLevelUpgradeDialogActivityInjection : InjectionBase<CharmLevelUpgradeDialogActivity>() {

    override val type: InjectionType get() = InjectionType.ACTIVITY

    /**
     * Targets of any other type are ignored. Each lookup below overwrites its field only when it
     * returns non-null. A missing key therefore leaves the activity's default in place: level
     * stays 0 and the strings stay null.
     */
    override fun inject(target: Any, injector: Injector) {
        val it = target as? CharmLevelUpgradeDialogActivity ?: return
        // The Int lookup is written out here, while the four String keys share the string helper
        // below.
        injector.getVariable(this, it, "level", object : TypeToken<Int>() {}.type, Int::class, InjectionSource.AUTO)
            ?.let { v -> it.level = v }
        it.levelIcon = string(injector, it, "level_icon") ?: it.levelIcon
        it.dialogTitle = string(injector, it, "title") ?: it.dialogTitle
        it.upgradeDesc = string(injector, it, "upgrade_desc") ?: it.upgradeDesc
        it.desc = string(injector, it, "desc") ?: it.desc
    }

    /**
     * Looks up one String by key with the same source and token style as the Int lookup, returning
     * null when nothing is found.
     */
    private fun string(injector: Injector, target: CharmLevelUpgradeDialogActivity, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
