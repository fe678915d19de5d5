/*
 * Route parameters of ReportCenterActivity: the reported member ("target_id"), where the report
 * comes from ("source") and the room it was made in ("room_id"), each a String set when given.
 */
package com.daltavia.ui.report_center

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class ReportCenterActivityInjection : InjectionBase<ReportCenterActivity>() {
    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        val it = target as? ReportCenterActivity ?: return
        string(injector, it, "target_id")?.let { v -> it.targetId = v }
        string(injector, it, "source")?.let { v -> it.source = v }
        string(injector, it, "room_id")?.let { v -> it.roomId = v }
    }

    private fun string(injector: Injector, target: ReportCenterActivity, key: String): String? =
        injector.getVariable(this, target, key, object : TypeToken<String>() {}.type, String::class, InjectionSource.AUTO)
}
