/*
 * Shows the floating-window permission guide whenever the view model signals, but only while the
 * fragment is resumed.
 */
package com.daltavia.feature.live.familyroom

import kotlinx.coroutines.flow.FlowCollector
import live.floatwindow.FloatWindowPermission

class FloatWindowEmitter(
	private val fragment: FamilyRoomFragment,
) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		showFloatWindow(value)
	}

	private fun showFloatWindow(value: Boolean) {
		// 若页面可见则展示悬浮窗权限引导
		if (fragment.isResumed) {
			// A resumed fragment is attached, so requireContext does not throw here.
			FloatWindowPermission.create().showPermissionDialog(fragment.requireContext(), false)
		}
	}
}
