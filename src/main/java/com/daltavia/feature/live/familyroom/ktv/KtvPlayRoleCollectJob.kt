/*
 * Feeds each roleState value to a KtvPlayRoleCollector until collection ends.
 */
package com.daltavia.feature.live.familyroom.ktv

/**
 * 收集 KTV 播放角色
 */
suspend fun FamilyKtvFragment.ktvPlayRoleCollectJob() {
    mViewModel.roleState.collect(KtvPlayRoleCollector(this))
}
