/*
 * Passes each invite config emission to an InviteConfigEmitter and suspends while the flow is
 * collected.
 */
package com.daltavia.feature.live.familyroom

suspend fun InviteConfigCollector(fragment: FamilyRoomFragment) {
    // 收集邀请相关配置推送，驱动邀请弹窗交互
    fragment.mRoomViewModel.inviteConfigFlow()
        .collect(InviteConfigEmitter(fragment))
}
