/*
 * Hands every InviteConfig straight to the fragment's showReceiveInviteDialog, with no filtering
 * or lifecycle check at this level.
 */
package com.daltavia.feature.live.familyroom

import com.obrovan.core.liveroom.repo.bean.InviteConfig
import kotlinx.coroutines.flow.FlowCollector

class InviteConfigEmitter(
	private val fragment: FamilyRoomFragment,
) : FlowCollector<InviteConfig> {
	override suspend fun emit(value: InviteConfig) {
		// 显示受邀对话框
		fragment.showReceiveInviteDialog(value)
	}
}
