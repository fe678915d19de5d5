/*
 * Only logs each new client role's name at verbose level; a role change alters no fragment state
 * or view.
 */
package com.daltavia.feature.live.familyroom.ktv

import rtc.support.ClientRole2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录 KTV 播放角色的变化
 */
class KtvPlayRoleCollector(private val fragment: FamilyKtvFragment) : FlowCollector<ClientRole2> {
    override suspend fun emit(newRole: ClientRole2) {
        LogUtils.getLogger().v(
            fragment.TAG,
            "onKtvPlayRole :: new role = ${newRole.name}"
        )
    }
}
